package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModule2_ChatFactory implements Factory<ChatManager> {
  public final ChatModule2 module;
  public final Provider<Application> appProvider;

  public ChatModule2_ChatFactory(ChatModule2 module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ChatManager get() {
    return chat(module, appProvider.get());
  }

  public static ChatModule2_ChatFactory create(ChatModule2 module, Provider<Application> appProvider) {
    return new ChatModule2_ChatFactory(module, appProvider);
  }

  public static ChatManager chat(ChatModule2 instance, Application app) {
    return Preconditions.checkNotNull(instance.chat(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
