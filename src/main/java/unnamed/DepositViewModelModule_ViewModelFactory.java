/*
 * Dagger factory for the DepositViewModel that DepositViewModelModule.viewModel builds. Each get()
 * takes the current AppState and Application from their providers and calls the module method on
 * the held module instance, so every call yields a new view model.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DepositViewModelModule_ViewModelFactory implements Factory<DepositViewModel> {
  public final DepositViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<Application> appProvider;

  public DepositViewModelModule_ViewModelFactory(DepositViewModelModule module, Provider<AppState> appStateProvider, Provider<Application> appProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.appProvider = appProvider;
  }

  @Override
  public DepositViewModel get() {
    return viewModel(module, appStateProvider.get(), appProvider.get());
  }

  public static DepositViewModelModule_ViewModelFactory create(DepositViewModelModule module, Provider<AppState> appStateProvider, Provider<Application> appProvider) {
    return new DepositViewModelModule_ViewModelFactory(module, appStateProvider, appProvider);
  }

  public static DepositViewModel viewModel(DepositViewModelModule instance, AppState appState, Application app) {
    // The provides method is not marked nullable, so a null result throws here with this message.
    return Preconditions.checkNotNull(instance.viewModel(appState, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
