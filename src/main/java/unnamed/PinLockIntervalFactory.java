/*
 * Dagger factory that reads the pin lock interval from AnalyticsModule on each get() and boxes the
 * int into an Integer.
 */
package unnamed;

import dagger.internal.Factory;

public final class PinLockIntervalFactory implements Factory<Integer> {
    public final AnalyticsModule module;

    public PinLockIntervalFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static PinLockIntervalFactory create(AnalyticsModule module) {
        return new PinLockIntervalFactory(module);
    }

    /**
     * A primitive int cannot be null, so no null check is made here.
     */
    public static int providePinLockInterval(AnalyticsModule module) {
        return module.providePinLockInterval();
    }

    @Override
    public Integer get() {
        return providePinLockInterval(this.module);
    }
}
