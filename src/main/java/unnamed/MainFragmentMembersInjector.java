/*
 * Dagger members injector for MainFragment that sets its view model factory, auth flow, chat
 * manager and FAQ from four providers. It calls each provider's get once per injectMembers call.
 * The view model factory is set through FragmentViewModelInjector's static helper; the other three
 * are set by the static setters here, which write the fragment's fields directly.
 */
package unnamed;

import com.miralio.investments.presentation.main.MainFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<AuthFlow> authManagerProvider;

  public final Provider<ChatManager> chatProvider;

  public final Provider<Faq> faqProvider;

  public MainFragmentMembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<AuthFlow> authManagerProvider, Provider<ChatManager> chatProvider, Provider<Faq> faqProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.chatProvider = chatProvider;
    this.faqProvider = faqProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<AuthFlow> authManagerProvider, Provider<ChatManager> chatProvider, Provider<Faq> faqProvider) {
    return new MainFragmentMembersInjector(viewModelFactoryProvider, authManagerProvider, chatProvider, faqProvider);
  }

  /**
   * Injection order is fixed: view model factory first, then the auth manager, chat and FAQ.
   */
  public void injectMembers(MainFragment instance) {
    FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectChat(instance, chatProvider.get());
    injectFaq(instance, faqProvider.get());
  }

  /**
   * Public and static, so a caller can set the field without building an injector.
   */
  public static void injectAuthManager(MainFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }

  public static void injectChat(MainFragment instance, ChatManager chat) {
    instance.chat = chat;
  }

  public static void injectFaq(MainFragment instance, Faq faq) {
    instance.faq = faq;
  }
}
