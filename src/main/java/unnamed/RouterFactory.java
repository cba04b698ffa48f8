package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterFactory implements Factory<Router> {
    
    public final AuthModule2 module;
    public final Provider<NavigationHolder> sherpaProvider;

    public RouterFactory(AuthModule2 module, Provider<NavigationHolder> sherpaProvider) {
        this.module = module;
        this.sherpaProvider = sherpaProvider;
    }

    public static RouterFactory create(AuthModule2 module, Provider<NavigationHolder> sherpaProvider) {
        return new RouterFactory(module, sherpaProvider);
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
