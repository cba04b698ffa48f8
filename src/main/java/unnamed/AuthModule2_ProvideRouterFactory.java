package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule2_ProvideRouterFactory implements Factory<Router> {
    
    public final AuthModule2 module;
    public final Provider<NavigationHolder> sherpaProvider;

    public AuthModule2_ProvideRouterFactory(AuthModule2 module, Provider<NavigationHolder> sherpaProvider) {
        this.module = module;
        this.sherpaProvider = sherpaProvider;
    }

    public static AuthModule2_ProvideRouterFactory create(AuthModule2 module, Provider<NavigationHolder> sherpaProvider) {
        return new AuthModule2_ProvideRouterFactory(module, sherpaProvider);
    }

    public static Router provideRouter(AuthModule2 module, NavigationHolder sherpa) {
        Router router = module.provideRouter(sherpa);
        // Dagger's contract: this provider may not yield null, so a null result fails here instead
        // of later at the injection site.
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    @Override
    public Router get() {
        // The provider is resolved on every get(), and nothing is cached between calls.
        return provideRouter(this.module, (NavigationHolder)this.sherpaProvider.get());
    }
}
