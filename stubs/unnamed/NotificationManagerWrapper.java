// Stand-in for the Salesforce Chat SDK's notification manager wrapper (not served by any registry; the code names it
// NotificationManagerWrapper in this package).
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationManagerWrapper {

    public final NotificationManagerCompat manager;

    public NotificationManagerWrapper(Context context) {
        manager = NotificationManagerCompat.from(context);
    }
}
