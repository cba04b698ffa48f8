/*
 * Writes a ChatManager into a RefundsFragment's chat field, either via injectMembers, which pulls
 * one from the held provider, or via static injectChat for an instance already in hand.
 */
package unnamed;

import com.miralio.investments.presentation.payments.refunds.RefundsFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of RefundsFragment.
 */
public final class RefundsFragment_MembersInjector implements MembersInjector<RefundsFragment> {
  public final Provider<ChatManager> chatProvider;

  public RefundsFragment_MembersInjector(Provider<ChatManager> chatProvider) {
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<RefundsFragment> create(Provider<ChatManager> chatProvider) {
    return new RefundsFragment_MembersInjector(chatProvider);
  }

  @Override
  public void injectMembers(RefundsFragment instance) {
    // The provider is asked again on every injection rather than once.
    injectChat(instance, chatProvider.get());
  }

  public static void injectChat(RefundsFragment instance, ChatManager chat) {
    instance.chat = chat;
  }
}
