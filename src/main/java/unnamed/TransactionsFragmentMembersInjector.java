/*
 * Dagger members injector that fills a TransactionsFragment's view model factory, auth manager and
 * chat fields from three providers. create builds it from those providers. injectMembers asks each
 * provider for an instance at injection time and writes it through the static inject helpers,
 * which can also be called on their own.
 */
package unnamed;

import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFragmentMembersInjector implements MembersInjector<TransactionsFragment> {
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;
    public final Provider<AuthFlow> authManagerProvider;
    public final Provider<ChatManager> chatProvider;

    public TransactionsFragmentMembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider,
                                               Provider<AuthFlow> authManagerProvider,
                                               Provider<ChatManager> chatProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.authManagerProvider = authManagerProvider;
        this.chatProvider = chatProvider;
    }

    public static MembersInjector<TransactionsFragment> create(Provider<ViewModelFactory9> viewModelFactoryProvider,
                                                               Provider<AuthFlow> authManagerProvider,
                                                               Provider<ChatManager> chatProvider) {
        return new TransactionsFragmentMembersInjector(viewModelFactoryProvider, authManagerProvider, chatProvider);
    }

    @Override
    public void injectMembers(TransactionsFragment transactionsFragment) {
        // The view model factory goes through FragmentViewModelInjector, and the other two go
        // through this class's helpers. Each get() runs once per injection, so the provider's own
        // scoping decides whether instances are shared.
        FragmentViewModelInjector.injectViewModelFactory(transactionsFragment, viewModelFactoryProvider.get());
        TransactionsFragmentMembersInjector.injectAuthManager(transactionsFragment, authManagerProvider.get());
        TransactionsFragmentMembersInjector.injectChat(transactionsFragment, chatProvider.get());
    }

    /**
     * Writes the field directly, so authManager must be accessible from this package.
     */
    public static void injectAuthManager(TransactionsFragment transactionsFragment, AuthFlow authManager) {
        transactionsFragment.authManager = authManager;
    }

    public static void injectChat(TransactionsFragment transactionsFragment, ChatManager chat) {
        transactionsFragment.chat = chat;
    }
}
