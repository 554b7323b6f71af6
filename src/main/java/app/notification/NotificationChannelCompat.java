/*
 * Picks a channel implementation once, at construction, based on the running Android version, and
 * forwards toChannel and getId to it. On Android O and later it wraps a real NotificationChannel.
 * On older versions the legacy implementation has no channel, so its toChannel throws
 * IllegalStateException; SystemNotifier only calls toChannel on O and later.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;

public class NotificationChannelCompat implements ChannelSpec {

    /**
     * Channel implementation chosen for the Android version at runtime
     */
    private ChannelSpec impl;

    public NotificationChannelCompat(String id, CharSequence name, int importance) {
        // The check decides the implementation for the object's whole life. OreoChannel must not
        // be created below O, because NotificationChannel does not exist on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            impl = new OreoChannel(id, name, importance);
        } else {
            impl = new LegacyChannel();
        }
    }

    @Override
    public NotificationChannel toChannel() {
        return impl.toChannel();
    }

    @Override
    public String getId() {
        return impl.getId();
    }

    @TargetApi(Build.VERSION_CODES.O)
    protected static class OreoChannel implements ChannelSpec {

        private NotificationChannel channel;

        OreoChannel(String id, CharSequence name, int importance) {
            channel = new NotificationChannel(id, name, importance);
        }

        @Override
        public NotificationChannel toChannel() {
            return channel;
        }

        @Override
        public String getId() {
            return channel.getId();
        }
    }

    protected static class LegacyChannel implements ChannelSpec {

        @Override
        public NotificationChannel toChannel() {
            throw new IllegalStateException("Notification Channels are not supported by this version of Android.");
        }

        @Override
        public String getId() {
            return "";
        }
    }
}
