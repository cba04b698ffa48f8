/*
 * Injects a ConfirmationFragment by taking a ChatManager from the provider and writing it to the
 * fragment's chat field. create wraps the provider, and injectChat does the write on its own.
 */
package unnamed;

import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of ConfirmationFragment.
 */
public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {
  public final Provider<ChatManager> chatProvider;

  public ConfirmationFragment_MembersInjector(Provider<ChatManager> chatProvider) {
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<ConfirmationFragment> create(Provider<ChatManager> chatProvider) {
    return new ConfirmationFragment_MembersInjector(chatProvider);
  }

  @Override
  public void injectMembers(ConfirmationFragment instance) {
    // A value is taken from the provider on each injection.
    injectChat(instance, chatProvider.get());
  }

  public static void injectChat(ConfirmationFragment instance, ChatManager chat) {
    instance.chat = chat;
  }
}
