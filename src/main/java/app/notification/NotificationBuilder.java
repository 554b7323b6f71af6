/*
 * Fluent contract for composing a notification. Each setter returns the builder so calls can be
 * chained, and build turns the settings made so far into a Notification.
 * SupportNotificationBuilder implements it by passing each setting to a
 * NotificationCompat.Builder.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public interface NotificationBuilder {
    NotificationBuilder setStyle(NotificationCompat.Style style);

    NotificationBuilder setWhen(long l);

    Notification build();

    NotificationBuilder setLargeIcon(Bitmap ICON);

    NotificationBuilder setVibrate(long[] longs);

    NotificationBuilder setDefaults(int defaults);

    NotificationBuilder setContentIntent(PendingIntent pendingIntent);

    NotificationBuilder setAutoCancel(boolean b);

    NotificationBuilder setPriority(int priorityMax);

    NotificationBuilder setContentTitle(CharSequence s);

    NotificationBuilder setContentText(CharSequence s);

    NotificationBuilder setColor(int i);
}
