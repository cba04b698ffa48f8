/*
 * Copies the target and pending intent from a Builder into final fields and, while doing so,
 * applies the builder's launch options to its launcher.
 */
package unnamed;

import android.app.PendingIntent;

public class IntentHolder {

    public final IntentTarget handler;
    public final PendingIntent pendingIntent;

    /**
     * The builder's launcher must be a DefaultLaunchComponent, or the cast throws
     * ClassCastException.
     */
    public IntentHolder(Builder builder) {
        handler = builder.target;
        pendingIntent = builder.pendingIntent;
        ((DefaultLaunchComponent) builder.launcher).applyOptions(builder.options);
    }

    public static class Builder {
        public final IntentFactory parts;
        public LaunchComponent launcher;
        public LaunchOptions options;

        public IntentTarget target;
        public PendingIntent pendingIntent;

        public Builder() {
            this.parts = new IntentFactory();
        }
    }
}
