/*
 * Receives Firebase messages and, for a sale message when the user is not pro, posts a
 * notification that opens DocListActivity. Each message first passes a throttle on
 * AppPreferences.lastNotificationDate. Its data payload is then checked for the sale id. A
 * daily_sale flag of "true" records the current time, so later messages within two weeks are
 * dropped. On Android O and later, the "Default" channel is created before the notification is
 * posted.
 */
package com.cyviren.cfdicreator.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyviren.cfdicreator.R
import com.cyviren.cfdicreator.activities.DocListActivity
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Weeks

class CloudMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        // A message is dropped when the stored date is under two weeks away in either direction,
        // e.g. 13 days gives 1 week, which is below 2. With no date stored it goes through.
        AppPreferences.lastNotificationDate?.let {
            val weeksBetween = Weeks.weeksBetween(it, DateTime.now())
            if (abs(weeksBetween.weeks) < MIN_WEEKS_INTERVAL) return
        }
        // A message without a data payload does nothing after the throttle.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
            val data = remoteMessage.data
            // Any other message id, or a pro user, ends handling without a notification.
            if (data[MESSAGE_ID_KEY] == SALE_MESSAGE_ID && !AppPreferences.isPro) {
                val message = data[MESSAGE_KEY]
                val intent = Intent(this, DocListActivity::class.java)
                data[DAILY_SALE_KEY]?.let {
                    // Only the exact text "true" records the date. The date is stored before the
                    // notification is built, so it holds even if posting fails later.
                    if (it == true.toString()) {
                        AppPreferences.lastNotificationDate = DateTime.now()
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // The request code is the current milliseconds cut to an Int, so it changes from
                // call to call. FLAG_IMMUTABLE keeps the intent unchangeable by other apps.
                val pendingIntent = PendingIntent.getActivity(
                    this, System.currentTimeMillis().toInt(), intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val defaultSoundUri = RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION
                )
                // The channel id "Default" must match the channel created below for the
                // notification to show on Android O and later.
                val notificationBuilder = NotificationCompat.Builder(this, "Default")
                    .setSmallIcon(R.drawable.notif_icon)
                    .setColor(Color.parseColor("#11998E"))
                    .setContentTitle(data[TITLE_KEY])
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Notification channels exist only from API 26, so older versions post without
                // one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "Default",
                        "Default channel",
                        NotificationManager.IMPORTANCE_MAX
                    )
                    channel.enableLights(true)
                    channel.enableVibration(true)
                    channel.lightColor = Color.YELLOW
                    notificationManager.createNotificationChannel(channel)
                }
                // The fixed id 0 makes each new sale notification replace the previous one.
                notificationManager.notify(0, notificationBuilder.build())
                FirebaseAnalytics.getInstance(applicationContext).logEvent("sale_notification_received", null)
            }
        }

    }

    /**
     * A refreshed token is passed to sendRegistrationToServer, which only writes a log line.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer")
    }

    companion object {
        private const val SALE_MESSAGE_ID = "unlimited_version_sale"
        private const val MESSAGE_ID_KEY = "message_id"
        private const val DAILY_SALE_KEY = "daily_sale"
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "body"
        private const val TAG = "MyFirebaseMsgService"
        const val NOT_PRO_TOPIC = "ANDROID_NOT_PRO_TOPIC"
        /**
         * The limit is compared with the absolute number of whole weeks, so dates in the future
         * count too.
         */
        private const val MIN_WEEKS_INTERVAL = 2
    }
}
