package unnamed;

import dagger.internal.Factory;

/**
 * The module is its only dependency. Every get() asks the module again, so no value is cached
 * here.
 */
public final class NoPinCodeLogoutIntervalFactory implements Factory<Integer> {
    /**
     * The Module.
     */
    public final AnalyticsModule module;

    /**
     * The No pin code logout interval factory.
     *
     * @param module module.
     */
    public NoPinCodeLogoutIntervalFactory(final AnalyticsModule module) {
        this.module = module;
    }

    /**
     * Create no pin code logout interval factory.
     *
     * @param module module.
     *
     * @return the no pin code logout interval factory.
     */
    public static NoPinCodeLogoutIntervalFactory create(final AnalyticsModule module) {
        return new NoPinCodeLogoutIntervalFactory(module);
    }

    /**
     * Provide no pin code logout interval int.
     *
     * @param module module.
     *
     * @return the int.
     */
    public static int provideNoPinCodeLogoutInterval(final AnalyticsModule module) {
        // The value comes straight from the module unchanged; any unit or range is set there.
        return module.provideNoPinCodeLogoutInterval();
    }

    /**
     * Gets the no pin code logout interval.
     *
     * @return the no pin code logout interval.
     */
    @Override
    public Integer get() {
        // The int from the module is autoboxed here to meet the Factory contract.
        return provideNoPinCodeLogoutInterval(this.module);
    }
}
