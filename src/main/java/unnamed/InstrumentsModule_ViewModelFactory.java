/*
 * Resolves the router, the state and the instrument list from their providers, then passes them to
 * the module's viewModel method, rejecting a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new InstrumentsViewModel from the module on every get(). The
 * providers are read only at that moment, not at construction.
 */
public final class InstrumentsModule_ViewModelFactory implements Factory<InstrumentsViewModel> {
    public final InstrumentsModule module;

    public final Provider<Navigator2> routerProvider;

    public final Provider<AppState> stateProvider;

    public final Provider<List<Instrument>> instrumentsProvider;

    public InstrumentsModule_ViewModelFactory(InstrumentsModule module, Provider<Navigator2> routerProvider, Provider<AppState> stateProvider, Provider<List<Instrument>> instrumentsProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.stateProvider = stateProvider;
        this.instrumentsProvider = instrumentsProvider;
    }

    /**
     * Same as the constructor; the providers are stored but not called.
     */
    public static InstrumentsModule_ViewModelFactory create(InstrumentsModule module, Provider<Navigator2> routerProvider, Provider<AppState> stateProvider, Provider<List<Instrument>> instrumentsProvider) {
        return new InstrumentsModule_ViewModelFactory(module, routerProvider, stateProvider, instrumentsProvider);
    }

    /**
     * Static path that takes values already resolved instead of providers, so the module method
     * can be called without a factory instance.
     */
    public static InstrumentsViewModel viewModel(InstrumentsModule module, Navigator2 router, AppState state, List<Instrument> instruments) {
        // checkNotNull throws with this message if the module returns null, so get never hands out
        // null.
        return Preconditions.checkNotNull(module.viewModel(router, state, instruments), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InstrumentsViewModel get() {
        // Providers are called in argument order each time, router first, then state, then
        // instruments.
        return viewModel(module, routerProvider.get(), stateProvider.get(), instrumentsProvider.get());
    }
}
