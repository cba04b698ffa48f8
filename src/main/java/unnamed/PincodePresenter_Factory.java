/*
 * Dagger factory that constructs a PincodePresenter directly from an AppLockRepository and a
 * Router. Both are read from their providers on every get() call. The constructor and create take
 * the repository provider first, although the fields declare the router first.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PincodePresenter_Factory implements Factory<PincodePresenter> {
    public final Provider<Router> routerProvider;
    public final Provider<AppLockRepository> repositoryProvider;

    public PincodePresenter_Factory(Provider<AppLockRepository> repositoryProvider, Provider<Router> routerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public PincodePresenter get() {
        return newInstance(this.repositoryProvider.get(), this.routerProvider.get());
    }

    public static PincodePresenter_Factory create(Provider<AppLockRepository> provider, Provider<Router> provider2) {
        return new PincodePresenter_Factory(provider, provider2);
    }

    /**
     * Calls the constructor directly, so unlike the module-backed factories there is no null check
     * on the result.
     */
    public static PincodePresenter newInstance(AppLockRepository appLockRepository, Router router) {
        return new PincodePresenter(appLockRepository, router);
    }
}
