/*
 * Keeps the DNS screen's service state in Compose state and passes user actions on to platform DNS
 * and VPN functions. After init(), the state is read once from getDnsState() and then replaced by
 * each DnsServiceState event from the event bus, so serviceState stays Disconnected until init()
 * is called.
 */
package screens.view.dns

import androidx.compose.runtime.mutableStateOf
import event_bus.Event
import event_bus.EventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.dns_flush_success
import screens.view.BaseViewModel
import unnamed.PlatformType
import unnamed.connectDisconnectDns
import unnamed.disconnectVpn
import unnamed.getDnsState
import unnamed.flushDnsCommand
import utils.AppToast
import utils.ServiceMainState

class DnsViewModel : BaseViewModel() {
    private val _uiState = MutableSharedFlow<DnsUiState>()
    val uiState = _uiState.asSharedFlow()
    var serviceState = mutableStateOf<ServiceMainState>(ServiceMainState.Disconnected)

    fun init() {
        scope.launch {
            serviceState.value = getDnsState()
        }
        scope.launch {
            EventBus.events.collectLatest {
                when (it) {
                    is Event.DnsServiceState -> {
                        // A null state carried by the event is shown as Disconnected.
                        serviceState.value = it.state ?: ServiceMainState.Disconnected
                    }

                    else -> {}
                }
            }
        }
    }

    fun connect() {
        // On Android the VPN is disconnected before the DNS call runs.
        if (platform.type == PlatformType.Android) disconnectVpn()
        connectDisconnectDns()
    }

    fun flushDns() {
        flushDnsCommand()
        // getString suspends, so the toast is shown from a coroutine after the flush command has
        // already been issued.
        scope.launch {
            AppToast.show(getString(Res.string.dns_flush_success))
        }
    }
}
