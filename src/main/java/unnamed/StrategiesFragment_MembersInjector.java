/*
 * Writes a ChatManager into StrategiesFragment's chat field. injectMembers takes one instance from
 * chatProvider per call and passes it to injectChat, which assigns the field directly.
 * StrategiesFragment lives in another package, so that field has to stay public for this
 * assignment to compile.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of StrategiesFragment.
 */
public final class StrategiesFragment_MembersInjector implements MembersInjector<StrategiesFragment> {
  public final Provider<ChatManager> chatProvider;

  public StrategiesFragment_MembersInjector(Provider<ChatManager> chatProvider) {
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<StrategiesFragment> create(Provider<ChatManager> chatProvider) {
    return new StrategiesFragment_MembersInjector(chatProvider);
  }

  @Override
  public void injectMembers(StrategiesFragment instance) {
    injectChat(instance, chatProvider.get());
  }

  public static void injectChat(StrategiesFragment instance, ChatManager chat) {
    instance.chat = chat;
  }
}
