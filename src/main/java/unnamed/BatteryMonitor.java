/*
 * Keeps a context and an intent filter for the battery-changed broadcast, both taken from a params
 * object whose factory builds the filter from the action string.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public class BatteryMonitor {

    public static final TaggedLogger LOG = LoggerFactory.getLogger(BatteryMonitor.class);

    public final Context context;
    public final IntentFilter batteryFilter;

    public BatteryMonitor(BatteryMonitorParams params) {
        context = params.context;
        batteryFilter = params.filterFactory.createIntentFilter("android.intent.action.BATTERY_CHANGED");
    }

    public static class BatteryMonitorParams {
        public Context context;
        public IntentFactory filterFactory;
    }

}
