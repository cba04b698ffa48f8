/*
 * Fills three injectable fields of an InvestmentDetailsFragment: the view-model factory, the child
 * injector and the ChatManager. Each value is taken from its provider at injection time.
 * injectMembers sets them in a fixed order, so the fragment cannot rely on these fields before it
 * runs.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InvestmentDetailsFragmentMembersInjector implements MembersInjector<InvestmentDetailsFragment> {
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;

    public final Provider<DispatchingAndroidInjector<Object>> childInjectorProvider;

    public final Provider<ChatManager> chatProvider;

    public InvestmentDetailsFragmentMembersInjector(
            Provider<ViewModelFactory9> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Object>> childInjectorProvider,
            Provider<ChatManager> chatProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.childInjectorProvider = childInjectorProvider;
        this.chatProvider = chatProvider;
    }

    public static MembersInjector<InvestmentDetailsFragment> create(
            Provider<ViewModelFactory9> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Object>> childInjectorProvider,
            Provider<ChatManager> chatProvider) {
        return new InvestmentDetailsFragmentMembersInjector(
                viewModelFactoryProvider, childInjectorProvider, chatProvider);
    }

    @Override
    public void injectMembers(InvestmentDetailsFragment instance) {
        // The first two fields are set through the static methods of other injector classes rather
        // than assigned here.
        FragmentViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        InjectingFragment_MembersInjector.injectChildInjector(instance, childInjectorProvider.get());
        injectChat(instance, chatProvider.get());
    }

    /**
     * Static so other code can set just the chat field. It assigns the field directly, so chat
     * must not be private.
     */
    public static void injectChat(InvestmentDetailsFragment instance, ChatManager chat) {
        instance.chat = chat;
    }
}
