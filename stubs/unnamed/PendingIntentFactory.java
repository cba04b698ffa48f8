// Stand-in for the Salesforce Chat SDK's pending intent factory (not served by any registry; the code names it
// PendingIntentFactory in this package): makes the activity intent of a notification.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PendingIntentFactory {

    public PendingIntent create(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
