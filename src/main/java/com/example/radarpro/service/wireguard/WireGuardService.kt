/*
 * A foreground VPN service that starts and stops a single background worker thread in response to
 * intent actions. An ACTIVATE intent posts a notification naming the configured server's location,
 * starts the worker and refreshes shortcuts. A DEACTIVATE intent stops the worker, removes the
 * notification and stops the service. The worker loops only while the `running` flag is set and it
 * is still the thread held in `mThread`. The companion's `isActivated` lets other code read the
 * status without a service instance.
 */
package com.example.radarpro.service.wireguard

import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.VpnService
import android.os.Build
import org.dustcorps.melrefen.R
import unnamed.wireguardConfigDto
import utils.NotificationUtil
import utils.ServiceMainState
import utils.ShortcutManager

class WireGuardService: VpnService(), Runnable {
    companion object {
        const val ACTION_ACTIVATE = "ACTION_ACTIVATE"
        const val ACTION_DEACTIVATE = "ACTION_DEACTIVATE"

        var state: ServiceMainState = ServiceMainState.Disconnected
        /**
         * Set to true in startThread and to false in stopThread.
         */
        var isActivated: Boolean = false
        private var onStateChange: ((ServiceMainState) -> Unit)? = null

        fun onStateChangeListener(onChange: (ServiceMainState) -> Unit) {
            onStateChange = onChange
        }
    }

    /**
     * Null means no worker is running; the worker compares itself against this field to decide
     * whether it is still current.
     */
    @Volatile private var mThread: Thread? = null
    @Volatile private var running = false
    /**
     * Created in onCreate, which runs before onStartCommand, so it is ready when ACTIVATE builds
     * the notification.
     */
    lateinit var notification: NotificationUtil

    override fun onCreate() {
        super.onCreate()
        notification = NotificationUtil(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_ACTIVATE -> {
                val notificationBuilder = notification.buildVpn(resources.getString(R.string.notice_activated),"Server: ${wireguardConfigDto?.server?.location}")
                // From Android Q on, startForeground takes a foreground service type, here data
                // sync.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    startForeground(notification.id, notificationBuilder, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                }else {
                    startForeground(notification.id, notificationBuilder)
                }
                startThread()
                return super.onStartCommand(intent, flags, startId)
            }

            ACTION_DEACTIVATE -> {
                stopThread()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                // START_NOT_STICKY tells the system not to restart the service after it is killed.
                return START_NOT_STICKY
            }
        }

        // A null intent or an unknown action starts nothing.
        return START_NOT_STICKY
    }

    private fun startThread() {
        // Repeated ACTIVATE intents keep the existing worker, so at most one runs at a time.
        if (mThread != null) return

        isActivated = true

        mThread = Thread(this, "MelreFenVPN")
        running = true
        mThread!!.start()

        ShortcutManager.update(this)
    }

    private fun stopThread() {
        isActivated = false

        try {
            if (mThread != null) {
                // The worker is not joined; it sees the cleared flag when its current sleep ends,
                // up to a second later.
                running = false
                mThread = null
            }

            notification.cancel()
            ShortcutManager.update(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        stopThread()
    }

    override fun run() {
        try {
            // Keeps the service thread alive until stopThread() clears the flag
            while (running && mThread === Thread.currentThread()) {
                // This one-second interval sets how long a stop request takes to end the loop.
                Thread.sleep(1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // After a DEACTIVATE mThread is already null, and after a quick reactivate it is the
            // newer worker: only the current worker's own exit stops the service's session.
            if (mThread === Thread.currentThread()) stopThread()
        }
    }
}
