/*
 * Process-wide publish/subscribe channel. post emits each event into one shared flow from a
 * coroutine on the IO dispatcher. subscribe launches a collector that calls the action for each
 * event. The flow has no replay, so subscribers only see events posted after they begin
 * collecting.
 */
package event_bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object EventBus {
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()
    private val scope = CoroutineScope(Dispatchers.IO)

    fun post(event: Event) {
        // Each post launches its own coroutine, so post never blocks. Two quick posts are not
        // guaranteed to arrive in order. With no buffer, an event posted while nobody is
        // subscribed is dropped.
        scope.launch {
            _events.emit(event)
        }
    }

    fun subscribe(
        scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
        action: (Event) -> Unit
    ) {
        scope.launch {
            events.collectLatest {
                action(it)
            }
        }
    }
}
