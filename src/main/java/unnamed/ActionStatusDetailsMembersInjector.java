/*
 * Fills the dependency fields of an ActionStatusDetailsActivity from three providers given at
 * construction. The constructor and create take the providers in the order Android injector, view
 * model factory, chat, which differs from the field order, so callers must follow the parameter
 * list. injectMembers reads each provider on every call and assigns the Android injector, then the
 * view model factory, then chat.
 */
package unnamed;

import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActionStatusDetailsMembersInjector implements MembersInjector<ActionStatusDetailsActivity> {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<ChatManager> chatProvider;
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;

    public ActionStatusDetailsMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<ChatManager> chatProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.chatProvider = chatProvider;
    }

    public static MembersInjector<ActionStatusDetailsActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<ChatManager> chatProvider) {
        return new ActionStatusDetailsMembersInjector(androidInjectorProvider, viewModelFactoryProvider, chatProvider);
    }

    /**
     * Static, so the chat field can be set without an injector instance; the manager is stored as
     * given.
     */
    public static void injectChat(ActionStatusDetailsActivity actionStatusDetailsActivity, ChatManager chatManager) {
        actionStatusDetailsActivity.chat = chatManager;
    }

    @Override
    public void injectMembers(ActionStatusDetailsActivity actionStatusDetailsActivity) {
        // Each get() asks the provider again, so whether the activity receives a shared or a new
        // instance depends on that provider's binding.
        actionStatusDetailsActivity.androidInjector = this.androidInjectorProvider.get();
        // The view model factory goes through the shared BaseViewModelActivity_MembersInjector helper
        // rather than a direct field write.
        BaseViewModelActivity_MembersInjector.injectViewModelFactory(actionStatusDetailsActivity, this.viewModelFactoryProvider.get());
        injectChat(actionStatusDetailsActivity, this.chatProvider.get());
    }
}
