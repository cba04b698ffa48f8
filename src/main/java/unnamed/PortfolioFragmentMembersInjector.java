/*
 * Dagger members injector for PortfolioFragment. On each injectMembers call it pulls a view model
 * factory and an AuthFlow from their providers and writes them into the fragment. The factory goes
 * in through FragmentViewModelInjector, and the auth manager is assigned directly.
 */
package unnamed;

import com.miralio.investments.presentation.portfolio.PortfolioFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortfolioFragmentMembersInjector implements MembersInjector<PortfolioFragment> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<AuthFlow> authManagerProvider;

  public PortfolioFragmentMembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<PortfolioFragment> create(
      Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    return new PortfolioFragmentMembersInjector(viewModelFactoryProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(PortfolioFragment instance) {
    // Each call asks both providers anew, so whether the fragment gets a shared or a fresh object
    // depends on how each provider is bound.
    FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance.
   */
  public static void injectAuthManager(PortfolioFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }
}
