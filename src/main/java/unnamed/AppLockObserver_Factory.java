/*
 * Dagger factory for AppLockObserver. It keeps providers for the application, the lock repository
 * and the shared view model, and get() resolves them in that order before calling the constructor.
 * The static create() returns the same thing as the constructor, and newInstance() builds an
 * observer from instances that already exist, with no providers involved.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces AppLockObserver, not a view model. The name does not match what it builds.
 */
public final class AppLockObserver_Factory implements Factory<AppLockObserver> {
    /**
     * The providers are only stored here. None of them is asked for a value until get() runs.
     */
    public final Provider<Application> appProvider;
    public final Provider<AppLockRepository> authRepositoryProvider;
    public final Provider<PushDeepLinkViewModel> appStateViewModelProvider;

    public AppLockObserver_Factory(Provider<Application> appProvider, Provider<AppLockRepository> authRepositoryProvider, Provider<PushDeepLinkViewModel> appStateViewModelProvider) {
        this.appProvider = appProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.appStateViewModelProvider = appStateViewModelProvider;
    }

    public static AppLockObserver_Factory create(Provider<Application> appProvider, Provider<AppLockRepository> authRepositoryProvider, Provider<PushDeepLinkViewModel> appStateViewModelProvider) {
        return new AppLockObserver_Factory(appProvider, authRepositoryProvider, appStateViewModelProvider);
    }

    /**
     * The argument order must match AppLockObserver's constructor: application, then repository,
     * then view model.
     */
    public static AppLockObserver newInstance(Application application, AppLockRepository authRepository, PushDeepLinkViewModel appStateViewModel) {
        return new AppLockObserver(application, authRepository, appStateViewModel);
    }

    @Override
    public AppLockObserver get() {
        // Every get() pulls all three providers and builds a new observer.
        return newInstance((Application)this.appProvider.get(), (AppLockRepository)this.authRepositoryProvider.get(), (PushDeepLinkViewModel)this.appStateViewModelProvider.get());
    }
}
