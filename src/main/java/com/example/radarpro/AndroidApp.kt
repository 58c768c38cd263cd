package com.example.radarpro

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.example.radarpro.services.wireguard.WireGuardUtil
import di.initKoin
import unnamed.deactiveDns
import unnamed.disconnectVpn

class AndroidApp : Application() {
    companion object {
        /**
         * Set on create, start and resume, so it holds the most recently shown activity. Reading
         * it before the first callback throws.
         */
        lateinit var currentActivity: Activity
            private set
        lateinit var context: Context
            private set
    }

    /**
     * One tunnel util for the app, so that every MainActivity (a launcher shortcut starts a new one)
     * reaches the tunnel that is up.
     */
    val vpnUtil by lazy { WireGuardUtil(this) }

    override fun onCreate() {
        super.onCreate()
        initKoin()
        context = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            // Destroying an activity disconnects the VPN and deactivates DNS, also when moving
            // between activities, but not on a configuration change, which recreates it.
            override fun onActivityDestroyed(activity: Activity) {
                if (activity.isChangingConfigurations) return
                disconnectVpn()
                deactiveDns()
            }
        })
    }
}
