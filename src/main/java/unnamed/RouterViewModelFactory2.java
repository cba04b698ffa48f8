/*
 * Each get call resolves a fresh AppState and Navigator2 from the providers and passes them to the
 * module. Nothing is cached in this class, so any reuse of the view model depends on the module or
 * on scoping elsewhere. The static create and viewModel methods build the factory or the view
 * model without calling the constructor directly.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This Dagger factory builds a CongratsViewModel through CongratsViewModelModule.viewModel from state and
 * router.
 */
public final class RouterViewModelFactory2 implements Factory<CongratsViewModel> {
  public final CongratsViewModelModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<Navigator2> routerProvider;

  public RouterViewModelFactory2(CongratsViewModelModule module, Provider<AppState> stateProvider,
      Provider<Navigator2> routerProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CongratsViewModel get() {
    // The state provider is resolved before the router provider. checkNotNull turns a null from
    // module.viewModel into a NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        module.viewModel(stateProvider.get(), routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterViewModelFactory2 create(CongratsViewModelModule module,
      Provider<AppState> stateProvider, Provider<Navigator2> routerProvider) {
    return new RouterViewModelFactory2(module, stateProvider, routerProvider);
  }

  /** Proxies {@link CongratsViewModelModule#viewModel}. */
  public static CongratsViewModel viewModel(CongratsViewModelModule instance, AppState state,
      Navigator2 router) {
    return Preconditions.checkNotNull(
        instance.viewModel(state, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
