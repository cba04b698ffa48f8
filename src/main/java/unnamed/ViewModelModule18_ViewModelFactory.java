package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule18_ViewModelFactory implements Factory<CongratsViewModel> {
  public final ViewModelModule18 module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public ViewModelModule18_ViewModelFactory(ViewModelModule18 module, Provider<AppPreferences3> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public CongratsViewModel get() {
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get());
  }

  public static ViewModelModule18_ViewModelFactory create(ViewModelModule18 module, Provider<AppPreferences3> appStateProvider, Provider<MainRouter> mainRouterProvider) {
    return new ViewModelModule18_ViewModelFactory(module, appStateProvider, mainRouterProvider);
  }

  public static CongratsViewModel viewModel(ViewModelModule18 instance, AppPreferences3 appState, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
