// Stand-in for the Salesforce Chat SDK's notification builder wrapper (not served by any registry; the code names it
// NotificationBuilderWrapper in this package).
package unnamed;

import androidx.core.app.NotificationCompat;

public class NotificationBuilderWrapper {

    public final NotificationCompat.Builder builder;

    public NotificationBuilderWrapper(NotificationCompat.Builder builder) {
        this.builder = builder;
    }
}
