package app.notification;

import android.app.Notification;

/**
 * Contracts for notifying the end user with data from the Android SDK
 */
public interface Notifier {

    /**
     * Registers the channel with the system; can do nothing where channels do not exist.
     */
    void createChannel(ChannelSpec channel);

    /**
     * Posting again with the same id replaces the shown notification.
     */
    void show(int notificationId, Notification notification);
}
