/*
 * Builds and posts one Android notification, choosing at run time between the platform
 * Notification.Builder with a channel on API 26 and above and NotificationCompat.Builder below it.
 * NotificationBuilder creates whichever builder fits the device in its constructor, every setter
 * forwards to that one builder, and build() registers the channel, builds the first Notification
 * and passes the builders to a NotificationHelper. The helper posts that notification, uses it for
 * a foreground service, or rebuilds it with new text. It shares the builders, so a later setter
 * call also changes the next rebuild.
 */
package com.welvitor.funnywalk.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    /**
     * Replaced on each notifyWithText, so show and startForeground use the most recent build.
     */
    private Notification notification;
    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder compatBuilder;
    /**
     * Only one of the two builders is non-null, decided by the SDK version; the other stays null.
     */
    private final Notification.Builder platformBuilder;

    public NotificationHelper(NotificationBuilder notificationBuilder) {
        notificationManager = notificationBuilder.manager;
        notification = notificationBuilder.notification;
        this.platformBuilder = notificationBuilder.platformBuilder;
        this.compatBuilder = notificationBuilder.compatBuilder;
    }

    public void show(int id) {
        // Posting again with the same id replaces the earlier notification rather than adding a
        // second one.
        notificationManager.notify(id, notification);
    }

    public void startForeground(Service service, int id) {
        // The id must not be 0 for a foreground service notification.
        service.startForeground(id, notification);
    }

    public void notifyWithText(int id, String desc) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null or empty desc keeps the text set earlier, so the call just re-posts the
            // previous content.
            if (!TextUtils.isEmpty(desc)) {
                platformBuilder.setContentText(desc);
            }
            // A rebuild is needed because an already built Notification does not pick up later
            // builder changes.
            notification = platformBuilder.build();
        } else {
            if (!TextUtils.isEmpty(desc)) {
                compatBuilder.setContentText(desc);
            }
            notification = compatBuilder.build();
        }

        notificationManager.notify(id, notification);
    }

    /**
     * Collects settings for one notification; setters must run before build() to shape the first
     * notification.
     */
    public static final class NotificationBuilder {
        private final NotificationManager manager;
        private NotificationCompat.Builder compatBuilder;
        private Notification notification;
        private NotificationChannel channel;
        private Notification.Builder platformBuilder;
        private Context context;
        private String channelId;

        public NotificationBuilder(Context context, NotificationManager manager, String channelId,
                                   final String channelName, int icon) {
            this.context = context;
            this.channelId = channelId;
            this.manager = manager;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel exists only as an object until build() registers it;
                // IMPORTANCE_DEFAULT sets its alert level on these versions.
                channel = new NotificationChannel(this.channelId, channelName, NotificationManager
                        .IMPORTANCE_DEFAULT);
                platformBuilder = createPlatformBuilder(this.context, channelId);
                platformBuilder.setSmallIcon(icon);
            } else {
                // Below API 26 there is no channel, and the compat builder carries all settings.
                compatBuilder = createCompatBuilder(context);
                compatBuilder.setSmallIcon(icon);
            }
        }

        @TargetApi(26)
        private Notification.Builder createPlatformBuilder(Context context, String channelId) {
            return new Notification.Builder(context, channelId);
        }

        private NotificationCompat.Builder createCompatBuilder(Context context) {
            return new NotificationCompat.Builder(context);
        }

        /**
         * 构建 {@link NotificationHelper}
         *
         * @return {@link NotificationHelper}
         */
        public NotificationHelper build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Registering a channel id that already exists creates no second channel, so
                // repeated build() calls reuse it.
                manager.createNotificationChannel(channel);
                notification = platformBuilder.build();
            } else {
                notification = compatBuilder.build();
            }
            // The new helper receives the builders themselves, so later setter calls still reach
            // it.
            return new NotificationHelper(this);
        }

        // 设置点击意图
        public NotificationBuilder setContentIntent(PendingIntent pendingIntent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Each setter returns this, so calls can be chained before build().
                platformBuilder.setContentIntent(pendingIntent);
            } else {
                compatBuilder.setContentIntent(pendingIntent);
            }
            return this;
        }

        public NotificationBuilder setCustomContentView(RemoteViews remoteViews) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Replaces the standard content layout with the given RemoteViews.
                platformBuilder.setCustomContentView(remoteViews);
            } else {
                compatBuilder.setCustomContentView(remoteViews);
            }
            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            // An ongoing notification cannot be swiped away by the user.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                platformBuilder.setOngoing(ongoing);
            } else {
                compatBuilder.setOngoing(ongoing);
            }
            return this;
        }

        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With true, re-posts under the same id from notifyWithText make no repeated sound
                // or vibration.
                platformBuilder.setOnlyAlertOnce(onlyAlertOnce);
            } else {
                compatBuilder.setOnlyAlertOnce(onlyAlertOnce);
            }
            return this;
        }

        public NotificationBuilder setPriority(int priority) {
            // Priority is applied only below API 26; on newer versions this call changes nothing
            // and the channel importance rules instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                compatBuilder.setPriority(priority);
            }
            return this;
        }
    }
}
