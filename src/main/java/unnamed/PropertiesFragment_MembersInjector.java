/*
 * Writes a ChatManager into a PropertiesFragment's chat field, either via injectMembers, which
 * pulls one from the held provider, or via static injectChat for an instance already in hand.
 */
package unnamed;

import com.miralio.investments.presentation.payments.properties.PropertiesFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of PropertiesFragment.
 */
public final class PropertiesFragment_MembersInjector implements MembersInjector<PropertiesFragment> {
  public final Provider<ChatManager> chatProvider;

  public PropertiesFragment_MembersInjector(Provider<ChatManager> chatProvider) {
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<PropertiesFragment> create(Provider<ChatManager> chatProvider) {
    return new PropertiesFragment_MembersInjector(chatProvider);
  }

  @Override
  public void injectMembers(PropertiesFragment instance) {
    // Asks the provider anew on each injection; the fragment gets whatever it returns then.
    injectChat(instance, chatProvider.get());
  }

  public static void injectChat(PropertiesFragment instance, ChatManager chat) {
    instance.chat = chat;
  }
}
