/*
 * Fills the injected fields of an AppContainer from five providers. injectMembers calls get on
 * each provider once per call, assigns androidInjector itself, and hands the view-model factory
 * and the navigation holder to the static helpers of BaseViewModelActivity_MembersInjector and
 * BaseSherpaFragment_MembersInjector. The two remaining fields are set through this class's own
 * static helpers. create only wraps the constructor, and the static helpers can be called alone to
 * set a single field.
 */
package unnamed;

import com.miralio.investments.AppContainer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppContainerMembersInjector implements
        MembersInjector<AppContainer>
{
    /**
     * The provider names do not match what they supply: sherpaProvider yields a NavigationHolder
     * and messagingManagerProvider yields a RetentionCampaignScheduler.
     */
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;
    public final Provider<NavigationHolder> sherpaProvider;
    public final Provider<RetentionCampaignScheduler> messagingManagerProvider;
    public final Provider<AuthViewModel> authViewModelProvider;

    public AppContainerMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                       Provider<ViewModelFactory9> viewModelFactoryProvider,
                                       Provider<NavigationHolder> sherpaProvider,
                                       Provider<RetentionCampaignScheduler> messagingManagerProvider,
                                       Provider<AuthViewModel> authViewModelProvider)
    {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.sherpaProvider = sherpaProvider;
        this.messagingManagerProvider = messagingManagerProvider;
        this.authViewModelProvider = authViewModelProvider;
    }

    @Override
    public void injectMembers(AppContainer instance)
    {
        // Each call asks every provider again, so whether the instance gets shared or fresh
        // objects depends only on the providers' own scoping.
        instance.androidInjector = androidInjectorProvider.get();
        BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseSherpaFragment_MembersInjector.injectSherpa(instance, sherpaProvider.get());
        injectMessagingManager(instance, messagingManagerProvider.get());
        injectAuthViewModel(instance, authViewModelProvider.get());
    }

    public static MembersInjector<AppContainer> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                       Provider<ViewModelFactory9> viewModelFactoryProvider,
                                                       Provider<NavigationHolder> sherpaProvider,
                                                       Provider<RetentionCampaignScheduler> messagingManagerProvider,
                                                       Provider<AuthViewModel> authViewModelProvider)
    {
        return new AppContainerMembersInjector(androidInjectorProvider,
                viewModelFactoryProvider,
                sherpaProvider,
                messagingManagerProvider,
                authViewModelProvider);
    }

    /**
     * Plain field assignment with no null check; a null argument leaves the field null.
     */
    public static void injectAuthViewModel(AppContainer instance, AuthViewModel authViewModel)
    {
        instance.authViewModel = authViewModel;
    }

    public static void injectMessagingManager(AppContainer instance, RetentionCampaignScheduler messagingManager)
    {
        instance.messagingManager = messagingManager;
    }
}
