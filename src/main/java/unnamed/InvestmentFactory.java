/*
 * Dagger factory that supplies an Investment by calling SlTpEditModule.provideInvestment on each
 * get(), and fails if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvestmentFactory implements Factory<Investment> {
    public final SlTpEditModule module;

    public InvestmentFactory(SlTpEditModule module) {
        this.module = module;
    }

    public static InvestmentFactory create(SlTpEditModule module) {
        return new InvestmentFactory(module);
    }

    /**
     * This is static so generated components can call the provision directly without building a
     * factory.
     */
    public static Investment provideInvestment(SlTpEditModule module) {
        Investment investment = module.provideInvestment();
        // Throws a NullPointerException with this message on a null result.
        Preconditions.checkNotNull(investment, "Cannot return null from a non-@Nullable @Provides method");
        return investment;
    }

    @Override
    public Investment get() {
        return provideInvestment(this.module);
    }
}
