package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule14_ViewModelFactory implements Factory<AppLockViewModel> {
  public final ViewModelModule14 module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public ViewModelModule14_ViewModelFactory(ViewModelModule14 module, Provider<AppPreferences3> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public AppLockViewModel get() {
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get());
  }

  public static ViewModelModule14_ViewModelFactory create(ViewModelModule14 module, Provider<AppPreferences3> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    return new ViewModelModule14_ViewModelFactory(module, appStateProvider, mainRouterProvider);
  }

  public static AppLockViewModel viewModel(ViewModelModule14 instance, AppPreferences3 appState, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
