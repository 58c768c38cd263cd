/*
 * Drives a VPN screen. It loads servers from the repository, groups them into categories filled in
 * with measured pings, and turns a connect tap into a WireGuard config request followed by a
 * platform connect call. Service state comes from getVpnState callbacks and from EventBus
 * VpnServiceState events, which init starts collecting. Each event either locks server selection
 * or resets the connected fields. A refresh or a login update runs getServerList again, which
 * cancels any earlier ping pass. Compose states hold what the screen reads, and one-off navigation
 * goes out through uiState.
 */
package screens.view.melreFen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import data.enums.ServerOrderMode
import data.model.RequestWireguardConfigDto
import data.model.ResponseServerDto
import data.model.ResponseVpnAccountDto
import data.model.ResponseWireguardConfigDto
import data.model.ResultModel
import data.model.internal.ServerCategory
import data.model.internal.ServerSlim
import data.repository.MainRepository
import event_bus.Event
import event_bus.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import screens.view.BaseViewModel
import unnamed.PlatformType
import unnamed.connectVpn
import unnamed.deactiveDns
import unnamed.disconnectVpn
import unnamed.getPing
import unnamed.getVpnState
import utils.AppToast
import utils.AppUserManager
import utils.ServiceMainState

class MelreFenViewModel(
    private val repository: MainRepository
) : BaseViewModel() {

    /**
     * Null until the first successful load, which sorts it by location. checkAccount re-sorts it
     * by load when Auto is chosen, so positions in it can change between calls.
     */
    var servers: List<ResponseServerDto>? = null
    var vpnAccount = mutableStateOf<ResponseVpnAccountDto?>(null)
    var wireguardConfig = mutableStateOf<ResponseWireguardConfigDto?>(null)
    var serverSlimList = mutableStateOf<List<ServerSlim>>(emptyList())
    var serverCategoryList = mutableStateOf<List<ServerCategory>>(emptyList())
    var refreshing = mutableStateOf(false)
    /**
     * The ping pass of the most recent load; each getPingServerList call replaces it.
     */
    private var pingJob: Job? = null

    /**
     * Set by checkAccount to the chosen server's position in servers at that moment.
     */
    val selectedServerIndex = mutableStateOf(0)
    /**
     * init sets this to the Auto placeholder only while it is null, so a user's pick survives
     * repeated init calls.
     */
    val selectedServer = mutableStateOf<ServerSlim?>(null)
    var tabTitle = mutableStateOf("PLUS")

    var connectedPing = mutableStateOf(0L)
    var connectedIp = mutableStateOf("")
    var connectedServer = mutableStateOf<ResponseServerDto?>(null)
    var serverSelectEnable = mutableStateOf(true)
    var orderMode = mutableStateOf(ServerOrderMode.Location)
    var tunMode = mutableStateOf(false)
    var serviceState: MutableState<ServiceMainState> = mutableStateOf<ServiceMainState>(ServiceMainState.Disconnected)
    /**
     * Built without replay, so a GoToMain emission reaches only collectors subscribed when it is
     * emitted.
     */
    private val _uiState = MutableSharedFlow<MelreFenUiState>()
    val uiState: SharedFlow<MelreFenUiState> = _uiState.asSharedFlow()


    fun changeTitle(string: String) {
        tabTitle.value = string
    }

    fun init() {

        // Loads only when no list is held yet; later visits reuse it until refresh.
        if (servers.isNullOrEmpty()) {
            getServerList()
        }

        scope.launch {
            // collectLatest runs for the life of scope. A new event cancels the previous event's
            // unfinished block, but coroutines already launched from inside a block keep running.
            EventBus.events.collectLatest {
                when (it) {
                    is Event.RollbackToMainScreen -> scope.launch { _uiState.emit(MelreFenUiState.GoToMain) }
                    is Event.VpnServiceState -> {
                        // A null state counts as Disconnected.
                        serviceState.value = it.state ?: ServiceMainState.Disconnected

                        if (serviceState.value == ServiceMainState.Disconnected) {
                            serverSelectEnable.value = true
                            connectedServer.value = null
                            connectedPing.value = 0L
                            connectedIp.value = ""
                        }
                        if (serviceState.value == ServiceMainState.Connected) {
                            serverSelectEnable.value = false
                            // The server whose config was fetched, looked up by id: a refresh
                            // before this event re-sorts the list, so checkAccount's index may
                            // not match it.
                            val connectedId = wireguardConfig.value?.server?.id
                            connectedServer.value = servers?.firstOrNull { server -> server.id == connectedId }
                        }
                        if (serviceState.value == ServiceMainState.Connecting) {
                            serverSelectEnable.value = false
                            connectedServer.value = null
                            connectedPing.value = 0L
                            connectedIp.value = ""
                        }
                    }
                    is Event.UpdateLoginUser -> scope.launch {
                        delay(1000L)
                        // Clearing the account before reloading keeps the screen from showing the
                        // previous user's account.
                        vpnAccount.value = null
                        refresh()
                    }

                    else -> Unit
                }
            }
        }

        if (selectedServer.value == null) createAutoServerSlim()

        // Without a token the platform state is not queried, so serviceState keeps its current
        // value (Disconnected at start).
        if (!AppUserManager.isToken()) return

        getVpnState {
            scope.launch {
                serviceState.value = it
            }
        }
    }

    /**
     * Each category is copied with its servers sorted, while the order of the categories is kept.
     * For example, in Load mode, loads of null, 30 and 10 sort as null (taken as 0), 10, 30. In
     * Ping mode every server sorts as 0 until its ping is measured. Location sorts by name, which
     * holds the server's location.
     */
    fun reOrderServers(mode: ServerOrderMode) {
        orderMode.value = mode
        serverCategoryList.value = serverCategoryList.value.map { category ->
            val sorted = when (mode) {
                ServerOrderMode.Location -> category.servers.sortedBy { it.name }
                ServerOrderMode.Ping -> category.servers.sortedBy { it.ping }
                ServerOrderMode.Load -> category.servers.sortedBy { it.loadPercentage ?: 0 }
            }
            category.copy(servers = sorted)
        }
    }

    fun refresh() {
        getServerList()
        AppUserManager.isToken()
    }

    private fun getServerList() {
        scope.launch {
            // Only Success or Error clears this; Loading events leave it set.
            refreshing.value = true

            delay(10L)
            repository.getServerList().collect {
                when (it) {
                    is ResultModel.Success -> scope.launch {
                        // Null data leaves servers null, and the ping pass then builds empty
                        // lists.
                        servers = it.data?.sortedBy { server -> server.location }
                        getPingServerList()
                        getVpnState { state ->
                            serviceState.value = state
                        }
                        // Cleared as soon as the ping pass is launched, not when it ends, because
                        // getPingServerList starts pingJob and returns at once.
                        refreshing.value = false
                    }
                    is ResultModel.Error -> {
                        AppToast.show(it.error.toString())
                        refreshing.value = false
                    }
                    is ResultModel.Loading -> scope.launch {
                        // Loading drives the shared progress flag instead of refreshing.
                        progress.value = it.show
                    }
                }
            }
        }
    }



    private suspend fun getPingServerList() {
        // A newer load cancels the pings of an earlier one, which would look up categories that
        // the newer load has cleared.
        pingJob?.cancel()
        pingJob = scope.launch {
            // Emptied first so that no category from the previous load survives into the rebuilt
            // list.
            serverCategoryList.value = emptyList()

            delay(100L)
            // First pass: each server becomes a ServerSlim with ping 0, and a category with no
            // servers is created the first time its id appears. Categories therefore follow the
            // location order of their first server.
            serverSlimList.value = servers?.map { server ->
                if (serverCategoryList.value.none { it.id == server.category?.id }) {
                    serverCategoryList.value = serverCategoryList.value.plus(
                        ServerCategory(
                            id = server.category?.id,
                            name = server.category?.name,
                            image = server.category?.image,
                            servers = listOf()
                        )
                    )
                }
                ServerSlim(
                    id = server.id,
                    categoryId = server.category?.id,
                    ipPublic = server.ipPublic,
                    ip = server.ip,
                    name = server.location,
                    image = server.category?.image,
                    ping = 0,
                    loadPercentage = server.loadPercentage
                )
            } ?: emptyList()

            // Second pass: servers are pinged one after another in list order. Each one is added
            // to its category as soon as its ping is known, so the categories fill in gradually.
            serverSlimList.value.forEach { server ->
                val ping = getPing(server.ipPublic ?: "1.1.1.1")
                server.ping = ping.toInt()
                // Cannot fail: the loop above added a category for every server's category id,
                // including a null id, and a newer load cancels this one before clearing them.
                val serverCategory = serverCategoryList.value.first { it.id == server.categoryId }
                // Skips an id that is already in the category, so a duplicate id in servers is
                // added only once.
                if (serverCategory.servers.none { it.id == server.id }) {
                    val servers = serverCategory.servers.plus(
                        ServerSlim(
                            id = server.id,
                            categoryId = server.categoryId,
                            ipPublic = server.ipPublic,
                            ip = server.ip,
                            name = server.name,
                            image = server.image,
                            ping = server.ping,
                            loadPercentage = server.loadPercentage
                        )
                    )
                    // A copy in a new list: the sheet shows a category's servers again only when
                    // the state's value changes, so one opened before the pings end fills in.
                    serverCategoryList.value = serverCategoryList.value.map { if (it === serverCategory) it.copy(servers = servers) else it }
                }
            }
            // The categories were rebuilt above: order them as chosen.
            reOrderServers(orderMode.value)
        }

    }



    /**
     * On success, the config is stored and the current state is posted. On Android, DNS is
     * deactivated before connectVpn receives the config, the tun mode and the repository's tunnel
     * settings. On error, serviceState goes back to Disconnected locally, but no event is posted.
     */
    private fun getWireguardConfig(selectedServer: ResponseServerDto?) {
        scope.launch {
            val values = RequestWireguardConfigDto(
                serverId = selectedServer?.id.orEmpty()
            )
            // Reached with a blank id when no server is passed, since connect defaults to null.
            if (values.serverId.isBlank()) {
                AppToast.show("Please select a server.")
                return@launch
            }
            repository.getWireguardConfig(values).collect { result ->
                when (result) {
                    is ResultModel.Success -> scope.launch {
                        wireguardConfig.value = result.data
                        // At this point serviceState is normally the Connecting state set by
                        // vpnLunch, so the collector in init locks selection and clears the
                        // connected fields.
                        EventBus.post(Event.VpnServiceState(serviceState.value))
                        val tunnelSettings = repository.getTunnelSettings()
                        if (platform.type == PlatformType.Android){
                        deactiveDns()
                        }
                        connectVpn(wireguardConfig.value, tunMode.value, tunnelSettings)
                    }

                    is ResultModel.Error -> {
                        AppToast.show(result.error.toString())
                        serviceState.value = ServiceMainState.Disconnected
                    }

                    is ResultModel.Loading -> Unit
                }
            }
        }
    }

    private fun checkAccount() {
        scope.launch {
            // "Auto" picks the least loaded server
            val server: ResponseServerDto? = if (selectedServer.value?.name == "Auto") {
                // This reassigns the shared list, so after an Auto connect servers stays in load
                // order until the next load.
                servers = servers?.sortedBy { it.loadPercentage }
                // first() cannot throw here, because vpnLunch has already rejected an empty list
                // before launching checkAccount.
                servers?.first()
            } else {
                servers?.firstOrNull { it.id == selectedServer.value?.id }
            }
            // No matching server ends the attempt without a toast; the state goes back to Disconnected.
            server ?: run {
                serviceState.value = ServiceMainState.Disconnected
                return@launch
            }
            // The !! holds because server was just taken from servers.
            selectedServerIndex.value = servers!!.indexOf(server)

            connect(server)
        }
    }

    fun checkUserLogin(): Boolean {
        return AppUserManager.isToken()
    }

    /**
     * Works as a toggle. From Disconnected, it checks the login and the server list, sets
     * Connecting and starts the connect flow. A tap while Connecting or Connected sets
     * Disconnected and disconnects, so a tap mid-connect also cancels the attempt.
     */
    fun vpnLunch() {
        if (serviceState.value != ServiceMainState.Connecting && serviceState.value != ServiceMainState.Connected) {
            if (!AppUserManager.isToken()) {
                AppToast.show("Please login to your account")
                return
            }
            if ((servers?.size ?: 0) == 0) {
                AppToast.show("Select a server")
                return
            }
            serviceState.value = ServiceMainState.Connecting
            // checkAccount launches its own coroutine, so this outer launch returns almost at
            // once.
            scope.launch {
                checkAccount()
            }
        }else {
            serviceState.value = ServiceMainState.Disconnected
            disconnect()
        }

    }

    fun createAutoServerSlim() {
        // The placeholder has no id, so checkAccount resolves it by the name "Auto" rather than by
        // id.
        selectedServer.value = ServerSlim(name = "Auto", image = "")
    }

    private fun connect( selectedServer:ResponseServerDto? = null) {
        // Only the config request happens here; the VPN starts once that request succeeds.
        getWireguardConfig(selectedServer)
    }

    private fun disconnect() {
        // Posted after vpnLunch sets Disconnected: the bus delivers asynchronously, so posting the
        // state held before could arrive after the util's Disconnected and show Connected again.
        EventBus.post(Event.VpnServiceState(serviceState.value))
        disconnectVpn()
    }
}
