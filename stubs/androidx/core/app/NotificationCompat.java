/*
 * Stand-in for androidx.core's NotificationCompat (served only as an AAR): the Builder over the
 * framework's.
 */
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public final class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Notification build() {
            return builder.build();
        }
    }
}
