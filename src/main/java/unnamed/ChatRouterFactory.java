package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRouterFactory implements Factory<Router2> {
    public final ChatModule module;
    public final Provider<Sherpa> sherpaProvider;

    public ChatRouterFactory(ChatModule module, Provider<Sherpa> provider) {
        this.module = module;
        this.sherpaProvider = provider;
    }

    public static ChatRouterFactory create(ChatModule module, Provider<Sherpa> provider) {
        return new ChatRouterFactory(module, provider);
    }

    /**
     * Bypasses the provider and calls the module with the given value directly.
     */
    public static Router2 provideChatRouter(ChatModule module, Sherpa sherpa) {
        Router2 router = module.provideChatRouter(sherpa);
        // A null router fails here with this message, so a null never reaches callers.
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    @Override
    public Router2 get() {
        // The provider is resolved again on each get call.
        return provideChatRouter(module, sherpaProvider.get());
    }
}
