/*
 * Fills the injected fields of a CategoriesFragment: each injectMembers call takes one value from
 * each of its two providers, setting the view-model factory through FragmentViewModelInjector and
 * the auth field directly.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.categories.CategoriesFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragmentMembersInjector implements MembersInjector<CategoriesFragment> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<AuthFlow> authManagerProvider;

  public CategoriesFragmentMembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    return new CategoriesFragmentMembersInjector(viewModelFactoryProvider, authManagerProvider);
  }

  public static void injectAuthManager(CategoriesFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // Both providers are queried on every call, so whether fragments share an instance depends on
    // how each provider is scoped.
    FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }
}
