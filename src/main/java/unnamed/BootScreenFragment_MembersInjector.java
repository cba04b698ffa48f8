/*
 * Fills a BootScreenFragment's injected members from two providers. The view-model factory goes
 * through FragmentViewModelInjector, and the AuthFlow is written straight to the fragment's
 * authManager field. Each injectMembers call gets fresh values from both providers.
 */
package unnamed;

import com.miralio.investments.presentation.boot.BootScreenFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootScreenFragment_MembersInjector implements MembersInjector<BootScreenFragment> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<AuthFlow> authManagerProvider;

  public BootScreenFragment_MembersInjector(
      Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<BootScreenFragment> create(
      Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    return new BootScreenFragment_MembersInjector(viewModelFactoryProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(BootScreenFragment instance) {
    // The view-model factory is set before authManager, and both are overwritten on every call.
    FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * A plain field write, so a null authManager is stored as is.
   */
  public static void injectAuthManager(BootScreenFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }
}
