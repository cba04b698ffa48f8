/*
 * Fills WebPaymentFragment's chat field with a ChatManager from the provider; injectMembers reads
 * the provider again on every call.
 */
package unnamed;

import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of WebPaymentFragment.
 */
public final class WebPaymentFragment_MembersInjector implements MembersInjector<WebPaymentFragment> {
  public final Provider<ChatManager> chatProvider;

  public WebPaymentFragment_MembersInjector(Provider<ChatManager> chatProvider) {
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<WebPaymentFragment> create(Provider<ChatManager> chatProvider) {
    return new WebPaymentFragment_MembersInjector(chatProvider);
  }

  @Override
  public void injectMembers(WebPaymentFragment instance) {
    injectChat(instance, chatProvider.get());
  }

  /**
   * Writes the field directly from another package, so chat must stay public. The method is static
   * so that a component can inject without an injector object.
   */
  public static void injectChat(WebPaymentFragment instance, ChatManager chat) {
    instance.chat = chat;
  }
}
