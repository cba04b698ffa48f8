/*
 * Produces the ChatManager binding by passing the Application from its provider to
 * ChatManagerModule.chat, which builds a ChatManagerImpl. The provider is resolved on each get(),
 * and a null module result throws NullPointerException.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatManagerModule_ChatFactory implements Factory<ChatManager> {
  public final ChatManagerModule module;
  public final Provider<Application> appProvider;

  public ChatManagerModule_ChatFactory(ChatManagerModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ChatManager get() {
    return chat(module, appProvider.get());
  }

  public static ChatManagerModule_ChatFactory create(ChatManagerModule module, Provider<Application> appProvider) {
    return new ChatManagerModule_ChatFactory(module, appProvider);
  }

  /**
   * Static form of get() for callers that already have the Application.
   */
  public static ChatManager chat(ChatManagerModule instance, Application app) {
    return Preconditions.checkNotNull(instance.chat(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
