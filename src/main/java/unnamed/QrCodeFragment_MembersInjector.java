/*
 * Writes a ChatManager into a QrCodeFragment's chat field, either via injectMembers, which pulls
 * one from the held provider, or via static injectChat for an instance already in hand.
 */
package unnamed;

import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of QrCodeFragment.
 */
public final class QrCodeFragment_MembersInjector implements MembersInjector<QrCodeFragment> {
  public final Provider<ChatManager> chatProvider;

  public QrCodeFragment_MembersInjector(Provider<ChatManager> chatProvider) {
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<QrCodeFragment> create(Provider<ChatManager> chatProvider) {
    return new QrCodeFragment_MembersInjector(chatProvider);
  }

  @Override
  public void injectMembers(QrCodeFragment instance) {
    // The provider is asked again on every injection rather than once.
    injectChat(instance, chatProvider.get());
  }

  public static void injectChat(QrCodeFragment instance, ChatManager chat) {
    instance.chat = chat;
  }
}
