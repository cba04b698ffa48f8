/*
 * Dagger members injector that fills a PaymentsListFragment's dependencies. injectMembers takes a
 * value from each of its two providers, passes the view model factory to FragmentViewModelInjector
 * and then sets the chat field directly.
 */
package unnamed;

import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment;

import dagger.MembersInjector;

public final class PaymentsListFragmentMembersInjector implements MembersInjector<PaymentsListFragment> {
    public final javax.inject.Provider<ViewModelFactory9> viewModelFactoryProvider;

    public final javax.inject.Provider<ChatManager> chatProvider;

    public PaymentsListFragmentMembersInjector(javax.inject.Provider<ViewModelFactory9> viewModelFactoryProvider, javax.inject.Provider<ChatManager> chatProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.chatProvider = chatProvider;
    }

    public static MembersInjector<PaymentsListFragment> create(javax.inject.Provider<ViewModelFactory9> viewModelFactoryProvider, javax.inject.Provider<ChatManager> chatProvider) {
        return new PaymentsListFragmentMembersInjector(viewModelFactoryProvider, chatProvider);
    }

    /**
     * Static so it can set chat without a provider; because it writes the field directly, chat
     * must be reachable from this package.
     */
    public static void injectChat(PaymentsListFragment instance, ChatManager chat) {
        instance.chat = chat;
    }

    @Override
    public void injectMembers(PaymentsListFragment instance) {
        // The view model factory is injected before chat, and both providers are read on every
        // call.
        FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectChat(instance, chatProvider.get());
    }
}
