// Stand-in for Firebase Cloud Messaging's message: its sender and data payload.
package com.google.firebase.messaging

class RemoteMessage(val from: String?, val data: Map<String, String>)
