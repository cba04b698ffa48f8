/*
 * Dagger members injector for the portfolio tabs fragment. It holds providers for a view-model
 * factory and an auth flow, and injectMembers gets one instance from each and assigns both to the
 * fragment. The static create builds the injector, and injectAuthManager sets that one field
 * directly.
 */
package unnamed;

import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortfolioTabsMembersInjector implements MembersInjector<PortfolioTabsFragment> {
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;
    public final Provider<AuthFlow> authManagerProvider;
    public PortfolioTabsMembersInjector(
            Provider<ViewModelFactory9> viewModelFactoryProvider,
            Provider<AuthFlow> authManagerProvider) {

        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static MembersInjector<PortfolioTabsFragment> create(
            Provider<ViewModelFactory9> viewModelFactoryProvider,
            Provider<AuthFlow> authManagerProvider) {
        return new PortfolioTabsMembersInjector(viewModelFactoryProvider, authManagerProvider);
    }

    public static void injectAuthManager(PortfolioTabsFragment instance, AuthFlow authManager) {
        instance.authManager = authManager;
    }

    @Override
    public void injectMembers(PortfolioTabsFragment instance) {
        // Both providers are asked again on every injection, so whether fragments share instances
        // depends on how the providers are scoped.
        FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAuthManager(instance, authManagerProvider.get());
    }
}
