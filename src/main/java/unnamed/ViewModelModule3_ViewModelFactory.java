package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule3_ViewModelFactory implements Factory<DepositViewModel> {
  public final ViewModelModule3 module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<Application> appProvider;

  public ViewModelModule3_ViewModelFactory(ViewModelModule3 module, Provider<AppPreferences3> appStateProvider, Provider<Application> appProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.appProvider = appProvider;
  }

  @Override
  public DepositViewModel get() {
    return viewModel(module, appStateProvider.get(), appProvider.get());
  }

  public static ViewModelModule3_ViewModelFactory create(ViewModelModule3 module, Provider<AppPreferences3> appStateProvider, Provider<Application> appProvider) {
    return new ViewModelModule3_ViewModelFactory(module, appStateProvider, appProvider);
  }

  public static DepositViewModel viewModel(ViewModelModule3 instance, AppPreferences3 appState, Application app) {
    return Preconditions.checkNotNull(instance.viewModel(appState, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
