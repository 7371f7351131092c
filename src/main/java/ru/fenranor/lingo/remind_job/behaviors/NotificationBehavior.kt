/*
 * Posts a reminder notification that opens the splash screen when tapped. On Android O and later
 * it first registers a high-importance channel whose id, read from resources, is also given to the
 * builder, so the channel exists before the notification is posted.
 */
package ru.fenranor.lingo.remind_job.behaviors

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import ru.fenranor.lingo.R
import ru.fenranor.lingo.splash.SplashScreenActivity

class NotificationBehavior {

    fun createNotification(context: Context) {
        val id = context.getString(R.string.default_notification_channel_id)
        val title = context.getString(R.string.default_notification_channel_name)
        val description = context.getString(R.string.default_notification_channel_description)

        // Notification channels exist only from API 26; older versions skip this block and the
        // builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(id, title, importance).apply {
                    setDescription(description)
                    enableLights(false)
                    enableVibration(true)
                    vibrationPattern = longArrayOf(0)
                }
                it.createNotificationChannel(mChannel)
            }
        }

        val resultIntent = Intent(context, SplashScreenActivity::class.java)
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 for this
        // activity, so a tap always delivers this freshly created intent.
        val pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        NotificationCompat.Builder(context, id)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.notification_icon)
            .apply {
                val notificationText = String.format(context.getString(R.string.need_to_repeat_notification), 0)
                setContentTitle(notificationText)
                setContentText(context.getString(R.string.need_to_repeat_notification))
                // Auto-cancel removes the notification from the shade once it is tapped.
                setAutoCancel(true)
                setTicker(context.getString(R.string.need_to_repeat_notification))
            }
            .also {
                val notification = it.build()

                val mNotifyMgr = NotificationManagerCompat.from(context)
                // Posting under the fixed id 1010 replaces a reminder still shown from an earlier
                // call instead of adding a second one.
                mNotifyMgr.notify(1010, notification)
            }
    }
}
