// Stand-in for the Salesforce Chat SDK's chat notifier (not served by any registry; the code names it
// ChatNotifier in this package): built from its builder, whose fields it keeps.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Copies every builder field except pendingIntentFactory, ignores its second constructor argument
 * and posts no notifications.
 */
public class ChatNotifier {

    public final ActivityTracker activityTracker;
    public final BackgroundExecutor backgroundExecutor;
    public final Context context;
    public final Dispatcher dispatcher;
    public final NotificationChannelSpec channel;
    public final NotificationManagerWrapper notificationManager;
    public final NotificationBuilderWrapper notificationBuilder;
    public final Bitmap largeIcon;
    public final PendingIntent contentIntent;

    public ChatNotifier(Builder builder, Object unused) {
        this.activityTracker = builder.activityTracker;
        this.backgroundExecutor = builder.backgroundExecutor;
        this.context = builder.context;
        this.dispatcher = builder.dispatcher;
        this.channel = builder.channel;
        this.notificationManager = builder.notificationManager;
        this.notificationBuilder = builder.notificationBuilder;
        this.largeIcon = builder.largeIcon;
        this.contentIntent = builder.contentIntent;
    }

    public static class Builder {
        public ActivityTracker activityTracker;
        public BackgroundExecutor backgroundExecutor;
        public Context context;
        public Dispatcher dispatcher;
        public NotificationChannelSpec channel;
        public NotificationManagerWrapper notificationManager;
        public NotificationBuilderWrapper notificationBuilder;
        public Bitmap largeIcon;
        public PendingIntent contentIntent;
        public PendingIntentFactory pendingIntentFactory = new PendingIntentFactory();
    }
}
