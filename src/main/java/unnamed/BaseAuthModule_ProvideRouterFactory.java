/*
 * Dagger factory that supplies a Router by taking a NavigationHolder from its provider on each
 * get() and passing it to BaseAuthModule.provideRouter. A null result is rejected. The static
 * create and provideRouter methods let generated components build the factory or run the provision
 * without an instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthModule_ProvideRouterFactory implements Factory<Router> {
    
    public final BaseAuthModule module;
    public final Provider<NavigationHolder> sherpaProvider;

    public BaseAuthModule_ProvideRouterFactory(BaseAuthModule module, Provider<NavigationHolder> sherpaProvider) {
        this.module = module;
        this.sherpaProvider = sherpaProvider;
    }

    public static BaseAuthModule_ProvideRouterFactory create(BaseAuthModule module, Provider<NavigationHolder> sherpaProvider) {
        return new BaseAuthModule_ProvideRouterFactory(module, sherpaProvider);
    }

    public static Router provideRouter(BaseAuthModule module, NavigationHolder sherpa) {
        Router router = module.provideRouter(sherpa);
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    @Override
    public Router get() {
        // A new NavigationHolder is requested on every call, and nothing is cached here.
        return provideRouter(this.module, (NavigationHolder)this.sherpaProvider.get());
    }
}
