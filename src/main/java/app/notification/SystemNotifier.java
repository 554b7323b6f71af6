/*
 * Sends notifications through NotificationManagerCompat and registers channels through the
 * platform NotificationManager. Both are obtained once from the context given to create.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Simple wrapper for {@link NotificationManagerCompat} and {@link NotificationManager}
 */
public class SystemNotifier implements Notifier {

    private NotificationManagerCompat compat;
    private NotificationManager manager;

    private SystemNotifier(Context context) {
        this.compat = NotificationManagerCompat.from(context);
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void createChannel(ChannelSpec channel) {
        // Below Android O the call does nothing, so toChannel is never reached there and the
        // legacy ChannelSpec's exception is avoided.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channel.toChannel());
        }
    }

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    public static SystemNotifier create(Context context) {
        return new SystemNotifier(context);
    }

    @Override
    public void show(int notificationId, Notification notification) {
        compat.notify(notificationId, notification);
    }
}
