/*
 * Adapts a NotificationCompat.Builder to the NotificationBuilder contract. Each setter forwards
 * its argument to the wrapped builder and returns this for chaining, and build delegates to the
 * wrapped builder's build. Instances come from the nested Builder, which remembers a channel id
 * set through setChannel and creates a fresh wrapped builder for the given context on each create
 * call.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class SupportNotificationBuilder implements NotificationBuilder {

    /**
     * Holds every setting until build; the wrapper keeps no state of its own.
     */
    private final NotificationCompat.Builder builder;

    /**
     * Protected, so instances are normally obtained through the nested Builder, which supplies the
     * context and the channel id.
     */
    protected SupportNotificationBuilder(NotificationCompat.Builder builder) {
        this.builder = builder;
    }

    @Override
    public NotificationBuilder setStyle(NotificationCompat.Style style) {
        builder.setStyle(style);
        return this;
    }

    @Override
    public NotificationBuilder setWhen(long l) {
        builder.A(l);
        return this;
    }

    @Override
    public Notification build() {
        return builder.build();
    }

    @Override
    public NotificationBuilder setLargeIcon(Bitmap ICON) {
        this.builder.setLargeIcon(ICON);
        return this;
    }

    @Override
    public NotificationBuilder setVibrate(long[] longs) {
        this.builder.setVibrate(longs);
        return this;
    }

    @Override
    public NotificationBuilder setDefaults(int defaults) {
        this.builder.l(defaults);
        return this;
    }

    @Override
    public NotificationBuilder setContentIntent(PendingIntent pendingIntent) {
        this.builder.i(pendingIntent);
        return this;
    }

    @Override
    public NotificationBuilder setAutoCancel(boolean b) {
        this.builder.f(b);
        return this;
    }

    @Override
    public NotificationBuilder setPriority(int priorityMax) {
        this.builder.u(priorityMax);
        return this;
    }

    @Override
    public NotificationBuilder setContentTitle(CharSequence s) {
        this.builder.j(s);
        return this;
    }

    @Override
    public NotificationBuilder setContentText(CharSequence s) {
        this.builder.k(s);
        return this;
    }

    @Override
    public NotificationBuilder setColor(int color) {
        this.builder.s(color);
        return this;
    }


    /**
     * Creates SupportNotificationBuilder instances with the channel set at the time of each create.
     */
    public static class Builder {
        private String channelId;

        public SupportNotificationBuilder create(Context context) {

            // On Android O and later a null channel id is replaced with "miscellaneous" and kept
            // in the field, so later create calls reuse it. Below O a null id is passed through
            // unchanged.
            if (null == channelId && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = "miscellaneous";
            }
            // A new compat builder for each create, so each notification takes the current context
            // and channel and none of an earlier one's settings.
            return new SupportNotificationBuilder(new NotificationCompat.Builder(context, channelId));
        }

        public Builder setChannel(ChannelSpec channel) {
            // A null channel leaves the current id as it is, so setChannel(null) cannot undo an
            // earlier choice.
            if (null != channel) {
                channelId = channel.getId();
            }

            return this;
        }
    }
}
