package unnamed;

import android.app.Application;

import com.miralio.android.auth.presentation.congrats.CongratsFragment;
import com.miralio.android.auth.presentation.lockscreen.LockActivity;
import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment;
import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment;
import com.miralio.android.auth.presentation.login.LoginActivity;
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment;
import com.miralio.android.auth.presentation.personalinfo.PersonalInfoFragment;
import com.miralio.android.auth.presentation.registration.RegistrationFragment;
import com.miralio.android.auth.presentation.registration.country.CountryPickerFragment;
import com.miralio.android.auth.presentation.registration.signinwithaccount.SignInWithAccountFragment;
import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment;
import com.miralio.android.auth.presentation.signin.SignInFragment;
import com.miralio.integration.zendesk.chat.chat.ChatFragment;
import com.miralio.integration.zendesk.chat.intro.ChatIntroFragment;
import com.miralio.integration.zendesk.chat.languages.ChatLanguagesFragment;
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity;
import com.miralio.investments.AppContainer;
import com.miralio.investments.presentation.account.AccountScreenFragment;
import com.miralio.investments.presentation.boot.BootScreenFragment;
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity;
import com.miralio.investments.presentation.getstarted.GetStartedFragment;
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment;
import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity;
import com.miralio.investments.presentation.invitefriends.InviteFriendsActivity;
import com.miralio.investments.presentation.kyc.KycDetailsFragment;
import com.miralio.investments.presentation.kyc.KycFragment;
import com.miralio.investments.presentation.kyc.KycNotificationFragment;
import com.miralio.investments.presentation.kyc.KycStatusFragment;
import com.miralio.investments.presentation.main.MainFragment;
import com.miralio.investments.presentation.onboarding.OnBoardingFragment;
import com.miralio.investments.presentation.portfolio.PortfolioFragment;
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment;
import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment;
import com.miralio.investments.presentation.strategy.filters.FiltersFragment;
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;
import com.miralio.presentation.brick.InternetConnectionFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the app-wide providers. The nested chat subcomponent reads these public fields while it is
 * built and each time it injects, so every field it touches must already be assigned by then. A
 * field that is still null is captured as null during wiring, and ImmutableMap rejects it with a
 * NullPointerException when an injection map is built.
 */
public final class AppComponentImpl implements AppComponent2 {
  public Provider<Application> appProvider;

  public Provider<BindAppContainer.AppContainerSubcomponent.Factory> appContainerSubcomponentFactoryProvider;

  public Provider<BindInviteFriendsActivity.InviteFriendsActivitySubcomponent.Factory> inviteFriendsActivitySubcomponentFactoryProvider;

  public Provider<BindInternetConnectionFragment.InternetConnectionFragmentSubcomponent.Factory> internetConnectionFragmentSubcomponentFactoryProvider;

  public Provider<BindOnBoardingFragment.OnBoardingFragmentSubcomponent.Factory> onBoardingFragmentSubcomponentFactoryProvider;

  public Provider<BindFiltersFragment.FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;

  public Provider<BindKycFragment.KycFragmentSubcomponent.Factory> kycFragmentSubcomponentFactoryProvider;

  public Provider<BindKycStatusFragment.KycStatusFragmentSubcomponent.Factory> kycStatusFragmentSubcomponentFactoryProvider;

  public Provider<BindKycDetailsFragment.KycDetailsFragmentSubcomponent.Factory> kycDetailsFragmentSubcomponentFactoryProvider;

  public Provider<BindKycNotificationFragment.KycNotificationFragmentSubcomponent.Factory> kycNotificationFragmentSubcomponentFactoryProvider;

  public Provider<BindLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  public Provider<BindLockActivity.LockActivitySubcomponent.Factory> lockActivitySubcomponentFactoryProvider;

  public Provider<BindSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

  public Provider<BindRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

  public Provider<BindCountryPickerFragment.CountryPickerFragmentSubcomponent.Factory> countryPickerFragmentSubcomponentFactoryProvider;

  public Provider<BindSignInWithAccountFragment.SignInWithAccountFragmentSubcomponent.Factory> signInWithAccountFragmentSubcomponentFactoryProvider;

  public Provider<BindSetPassCodeFragment.SetPassCodeFragmentSubcomponent.Factory> setPassCodeFragmentSubcomponentFactoryProvider;

  public Provider<BindPinLockFragment.PinLockFragmentSubcomponent.Factory> pinLockFragmentSubcomponentFactoryProvider;

  public Provider<BindSetFingerprintFragment.SetFingerprintFragmentSubcomponent.Factory> setFingerprintFragmentSubcomponentFactoryProvider;

  public Provider<BindFingerprintDialogFragment.FingerprintDialogFragmentSubcomponent.Factory> fingerprintDialogFragmentSubcomponentFactoryProvider;

  public Provider<BindCongratsFragment.CongratsFragmentSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;

  public Provider<BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent.Factory> personalInfoFragmentSubcomponentFactoryProvider;

  public Provider<BindBootScreenFragment.BootScreenFragmentSubcomponent.Factory> bootScreenFragmentSubcomponentFactoryProvider;

  public Provider<BindMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  public Provider<BindAccountScreenFragment.AccountScreenFragmentSubcomponent.Factory> accountScreenFragmentSubcomponentFactoryProvider;

  public Provider<BindProgressDialogActivity.ProgressDialogActivitySubcomponent.Factory> progressDialogActivitySubcomponentFactoryProvider;

  public Provider<BindInvestmentStartFragment.InvestmentStartFragmentSubcomponent.Factory> investmentStartFragmentSubcomponentFactoryProvider;

  public Provider<BindGetStartedFragment.GetStartedFragmentSubcomponent.Factory> getStartedFragmentSubcomponentFactoryProvider;

  public Provider<BindCategoriesFragment.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;

  public Provider<BindInstrumentsFragment.InstrumentsFragmentSubcomponent.Factory> instrumentsFragmentSubcomponentFactoryProvider;

  public Provider<BindPortfolioFragment.PortfolioFragmentSubcomponent.Factory> portfolioFragmentSubcomponentFactoryProvider;

  public Provider<BindTransactionsFragment.TransactionsFragmentSubcomponent.Factory> transactionsFragmentSubcomponentFactoryProvider;

  public Provider<BindActionStatusDetailsActivity.ActionStatusDetailsActivitySubcomponent.Factory> actionStatusDetailsActivitySubcomponentFactoryProvider;

  public Provider<BindChatContainerActivity.ChatContainerActivitySubcomponent.Factory> chatContainerActivitySubcomponentFactoryProvider;

  public Provider<Repository> provideChatRepositoryProvider;

  public Provider<RemoteConfigApi> provideRemoteConfigApiProvider;

  public Provider<NavigationHolder> provideNavigationHolderProvider;

  public Provider<ChatModule.ChatConfigProvider> provideChatConfigProvider;

  /**
   * The AnalyticsViewModel provider. Every chat fragment subcomponent declares its own field with
   * this same name, so code in those classes must write AppComponentImpl.this.viewModelProvider to
   * reach this one.
   */
  public Provider<AnalyticsViewModel> viewModelProvider;

  public Provider<PartnerViewModel> partnershipViewModelProvider;

  public Provider<StateViewModel> viewModelProvider10;

  public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

  public Provider<AppViewModel> viewModelProvider12;

  public Provider<DashboardViewModel> viewModelProvider13;

  public Provider<InvestmentsViewModel> viewModelProvider14;

  public Provider<TransactionsViewModel> viewModelProvider15;

  public Provider<InvestmentActionViewModel> viewModelProvider16;

  public Provider<ConnectivityViewModel> viewModelProvider2;

  public Provider<AppStateViewModel> viewModelProvider3;

  public Provider<DepositViewModel> viewModelProvider4;

  public Provider<FilterViewModel> viewModelProvider5;

  public Provider<KycStatusViewModel> viewModelProvider6;

  public Provider<AuthViewModel> viewModelProvider7;

  public Provider<FeaturesViewModel> viewModelProvider8;

  public Provider<PortfolioViewModel> viewModelProvider9;

  // Subcomponent for the chat container activity and the chat fragments it hosts.
  public final class ChatContainerSubcomponentImpl implements BindChatContainerActivity.ChatContainerActivitySubcomponent {
    public Provider<BindChatFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    public Provider<BindChatIntroFragment.ChatIntroFragmentSubcomponent.Factory> chatIntroFragmentSubcomponentFactoryProvider;

    public Provider<BindChatLanguagesFragment.ChatLanguagesInjector.Factory> chatLanguagesFragmentSubcomponentFactoryProvider;

    public Provider<Router> provideChatRouterProvider;

    public Provider<ChatContainerViewModel> provideViewModelProvider;

    public ChatContainerSubcomponentImpl(ChatModule chatModuleParam,
        ChatContainerActivity chatContainerActivityParam) {
      initialize(chatModuleParam, chatContainerActivityParam);

    }

    private void initialize(final ChatModule chatModuleParam,
        final ChatContainerActivity chatContainerActivityParam) {
      // Each get() returns a new factory. The factories are inner classes, so every fragment
      // subcomponent they create is bound to this container instance and reads its router and
      // container view model providers.
      this.chatFragmentSubcomponentFactoryProvider = new Provider<BindChatFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public BindChatFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactoryImpl();
        }
      };
      this.chatIntroFragmentSubcomponentFactoryProvider = new Provider<BindChatIntroFragment.ChatIntroFragmentSubcomponent.Factory>() {
        @Override
        public BindChatIntroFragment.ChatIntroFragmentSubcomponent.Factory get() {
          return new ChatIntroFragmentSubcomponentFactoryImpl();
        }
      };
      this.chatLanguagesFragmentSubcomponentFactoryProvider = new Provider<BindChatLanguagesFragment.ChatLanguagesInjector.Factory>() {
        @Override
        public BindChatLanguagesFragment.ChatLanguagesInjector.Factory get() {
          return new ChatLanguagesFragmentSubcomponentFactoryImpl();
        }
      };
      // This must stay above the next assignment. The view model factory below receives the router
      // provider's current value, so swapping the two lines would pass null. The outer providers
      // read here and below are also taken as they stand at construction time.
      this.provideChatRouterProvider = ChatRouterFactory.create(chatModuleParam, AppComponentImpl.this.provideNavigationHolderProvider);
      // This is the ChatContainerViewModel provider. Each chat fragment's view model map reuses
      // this same provider object, so a fragment and its host activity resolve
      // ChatContainerViewModel through one provider.
      this.provideViewModelProvider = ProvideChatContainerViewModelFactory.create(chatModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, AppComponentImpl.this.provideRemoteConfigApiProvider, provideChatRouterProvider, AppComponentImpl.this.provideChatConfigProvider);
    }

    @Override
    public void inject(ChatContainerActivity chatContainerActivity) {
      injectChatContainerActivity(chatContainerActivity);
    }

    /**
     * Returns the instance so the calls can be chained. inject ignores the result.
     */
    @CanIgnoreReturnValue
    private ChatContainerActivity injectChatContainerActivity(
        ChatContainerActivity instance) {
      // A new dispatching injector and map are built on every injection. This injector is the one
      // whose map also lists the three chat fragment classes.
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      ViewModelActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
      // get() runs once per injection, so the activity receives whatever the navigation holder
      // provider returns at that moment.
      SherpaActivityInjector.injectSherpa(instance, AppComponentImpl.this.provideNavigationHolderProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class-name strings, is empty, so classes are resolved only by
      // their Class key. In dagger.android, injecting a class that is absent from the first map
      // throws IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // There are 36 entries. The first 33 bare names resolve to the outer component's fields,
      // because this class declares none of them; the last three are this subcomponent's chat
      // fragment factories. The expected size only presizes the builder, and a wrong number does
      // not break anything. A duplicate key makes build() throw IllegalArgumentException. The raw
      // (Provider) casts are needed because Java generics are invariant, so a Provider<X.Factory>
      // is not a Provider<AndroidInjector.Factory<?>>. The casts also mean the compiler never
      // checks that a key matches its provider.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36).put(AppContainer.class, (Provider) appContainerSubcomponentFactoryProvider).put(InviteFriendsActivity.class, (Provider) inviteFriendsActivitySubcomponentFactoryProvider).put(InternetConnectionFragment.class, (Provider) internetConnectionFragmentSubcomponentFactoryProvider).put(OnBoardingFragment.class, (Provider) onBoardingFragmentSubcomponentFactoryProvider).put(FiltersFragment.class, (Provider) filtersFragmentSubcomponentFactoryProvider).put(KycFragment.class, (Provider) kycFragmentSubcomponentFactoryProvider).put(KycStatusFragment.class, (Provider) kycStatusFragmentSubcomponentFactoryProvider).put(KycDetailsFragment.class, (Provider) kycDetailsFragmentSubcomponentFactoryProvider).put(KycNotificationFragment.class, (Provider) kycNotificationFragmentSubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(LockActivity.class, (Provider) lockActivitySubcomponentFactoryProvider).put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).put(CountryPickerFragment.class, (Provider) countryPickerFragmentSubcomponentFactoryProvider).put(SignInWithAccountFragment.class, (Provider) signInWithAccountFragmentSubcomponentFactoryProvider).put(SetPassCodeFragment.class, (Provider) setPassCodeFragmentSubcomponentFactoryProvider).put(PinLockFragment.class, (Provider) pinLockFragmentSubcomponentFactoryProvider).put(SetFingerprintFragment.class, (Provider) setFingerprintFragmentSubcomponentFactoryProvider).put(FingerprintDialogFragment.class, (Provider) fingerprintDialogFragmentSubcomponentFactoryProvider).put(CongratsFragment.class, (Provider) congratsFragmentSubcomponentFactoryProvider).put(PersonalInfoFragment.class, (Provider) personalInfoFragmentSubcomponentFactoryProvider).put(BootScreenFragment.class, (Provider) bootScreenFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider).put(AccountScreenFragment.class, (Provider) accountScreenFragmentSubcomponentFactoryProvider).put(ProgressDialogActivity.class, (Provider) progressDialogActivitySubcomponentFactoryProvider).put(InvestmentStartFragment.class, (Provider) investmentStartFragmentSubcomponentFactoryProvider).put(GetStartedFragment.class, (Provider) getStartedFragmentSubcomponentFactoryProvider).put(CategoriesFragment.class, (Provider) categoriesFragmentSubcomponentFactoryProvider).put(InstrumentsFragment.class, (Provider) instrumentsFragmentSubcomponentFactoryProvider).put(PortfolioFragment.class, (Provider) portfolioFragmentSubcomponentFactoryProvider).put(TransactionsFragment.class, (Provider) transactionsFragmentSubcomponentFactoryProvider).put(ActionStatusDetailsActivity.class, (Provider) actionStatusDetailsActivitySubcomponentFactoryProvider).put(ChatContainerActivity.class, (Provider) chatContainerActivitySubcomponentFactoryProvider).put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider).put(ChatIntroFragment.class, (Provider) chatIntroFragmentSubcomponentFactoryProvider).put(ChatLanguagesFragment.class, (Provider) chatLanguagesFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new factory and map are created per call.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends R6>, Provider<R6>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // There are 18 entries: the 17 app-level view model providers plus this subcomponent's
      // ChatContainerViewModel provider. The numbered field names do not follow key order
      // (viewModelProvider3 is AppStateViewModel, viewModelProvider2 is ConnectivityViewModel).
      // Because of the raw casts, the field types are the only guide to which provider goes under
      // which key.
      return ImmutableMap.<Class<? extends R6>, Provider<R6>>builderWithExpectedSize(18).put(AppStateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycStatusViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(FeaturesViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(DashboardViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AnalyticsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnerViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).build();
    }

    public final class ChatFragmentSubcomponentFactoryImpl implements BindChatFragment.ChatFragmentSubcomponent.Factory {
      @Override
      public BindChatFragment.ChatFragmentSubcomponent create(ChatFragment instance) {
        // A null fragment throws NullPointerException here, before any module or subcomponent is
        // created.
        Preconditions.checkNotNull(instance);
        // Each fragment instance gets its own new ChatFragmentModule.
        return new ChatFragmentSubcomponentImpl(new ChatFragmentModule(), instance);
      }
    }

    public final class ChatFragmentSubcomponentImpl implements BindChatFragment.ChatFragmentSubcomponent {
      /**
       * This shadows AppComponentImpl.viewModelProvider. Inside this class the bare name means
       * this ChatViewModel provider.
       */
      public Provider<ChatViewModel> viewModelProvider;

      public ChatFragmentSubcomponentImpl(ChatFragmentModule chatFragmentModuleParam,
          ChatFragment chatFragmentParam) {

        initialize(chatFragmentModuleParam, chatFragmentParam);
      }

      private void initialize(final ChatFragmentModule chatFragmentModuleParam,
          final ChatFragment chatFragmentParam) {
        // provideChatRouterProvider is the enclosing container's field. So every chat fragment
        // created through one container shares the router provider built for that container's
        // activity.
        this.viewModelProvider = ProvideChatViewModelFactory.create(chatFragmentModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, provideChatRouterProvider);
      }

      @Override
      public void inject(ChatFragment chatFragment) {
        injectChatFragment(chatFragment);
      }

      @CanIgnoreReturnValue
      private ChatFragment injectChatFragment(ChatFragment instance) {
        // Only the view model factory is injected here. Unlike the container activity, the
        // fragment gets no androidInjector.
        ViewModelFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private Map<Class<? extends R6>, Provider<R6>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // There are 19 entries: the container's 18 plus ChatViewModel mapped to this
        // subcomponent's own field. The bare provideViewModelProvider resolves to the enclosing
        // container's ChatContainerViewModel provider, and the bare viewModelProvider resolves to
        // this class's field.
        return ImmutableMap.<Class<? extends R6>, Provider<R6>>builderWithExpectedSize(19).put(AppStateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycStatusViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(FeaturesViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(DashboardViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AnalyticsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnerViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).put(ChatViewModel.class, (Provider) viewModelProvider).build();
      }
    }

    public final class ChatIntroFragmentSubcomponentFactoryImpl implements BindChatIntroFragment.ChatIntroFragmentSubcomponent.Factory {
      @Override
      public BindChatIntroFragment.ChatIntroFragmentSubcomponent create(ChatIntroFragment instance) {
        // A null fragment throws NullPointerException before the module is created.
        Preconditions.checkNotNull(instance);
        return new ChatIntroFragmentSubcomponentImpl(new ChatIntroModule(), instance);
      }
    }

    public final class ChatIntroFragmentSubcomponentImpl implements BindChatIntroFragment.ChatIntroFragmentSubcomponent {
      /**
       * This shadows AppComponentImpl.viewModelProvider in the same way as the chat fragment's
       * field does.
       */
      public Provider<ChatIntroViewModel> viewModelProvider;

      public ChatIntroFragmentSubcomponentImpl(ChatIntroModule chatIntroModuleParam,
          ChatIntroFragment chatIntroFragmentParam) {

        initialize(chatIntroModuleParam, chatIntroFragmentParam);
      }

      private void initialize(final ChatIntroModule chatIntroModuleParam,
          final ChatIntroFragment chatIntroFragmentParam) {
        // Uses the enclosing container's router provider, so this fragment shares routing with the
        // other chat fragments under the same activity.
        this.viewModelProvider = ProvideChatIntroViewModelFactory.create(chatIntroModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, provideChatRouterProvider);
      }

      @Override
      public void inject(ChatIntroFragment chatIntroFragment) {
        injectChatIntroFragment(chatIntroFragment);
      }

      @CanIgnoreReturnValue
      private ChatIntroFragment injectChatIntroFragment(ChatIntroFragment instance) {
        ViewModelFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private Map<Class<? extends R6>, Provider<R6>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 18 shared entries plus ChatIntroViewModel. Bare names resolve to this class first
        // and then to the enclosing container.
        return ImmutableMap.<Class<? extends R6>, Provider<R6>>builderWithExpectedSize(19).put(AppStateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycStatusViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(FeaturesViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(DashboardViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AnalyticsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnerViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).put(ChatIntroViewModel.class, (Provider) viewModelProvider).build();
      }
    }

    /**
     * This type is named ChatLanguagesInjector rather than a ...Subcomponent type. It follows the
     * same pattern as the other two chat fragment factories.
     */
    public final class ChatLanguagesFragmentSubcomponentFactoryImpl implements BindChatLanguagesFragment.ChatLanguagesInjector.Factory {
      @Override
      public BindChatLanguagesFragment.ChatLanguagesInjector create(ChatLanguagesFragment instance) {
        // A null fragment throws NullPointerException before the module is created.
        Preconditions.checkNotNull(instance);
        return new ChatLanguagesFragmentSubcomponentImpl(new ChatLanguagesModule(), instance);
      }
    }

    public final class ChatLanguagesFragmentSubcomponentImpl implements BindChatLanguagesFragment.ChatLanguagesInjector {
      /**
       * This shadows AppComponentImpl.viewModelProvider. Here the bare name means the
       * ChatLanguagesViewModel provider.
       */
      public Provider<ChatLanguagesViewModel> viewModelProvider;

      public ChatLanguagesFragmentSubcomponentImpl(ChatLanguagesModule chatLanguagesModuleParam,
          ChatLanguagesFragment chatLanguagesFragmentParam) {

        initialize(chatLanguagesModuleParam, chatLanguagesFragmentParam);
      }

      private void initialize(final ChatLanguagesModule chatLanguagesModuleParam,
          final ChatLanguagesFragment chatLanguagesFragmentParam) {
        // Like the other chat fragments, this reads the enclosing container's router provider at
        // construction time.
        this.viewModelProvider = ProvideViewModelFactory.create(chatLanguagesModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, provideChatRouterProvider);
      }

      @Override
      public void inject(ChatLanguagesFragment chatLanguagesFragment) {
        injectChatLanguagesFragment(chatLanguagesFragment);
      }

      @CanIgnoreReturnValue
      private ChatLanguagesFragment injectChatLanguagesFragment(
          ChatLanguagesFragment instance) {
        ViewModelFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private Map<Class<? extends R6>, Provider<R6>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 18 shared entries plus ChatLanguagesViewModel mapped to this subcomponent's
        // provider, for 19 in total.
        return ImmutableMap.<Class<? extends R6>, Provider<R6>>builderWithExpectedSize(19).put(AppStateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycStatusViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(FeaturesViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(DashboardViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AnalyticsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnerViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).put(ChatLanguagesViewModel.class, (Provider) viewModelProvider).build();
      }
    }
  }

  /**
   * Entry point for the chat container subcomponent. Each activity instance gets a new ChatModule,
   * and therefore its own router provider and container view model provider. Two container
   * activities never share them.
   */
  public final class ChatActivitySubcomponentFactory implements BindChatContainerActivity.ChatContainerActivitySubcomponent.Factory {
    @Override
    public BindChatContainerActivity.ChatContainerActivitySubcomponent create(ChatContainerActivity instance) {
      // A null activity throws NullPointerException before any wiring happens.
      Preconditions.checkNotNull(instance);
      return new ChatContainerSubcomponentImpl(new ChatModule(), instance);
    }
  }
}
