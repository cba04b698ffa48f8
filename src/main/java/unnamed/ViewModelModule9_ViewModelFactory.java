package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory: every get() asks the provider for the Application and the module for a new
 * ConnectivityViewModel.
 */
public final class ViewModelModule9_ViewModelFactory implements Factory<ConnectivityViewModel> {
  public final ViewModelModule9 module;

  public final Provider<Application> appProvider;

  public ViewModelModule9_ViewModelFactory(
      ViewModelModule9 module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityViewModel get() {
    return viewModel(module, appProvider.get());
  }

  public static ViewModelModule9_ViewModelFactory create(
      ViewModelModule9 module, Provider<Application> appProvider) {
    return new ViewModelModule9_ViewModelFactory(module, appProvider);
  }

  public static ConnectivityViewModel viewModel(ViewModelModule9 instance,
      Application app) {
    // If the module returns null, this throws here instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.viewModel(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
