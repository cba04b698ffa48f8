/*
 * Dagger factory that builds a ConnectivityViewModel from the module and the application provider.
 * Each get reads the provider and calls the module's viewModel through the static helper. The
 * factory caches nothing itself, so any sharing of one instance comes from scoping applied around
 * it.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityViewModelModule_ViewModelFactory implements Factory<ConnectivityViewModel> {
  public final ConnectivityViewModelModule module;

  public final Provider<Application> appProvider;

  public ConnectivityViewModelModule_ViewModelFactory(
      ConnectivityViewModelModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityViewModel get() {
    return viewModel(module, appProvider.get());
  }

  public static ConnectivityViewModelModule_ViewModelFactory create(
      ConnectivityViewModelModule module, Provider<Application> appProvider) {
    return new ConnectivityViewModelModule_ViewModelFactory(module, appProvider);
  }

  /**
   * A null from the module's viewModel throws NullPointerException with the given message.
   */
  public static ConnectivityViewModel viewModel(ConnectivityViewModelModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.viewModel(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
