/*
 * Dagger factory that makes a ScreenViewModel through the module's viewModel method. It pulls app
 * state, the app-lock repository, the user repository and the main router from their providers. No
 * instance is kept, so each get() calls the module again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelProviderModule_ViewModelFactory implements Factory<ScreenViewModel> {
  public final ViewModelProviderModule module;
  public final Provider<AppState> appStateProvider;
  /**
   * Supplies the app-lock repository, passed second to the module.
   */
  public final Provider<AppLockRepository> repoProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public ViewModelProviderModule_ViewModelFactory(ViewModelProviderModule module, Provider<AppState> appStateProvider, Provider<AppLockRepository> repoProvider, Provider<UserRepository> userRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.repoProvider = repoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public ScreenViewModel get() {
    // Each get() asks all four providers again, in the module method's parameter order.
    return viewModel(module, appStateProvider.get(), repoProvider.get(), userRepositoryProvider.get(), mainRouterProvider.get());
  }

  /**
   * Same as the constructor: takes the module and its four providers.
   */
  public static ViewModelProviderModule_ViewModelFactory create(ViewModelProviderModule module, Provider<AppState> appStateProvider, Provider<AppLockRepository> repoProvider, Provider<UserRepository> userRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    return new ViewModelProviderModule_ViewModelFactory(module, appStateProvider, repoProvider, userRepositoryProvider, mainRouterProvider);
  }

  /**
   * Wraps the module call so that a null result throws NullPointerException with this message
   * instead of being returned.
   */
  public static ScreenViewModel viewModel(ViewModelProviderModule instance, AppState appState, AppLockRepository repo, UserRepository userRepository, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, repo, userRepository, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
