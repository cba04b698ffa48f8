/*
 * injectMembers resolves the ChatManager provider on each call and hands the instance to
 * injectChat, which writes it straight into the fragment's chat field. The static injectChat also
 * lets a caller set the field with a ChatManager already in hand, without a provider.
 */
package unnamed;

import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of PdfPaymentFragment.
 */
public final class PdfPaymentFragment_MembersInjector implements MembersInjector<PdfPaymentFragment> {
  public final Provider<ChatManager> chatProvider;

  public PdfPaymentFragment_MembersInjector(Provider<ChatManager> chatProvider) {
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<PdfPaymentFragment> create(Provider<ChatManager> chatProvider) {
    return new PdfPaymentFragment_MembersInjector(chatProvider);
  }

  @Override
  public void injectMembers(PdfPaymentFragment instance) {
    injectChat(instance, chatProvider.get());
  }

  public static void injectChat(PdfPaymentFragment instance, ChatManager chat) {
    // A plain field write, so the field must be reachable from this package.
    instance.chat = chat;
  }
}
