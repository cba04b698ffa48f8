/*
 * Dagger factory for the AppLockViewModel from AppLockViewModelModule. get() resolves the
 * app-state and router providers and hands them to the module through the static viewModel helper.
 * Nothing is kept, so each get() produces a new view model.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppLockViewModelModule_ViewModelFactory implements Factory<AppLockViewModel> {
  public final AppLockViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public AppLockViewModelModule_ViewModelFactory(AppLockViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public AppLockViewModel get() {
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get());
  }

  public static AppLockViewModelModule_ViewModelFactory create(AppLockViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    return new AppLockViewModelModule_ViewModelFactory(module, appStateProvider, mainRouterProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException with the given message, so
   * callers never receive a null view model.
   */
  public static AppLockViewModel viewModel(AppLockViewModelModule instance, AppState appState, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
