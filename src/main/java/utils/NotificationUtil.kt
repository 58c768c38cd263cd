/*
 * Creates and posts status-bar notifications on one high-importance channel. buildVpn, buildDns
 * and build return ongoing notifications without posting them. The first two add a deactivate
 * button that broadcasts to StatusBarBroadcastReceiver, and cancel removes whatever was posted
 * under id. show posts a dismissable notification itself under a random id, so cancel does not
 * remove it. Both paths register the channel first, since from Android 8 on a notification needs
 * an existing channel.
 */
package utils

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.dustcorps.melrefen.R
import kotlin.random.Random

class NotificationUtil(private val context: Context) {

    /**
     * cancel removes only the notification posted under this id.
     */
    val id = 6
    private val channelId = "electro_channel"
    private val channelName = "electro_channel_name"

    fun buildVpn(title: String, message: String): Notification {
        return builder(title, message)
            .addAction(
                android.R.drawable.ic_media_pause,
                context.getString(R.string.deactive),
                getAction(StatusBarBroadcastReceiver.VPN_DEACTIVATE_CLICK_ACTION)
            ).build()
    }

    fun buildDns(title: String, message: String): Notification {
        return builder(title, message)
            .addAction(
                android.R.drawable.ic_media_pause,
                context.getString(R.string.deactive),
                getAction(StatusBarBroadcastReceiver.DNS_DEACTIVATE_CLICK_ACTION)
            ).build()
    }

    fun build(title: String, message: String, pendingIntent: PendingIntent? = null): Notification {
        return builder(title, message, pendingIntent).build()
    }

    fun cancel() {
        val nm = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(id)
    }

    private fun builder(
        title: String,
        message: String,
        pendingIntent: PendingIntent? = null
    ): NotificationCompat.Builder {
        val nm = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8; re-creating an existing channel keeps its user-set
        // importance, so this can run on every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    IMPORTANCE_HIGH
                )
            )
        }
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
        // Being ongoing with auto-cancel off, it cannot be swiped away or cleared by tapping;
        // setWhen(0) gives it a fixed time, and a null pendingIntent leaves a tap without effect.
        return notificationBuilder.setWhen(0).setContentTitle(title)
            .setContentText(message).setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_LIGHTS).setSmallIcon(R.mipmap.ic_launcher_round)
            .setAutoCancel(false).setOngoing(true)
            .setTicker(context.getString(R.string.notice_activated))
            .setContentIntent(pendingIntent)
    }

    /**
     * Request code 5 is shared, but the two actions differ, so the VPN and DNS buttons get
     * separate PendingIntents; FLAG_IMMUTABLE stops whoever fires it from altering the intent.
     */
    private fun getAction(action: String): PendingIntent {
        return Intent(context, StatusBarBroadcastReceiver::class.java).setAction(action).let {
            PendingIntent.getBroadcast(
                context, 5, it, PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    fun show(
        id: String,
        title: String,
        message: String,
        pendingIntent: PendingIntent? = null,
        bitmap: Bitmap?
    ) {
        val nm = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    IMPORTANCE_HIGH
                )
            )
        }
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
        // Unlike builder, this one auto-cancels on tap, is not ongoing, and shows bitmap as the
        // large icon when it is non-null.
        notificationBuilder.setWhen(0).setContentTitle(title)
            .setContentText(message).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_LIGHTS).setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setTicker(context.getString(R.string.notice_activated))
            .setLargeIcon(bitmap)
            .setContentIntent(pendingIntent)
        // Between 1000 and 9999 inclusive, so successive calls usually add separate notifications
        // rather than replace one.
        val uniqueId =
            Random.nextInt(1000, 10000)


        val notificationManager = NotificationManagerCompat.from(context)
        // From Android 13 on, without POST_NOTIFICATIONS granted this returns silently and nothing
        // is posted; earlier versions have no such permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(uniqueId, notificationBuilder.build())
    }
}
