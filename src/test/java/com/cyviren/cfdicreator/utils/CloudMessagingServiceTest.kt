/*
 * Tests how CloudMessagingService decides whether to post a notification. Each test hands
 * onMessageReceived a RemoteMessage built from key-value pairs and then counts what the shadow of
 * the system NotificationManager recorded. The outcome depends on the message_id, on
 * AppPreferences.isPro, and on how long ago AppPreferences.lastNotificationDate was set, so tests
 * change those values between deliveries.
 */
package com.cyviren.cfdicreator.utils

import android.app.NotificationManager
import android.content.Context
import com.cyviren.cfdicreator.activities.DocListActivity
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudMessagingServiceTest {

    private val manager =
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The shadow keeps every notification posted during the test, so counts add up across receive
     * calls until cancelAll clears them.
     */
    private val notifications = shadowOf(manager)

    /**
     * Each call builds and creates a new service, so no service state carries over; AppPreferences
     * is the only link between deliveries.
     */
    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.buildService(CloudMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("sender", mapOf(*data)))

    /**
     * This is an array rather than a map so callers can spread it and append extra pairs such as
     * daily_sale.
     */
    private val sale = arrayOf("message_id" to "unlimited_version_sale", "title" to "Sale", "body" to "Half price")

    @Test
    fun saleMessageForNewUserPostsNotificationThatOpensTheList() {
        receive(*sale)

        // single() fails if the service posted none or more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("Sale", shadowOf(notification).contentTitle)
        // The content intent is a PendingIntent; its shadow exposes the Intent it wraps, whose
        // component is the activity it opens.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DocListActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun proUsersOtherMessagesAndTheTwoWeekWindowPostNothing() {
        AppPreferences.isPro = true
        receive(*sale)
        AppPreferences.isPro = false
        receive("message_id" to "other", "title" to "Other")
        // Thirteen days ago is still inside the two-week window, so this delivery posts nothing;
        // fifteen days ago, set below, is outside it and gives the first notification.
        AppPreferences.lastNotificationDate = DateTime.now().minusDays(13)
        receive(*sale)
        assertEquals(0, notifications.allNotifications.size)

        AppPreferences.lastNotificationDate = DateTime.now().minusDays(15)
        receive(*sale)
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun dailySaleRestartsTheWindow() {
        // A daily sale posts and also stamps lastNotificationDate, so the plain sale that follows
        // falls inside the new window.
        receive(*sale, "daily_sale" to "true")
        assertNotNull(AppPreferences.lastNotificationDate)
        assertEquals(1, notifications.allNotifications.size)
        // Clearing here makes the zero count below refer only to the second delivery.
        manager.cancelAll()
        receive(*sale)
        assertEquals(0, notifications.allNotifications.size)
    }
}
