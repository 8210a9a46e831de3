// Stand-in for Firebase Cloud Messaging's service (the cloud service and Play services are not
// here): a Service whose callbacks the app overrides; nothing delivers messages to it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
