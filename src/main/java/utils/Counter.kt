/*
 * Launches a countdown in the given scope that calls onTick with seconds, seconds-1, and so on
 * down to 0, one second apart; a negative value gives no ticks.
 */
package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Counter {
    fun startCountdown(
        coroutineScope: CoroutineScope,
        seconds: Int,
        onTick: (Int) -> Unit
    ) {
        coroutineScope.launch {
            for (i in seconds downTo 0) {
                onTick(i)
                delay(1000L)
            }
        }
    }
}
