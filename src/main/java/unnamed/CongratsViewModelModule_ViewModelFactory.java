/*
 * On each get, builds a CongratsViewModel through the module's viewModel from the app state and
 * main router taken from their providers. create wraps the module and the providers, and the
 * static viewModel works on values that are already at hand.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CongratsViewModelModule_ViewModelFactory implements Factory<CongratsViewModel> {
  public final CongratsViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public CongratsViewModelModule_ViewModelFactory(CongratsViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public CongratsViewModel get() {
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get());
  }

  public static CongratsViewModelModule_ViewModelFactory create(CongratsViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    return new CongratsViewModelModule_ViewModelFactory(module, appStateProvider, mainRouterProvider);
  }

  public static CongratsViewModel viewModel(CongratsViewModelModule instance, AppState appState, MainRouter mainRouter) {
    // Throws a NullPointerException with this message if the module returns null, so no null view
    // model is handed out.
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
