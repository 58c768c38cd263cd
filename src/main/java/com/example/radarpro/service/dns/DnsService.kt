/*
 * Runs a VpnService that, on an activate intent, goes to the foreground with a notification and
 * starts one worker thread. The worker builds a VPN interface with two DNS servers and one /24
 * address, with no routes added, then idles while it stays the current worker. Deactivate,
 * onDestroy or a worker failure all go through stopThread, which closes the descriptor, clears
 * running and mThread, and cancels the notification. The connection state lives in the companion,
 * and setState pushes each change to a single listener.
 */
package com.example.radarpro.service.dns

import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor

import java.net.InetAddress

import org.dustcorps.melrefen.R

import utils.NotificationUtil
import utils.ServiceMainState

class DnsService : VpnService(), Runnable {
    private lateinit var notification : NotificationUtil

    private var descriptor: ParcelFileDescriptor? = null
    /**
     * Volatile because the main thread writes this and the worker thread reads it in its loop
     * check.
     */
    @Volatile private var mThread : Thread? = null
    @Volatile private var running = false

    companion object {
        const val ACTION_ACTIVATE_DNS = "ACTION_ACTIVATE_DNS"
        const val ACTION_DEACTIVATE_DNS = "ACTION_DEACTIVATE_DNS"

        /**
         * Shared across instances and read by isActivated; setState is the only place in this
         * class that writes it.
         */
        var state: ServiceMainState = ServiceMainState.Disconnected

        /**
         * Holds one listener only, so a new registration replaces the previous one.
         */
        private var onStateChange : ((ServiceMainState)->Unit)? = null
        fun isActivated() = state == ServiceMainState.Connected
        fun onStateChangeListener(onChange: (ServiceMainState) -> Unit) {
            this.onStateChange = onChange
        }
    }

    override fun onCreate() {
        super.onCreate()
        notification = NotificationUtil(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, including a null intent, falls through to START_NOT_STICKY and does
        // nothing.
        when (intent?.action) {
            ACTION_ACTIVATE_DNS -> {
                val message = resources.getString(R.string.notice_activated)
                val notice = notification.buildDns(message, "Radar Game DNS")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(notification.id, notice, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } else {
                    startForeground(notification.id, notice)
                }

                startThread()
                return super.onStartCommand(intent, flags, startId)
            }
            ACTION_DEACTIVATE_DNS -> {
                stopThread()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return START_NOT_STICKY
            }
        }
        return START_NOT_STICKY
    }

    private fun startThread() {
        // Repeated activations while a worker exists start no second thread.
        if (mThread == null) {
            // Connected is reported before the worker has established the interface.
            setState(ServiceMainState.Connected)

            mThread = Thread(this, "MelreFenDNS")
            // Set before start so the worker's loop does not exit at once.
            running = true
            mThread?.start()
        }
    }

    private fun stopThread() {
        setState(ServiceMainState.Disconnected)

        try {
            descriptor?.close()
            descriptor = null

            // Clearing mThread lets the next activation create a new worker, and makes an older
            // worker's loop and finally block see that it was replaced.
            mThread?.apply {
                running = false
                mThread = null
            }
            notification.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        stopThread()
    }

    override fun run() {
        try {
            val builder = Builder().setSession("MelreFenDNS")

            builder.addDnsServer(InetAddress.getByName("10.202.10.10"))
            builder.addDnsServer(InetAddress.getByName("10.202.10.11"))

            val prefixes = arrayOf("10.0.0", "192.0.2", "198.51.100", "203.0.113", "192.168.50")

            // Use the first subnet the builder accepts
            for (prefix in prefixes) {
                try {
                    // A rejected address throws IllegalArgumentException and the next prefix is
                    // tried; if all of them fail, establish runs with no address.
                    builder.addAddress(InetAddress.getByName("$prefix.1"), 24)
                    break
                } catch (e: IllegalArgumentException) {
                }
            }

            // establish can return null, for example when the app is not prepared; the loop below
            // still idles in that case.
            descriptor = builder.establish()

            // Keeps the established interface open until stopThread clears `running`, or until a
            // newer worker has replaced this one after a quick deactivate and activate.
            while (running && mThread === Thread.currentThread()) {
                Thread.sleep(1000L)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // This clears mThread, so the check in finally fails and stopThread does not run a
            // second time.
            stopThread()
        } finally {
            // Runs on every exit path, so the state ends as Disconnected whenever the current
            // worker stops; a replaced worker leaves the newer session alone.
            if (mThread === Thread.currentThread()) stopThread()
        }
    }

    private fun setState(state: ServiceMainState) {
        Companion.state = state
        // The listener runs on the calling thread: the main thread for intents, the worker thread
        // when a worker stops.
        onStateChange?.invoke(state)
    }
}
