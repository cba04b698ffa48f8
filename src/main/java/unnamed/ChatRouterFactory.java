/*
 * Dagger factory that produces a Router by asking ChatModule to build one from a NavigationHolder.
 * get pulls the holder from its provider on every call and delegates to the static
 * provideChatRouter. That method throws with the given message if the module returns null, because
 * the binding is not declared nullable.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRouterFactory implements Factory<Router> {
    public final ChatModule module;
    public final Provider<NavigationHolder> sherpaProvider;

    public ChatRouterFactory(ChatModule module, Provider<NavigationHolder> provider) {
        this.module = module;
        this.sherpaProvider = provider;
    }

    public static ChatRouterFactory create(ChatModule module, Provider<NavigationHolder> provider) {
        return new ChatRouterFactory(module, provider);
    }

    public static Router provideChatRouter(ChatModule module, NavigationHolder sherpa) {
        Router router = module.provideChatRouter(sherpa);
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    @Override
    public Router get() {
        return provideChatRouter(module, sherpaProvider.get());
    }
}
