/*
 * Dagger factory that supplies a Strategy.Filter by taking a StrategyDetailFragment from its
 * provider and passing it to StrategyDetailModule.provideStrategyFilter.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;

import dagger.internal.Factory;

public final class StrategyFilterFactory implements Factory<Strategy.Filter> {
    public final StrategyDetailModule module;

    public final javax.inject.Provider<StrategyDetailFragment> fragmentProvider;

    public StrategyFilterFactory(StrategyDetailModule module, javax.inject.Provider<StrategyDetailFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static StrategyFilterFactory create(StrategyDetailModule module, javax.inject.Provider<StrategyDetailFragment> fragmentProvider) {
        return new StrategyFilterFactory(module, fragmentProvider);
    }

    /**
     * The module's result is returned without a null check, so a null from the module passes
     * through.
     */
    public static Strategy.Filter provideStrategyFilter(StrategyDetailModule instance, StrategyDetailFragment fragment) {
        return instance.provideStrategyFilter(fragment);
    }

    @Override
    public Strategy.Filter get() {
        // The fragment provider is read on every get, so each call asks the module again and
        // nothing is cached here.
        return provideStrategyFilter(module, fragmentProvider.get());
    }
}
