/*
 * Receives Firebase Cloud Messaging callbacks and acts as the view for the messages presenter.
 * Each incoming message goes first to the presenter as its data map, which may open
 * NavigationActivity through openNavigation. If the message also carries a notification payload, a
 * system notification is then posted. Tapping it opens the click action, or NavigationActivity
 * when there is none, with the same data as extras. A new token makes the presenter register the
 * device again, and the outcome is only logged.
 */
package com.telmerio.vls.app.messages

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.booking.dialog.FreeBikeDialog
import com.google.firebase.messaging.RemoteMessage
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.app.map.MapFragment
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.luxembourg.R
import dagger.hilt.android.AndroidEntryPoint
import device.Device
import app.extensions.putAllExtras
import app.extensions.putNotificationType
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MessagesService : HiltMessagingService(), MessagesView {

    @Inject
    lateinit var presenter: MessagesPresenter

    /**
     * True only when the application reports itself in the foreground and its current data object
     * is a MapFragment or a FreeBikeDialog; the presenter uses this to decide whether to open
     * navigation at once.
     */
    override fun isMapShowing(): Boolean {
        val isForeground = VLSApplication.app.foreground
        val current = VLSApplication.app.data
        return isForeground && (current is MapFragment || current is FreeBikeDialog)
    }

    override fun openNavigation(type: NotificationType, data: Map<String, String>) {
        val intent = Intent(this, NavigationActivity::class.java).apply {
            // A Service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putAllExtras(data)
            putNotificationType(type)
        }
        startActivity(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        presenter.onDataReceived(data)
        remoteMessage.notification?.let { notification ->
            showNotification(notification, data)
        }
    }

    override fun onCreate() {
        super.onCreate()
        presenter.onStart()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        presenter.registerDevice()
    }

    private fun showNotification(notification: RemoteMessage.Notification, data: MutableMap<String, String>) {
        // Starts from the message's click action, limited to this package; when there is no click
        // action, this is replaced by an explicit NavigationActivity intent.
        var pending: Intent = Intent(notification.clickAction).also {
            it.`package` = packageName
        }
        if (notification.clickAction == null) {
            pending = Intent(this, NavigationActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        pending.putAllExtras(data)

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes matching intents share one
            // PendingIntent, whose extras take the latest data; FLAG_IMMUTABLE exists only from
            // API 23.
            PendingIntent.getActivity(this, 0, pending, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, pending, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, packageName)
            .setContentIntent(pendingIntent)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The mask keeps the time-based id a non-negative Int, so notifications posted at
        // different milliseconds normally get distinct ids and do not replace one another.
        val notId = (System.currentTimeMillis() and 0xfffffffL).toInt()

        // Channels exist from API 26 and must be created before notifying; the channel id is the
        // package name, matching the builder, and creating an existing channel again does not add
        // a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(packageName, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notId, notificationBuilder.build())
    }

    override fun onRegisterDeviceSuccess(device: Device) {
        Timber.tag("MessagesService").d("onRegisterDeviceSuccess")
    }

    override fun showRegisterDeviceError(error: Throwable) {
        Timber.tag("MessagesService").e(error, "onRegisterDeviceError")
    }

    companion object
}
