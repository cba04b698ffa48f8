/*
 * Fills the dependency fields of an account fragment after the fragment is constructed, acting as
 * a Dagger members injector. The four providers are stored at construction, and nothing is
 * resolved until injectMembers runs. Each call then takes one value from each provider and hands
 * it to a static setter. The static setters can also be called on their own when the values are
 * already at hand.
 */
package unnamed;

import com.miralio.investments.presentation.account.AccountScreenFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects four fields. The view model factory is set through FragmentViewModelInjector, and the other
 * three are set directly.
 */
public final class AccountScreenFragmentMembersInjector implements MembersInjector<AccountScreenFragment> {
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;
    public final Provider<ChatManager> chatProvider;
    public final Provider<Faq> faqProvider;
    public final Provider<AuthManager> authManagerProvider;

    public AccountScreenFragmentMembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider,
                                                Provider<ChatManager> chatProvider,
                                                Provider<Faq> faqProvider,
                                                Provider<AuthManager> authManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.chatProvider = chatProvider;
        this.faqProvider = faqProvider;
        this.authManagerProvider = authManagerProvider;
    }

    /**
     * Static counterpart of the constructor; the providers it keeps are read only later, when
     * injectMembers is called.
     */
    public static MembersInjector<AccountScreenFragment> create(Provider<ViewModelFactory9> viewModelFactoryProvider,
                                                                Provider<ChatManager> chatProvider,
                                                                Provider<Faq> faqProvider,
                                                                Provider<AuthManager> authManagerProvider) {
        return new AccountScreenFragmentMembersInjector(viewModelFactoryProvider, chatProvider, faqProvider, authManagerProvider);
    }

    /**
     * Plain field write with no null check, so whatever the provider returned, including null,
     * ends up on the fragment.
     */
    public static void injectChat(AccountScreenFragment fragment, ChatManager chat) {
        fragment.chat = chat;
    }

    public static void injectFaq(AccountScreenFragment fragment, Faq faq) {
        fragment.faq = faq;
    }

    public static void injectAuthManager(AccountScreenFragment fragment, AuthManager authManager) {
        fragment.authManager = authManager;
    }

    @Override
    public void injectMembers(AccountScreenFragment fragment) {
        // Each provider is asked once per injection. The view model factory is set first through
        // the shared helper, then the three direct writes follow in a fixed order.
        FragmentViewModelInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        injectChat(fragment, chatProvider.get());
        injectFaq(fragment, faqProvider.get());
        injectAuthManager(fragment, authManagerProvider.get());
    }
}
