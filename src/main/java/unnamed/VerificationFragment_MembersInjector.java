/*
 * Dagger members injector for VerificationFragment that takes a view model factory and a
 * ChatManager from providers and writes both into the fragment.
 */
package unnamed;

import com.miralio.investments.presentation.payments.verification.VerificationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<ChatManager> chatProvider;

  public VerificationFragment_MembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<ChatManager> chatProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<VerificationFragment> create(
      Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<ChatManager> chatProvider) {
    return new VerificationFragment_MembersInjector(viewModelFactoryProvider, chatProvider);
  }

  public static void injectChat(VerificationFragment instance, ChatManager chat) {
    // This is assigned from another package, so the fragment's chat field must be public.
    instance.chat = chat;
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    // Both providers are queried on every injection, so their scoping decides whether instances
    // are shared. The factory is set before chat.
    FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectChat(instance, chatProvider.get());
  }
}
