/*
 * Creates Intents, IntentFilters and activity PendingIntents by passing each argument unchanged to
 * the matching Android constructor or to PendingIntent.getActivity. The cancelCurrent value
 * becomes the flags argument, and the class keeps no state.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class IntentFactory {
    public Intent createIntent(Context context, Class<?> callbackClass) {
        return new Intent(context, callbackClass);
    }

    public IntentFilter createIntentFilter(String action) {
        return new IntentFilter(action);
    }

    public PendingIntent createActivityPendingIntent(Context context, int randomRequestCode, Intent requestIntent, int cancelCurrent) {
        return PendingIntent.getActivity(context, randomRequestCode, requestIntent, cancelCurrent);
    }
}
