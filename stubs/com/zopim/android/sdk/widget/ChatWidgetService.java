// Stand-in for com.zopim.android.sdk.widget.ChatWidgetService of the Zopim chat SDK (not served by
// any registry): the service of the floating chat widget, which the app switches off.
package com.zopim.android.sdk.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ChatWidgetService extends Service {

    private static volatile boolean disabled;

    /**
     * Once disabled, the widget service stops as soon as it is started.
     */
    public static void disable() {
        disabled = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (disabled) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
