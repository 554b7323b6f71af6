package app.notification;

import android.app.NotificationChannel;

/**
 * Delegate object for providing a channel abstraction for platform versions that
 * do not provide notification channels
 */
public interface ChannelSpec {

    /**
     * Returns a platform channel; can throw where the platform has no channels.
     */
    NotificationChannel toChannel();

    /**
     * The channel id to use with a notification builder.
     */
    String getId();
}
