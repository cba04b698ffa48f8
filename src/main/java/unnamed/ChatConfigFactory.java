/*
 * Supplies a ChatModule.ChatConfigProvider for dependency injection by asking the AnalyticsModule
 * to build it from a PushDeepLinkViewModel. get() takes a view model from its provider on every
 * call and passes it on.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConfigFactory implements Factory<ChatModule.ChatConfigProvider> {
    public final AnalyticsModule module;

    public final Provider<PushDeepLinkViewModel> viewModelProvider;

    public ChatConfigFactory(AnalyticsModule module,
                             Provider<PushDeepLinkViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ChatModule.ChatConfigProvider get() {
        return provideChatConfig(module, viewModelProvider.get());
    }

    public static ChatConfigFactory create(AnalyticsModule module,
                                           Provider<PushDeepLinkViewModel> viewModelProvider) {
        return new ChatConfigFactory(module, viewModelProvider);
    }

    /**
     * Static so callers can build the config without a factory instance.
     * Preconditions.checkNotNull throws a NullPointerException with this message if the module
     * returns null.
     */
    public static ChatModule.ChatConfigProvider provideChatConfig(AnalyticsModule instance,
                                                                  PushDeepLinkViewModel viewModel) {
        return Preconditions.checkNotNull(instance.provideChatConfig(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
