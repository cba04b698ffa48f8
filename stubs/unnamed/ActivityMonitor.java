// Stand-in for the Salesforce Chat SDK's activity monitor (not served by any registry; the code names it
// ActivityMonitor in this package): built from its builder, whose fields it keeps.
package unnamed;

public class ActivityMonitor {

    public final ActivityTracker tracker;

    public ActivityMonitor(Builder builder, Object unused) {
        this.tracker = builder.tracker;
    }

    public static class Builder {
        public ActivityTracker tracker;
    }
}
