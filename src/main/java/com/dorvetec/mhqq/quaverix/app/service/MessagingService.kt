/*
 * Receives Firebase Cloud Messaging callbacks, logging refreshed tokens and turning each incoming
 * message into a system notification. onMessageReceived reads the notification payload first and
 * falls back to the data fields "title", "body" and "deep_link_url", and both paths end in
 * showNotification. showNotification checks notification permission, wraps a MainActivity intent
 * carrying the deep link in a PendingIntent, and posts it on the channel named by
 * fcm_default_channel_id.
 */
package com.dorvetec.mhqq.quaverix.app.service

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melvitix.tools.R
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.log
import com.quaverix.mvvm.view.activity.MainActivity

class MessagingService : FirebaseMessagingService() {

    /**
     * The token is only logged here and is not stored or sent anywhere by this class.
     */
    override fun onNewToken(token: String) {
        log("FCM Refreshed token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        log("FCM From: ${remoteMessage.from}")

        // Check if message contains a notification payload.
        remoteMessage.notification?.let { notification ->
            val notificationBody = notification.body
            val notificationTitle = notification.title
            log("FCM Notification Message - Title: $notificationTitle, Body: $notificationBody")

            // The deep link always comes from the data map, even when a notification payload is
            // present; a missing key gives null, and that null is still put as the extra.
            val deepLinkUrl = remoteMessage.data["deep_link_url"]

            // A null title falls back to the app name, and a null body becomes an empty string.
            showNotification(notificationTitle ?: getString(R.string.app_name), notificationBody.orEmpty(), deepLinkUrl)
            return // must have a return otherwise code will get down to showNotification below
        }

        // Data-only payload: build the notification from the data fields.
        if (remoteMessage.data.isNotEmpty()) {
            log("FCM Data Message payload: ${remoteMessage.data}")
            val data = remoteMessage.data
            val title = data["title"] ?: getString(R.string.app_name)
            val body = data["body"].orEmpty()
            val deepLinkUrl = data["deep_link_url"]
            
            showNotification(title, body, deepLinkUrl)
        }
    }

    /**
     * The title is declared nullable, but both callers always pass a non-null value.
     */
    private fun showNotification(title: String?, body: String, deepLinkUrl: String?) {
        if (Build.VERSION.SDK_INT >= 33 && // Api 33 requires to look explicitly for permissions, otherwise Notification never shows
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            log("FCM Notification permission not granted, cannot show notification")
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity at the top receives this intent
        // through onNewIntent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Pass deep link URL to MainActivity
        intent.putExtra("deep_link_url", deepLinkUrl)

        // This one value is both the PendingIntent request code and the notification id, so two
        // messages that produce the same value replace each other's notification.
        val id = TimeUtils.getSecondsSinceYearStart()
        // FLAG_ONE_SHOT lets the PendingIntent fire once, and FLAG_IMMUTABLE keeps the extras from
        // being changed by the receiver.
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(this, id, intent, flags)
        val channelId = getString(R.string.fcm_default_channel_id)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)

        val notificationManager = NotificationManagerCompat.from(this)

        // notify can still throw SecurityException; it is logged and the notification is dropped.
        try {
            notificationManager.notify(id, notificationBuilder.build())
            log("FCM Notification sent successfully")
        } catch (e: SecurityException) {
            // Handle the case where notification permission is not granted
            log("FCM Failed to send notification: ${e.message}")
        }
    }
}
