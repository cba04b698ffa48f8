package unnamed;
import com.miralio.android.auth.presentation.lockscreen.LockActivity;
import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment;
import com.miralio.android.auth.presentation.signin.SignInFragment;
import com.miralio.investments.presentation.investment.details.rate.RateUsTrickyDialogFragment;
import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment;
import com.miralio.investments.presentation.invitefriends.InviteFriendsActivity;
import com.miralio.investments.presentation.portfolio.PortfolioFragment;
import com.miralio.investments.presentation.portfolio.payment.PortfolioPaymentFragment;
import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment;
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment;
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment;
import com.miralio.investments.presentation.wallet.WalletFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

import unnamed.AppContainerBindings.AppContainerSubcomponent;
import unnamed.HintDialogFragmentBindings.HintDialogFragmentSubcomponent;
import unnamed.HintDialogFragmentBindings.HintDialogFragmentSubcomponent.HintDialogFragmentSubcomponentFactory;
import unnamed.InviteFriendsActivityBindings.InviteFriendsSubcomponentBuilder;
import unnamed.InviteFriendsActivityBindings.InviteFriendsSubcomponentBuilder.InviteFriendsSubcomponentFactory;
import unnamed.LockActivityBindings.LockActivitySubcomponent;
import unnamed.LockActivityBindings.LockActivitySubcomponent.LockActivitySubcomponentFactory;
import unnamed.PinLockFragmentBindings.PinLockFragmentSubcomponentBuilder;
import unnamed.PinLockFragmentBindings.PinLockFragmentSubcomponentBuilder.PinLockFragmentSubcomponentFactory;
import unnamed.PortfolioFragmentBindings.PortfolioFragmentSubcomponentBuilder;
import unnamed.PortfolioFragmentBindings.PortfolioFragmentSubcomponentBuilder.PortfolioFragmentSubcomponentBuilderFactory;
import unnamed.PortfolioPaymentFragmentBindings.PortfolioPaymentInjector;
import unnamed.PortfolioPaymentFragmentBindings.PortfolioPaymentInjector.PortfolioPaymentInjectorFactory;
import unnamed.PortfolioTabsFragmentBindings.PortfolioTabsFragmentInjector;
import unnamed.RateUsFeedbackFragmentBindings.RateUsFeedbackSubcomponent;
import unnamed.RateUsFeedbackFragmentBindings.RateUsFeedbackSubcomponent.RateUsFeedbackSubcomponentFactory;
import unnamed.RateUsTrickyDialogFragmentBindings.RateUsTrickyDialogSubcomponent;
import unnamed.RateUsTrickyDialogFragmentBindings.RateUsTrickyDialogSubcomponent.RateUsTrickyDialogSubcomponentBuilder;
import unnamed.SignInFragmentBindings.SignInSubcomponent;
import unnamed.SignInFragmentBindings.SignInSubcomponent.SignInSubcomponentFactory;
import unnamed.StopInvestmentFragmentBindings.StopInvestmentSubcomponent;
import unnamed.StopInvestmentFragmentBindings.StopInvestmentSubcomponent.StopInvestmentSubcomponentFactory;
import unnamed.WalletFragmentBindings.WalletFragmentInjector;
import unnamed.WalletFragmentBindings.WalletFragmentInjector.WalletFragmentInjectorFactory;

/**
 * Root component. The public provider fields are read directly by the nested screen subcomponents
 * when they build their view-model maps. They must all be assigned before any screen is injected,
 * because ImmutableMap rejects a null value in put().
 */
public final class AppComponentImpl implements AppComponent2 {
  public Provider<AppPreferences3> appStateProvider;

  public Provider<Navigator2> provideMainRouterProvider;

  public Provider<InvestmentsService> provideInvestmentRepositoryProvider;

  public Provider<UserPreferences> provideSettingsRepositoryProvider;

  public Provider<Faq> faqProvider;

  public Provider<BalanceRepository> provideBalanceRepositoryProvider;

  /**
   * Every screen subcomponent that declares its own viewModelProvider shadows this field, so those
   * classes reach it only as AppComponentImpl.this.viewModelProvider. A bare viewModelProvider
   * there means the screen's own view model.
   */
  public Provider<AppsFlyerViewModel> viewModelProvider;

  /**
   * StopInvestmentFragmentImpl also declares a viewModelProvider2, so it must qualify this one
   * with AppComponentImpl.this to get ConnectivityViewModel and not InvestmentStopViewModel.
   */
  public Provider<ConnectivityViewModel> viewModelProvider2;

  public Provider<PushDeepLinkViewModel> viewModelProvider3;

  public Provider<DepositViewModel> viewModelProvider4;

  public Provider<FilterViewModel> viewModelProvider5;

  public Provider<KycPermissionsViewModel> viewModelProvider6;

  public Provider<AuthViewModel> viewModelProvider7;

  public Provider<BootViewModel> viewModelProvider8;

  public Provider<PortfolioViewModel> viewModelProvider9;

  public Provider<StateViewModel> viewModelProvider10;

  public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

  public Provider<AppViewModel> viewModelProvider12;

  public Provider<HomeViewModel> viewModelProvider13;

  public Provider<InvestmentsViewModel> viewModelProvider14;

  public Provider<TransactionsViewModel> viewModelProvider15;

  public Provider<InvestmentActionViewModel> viewModelProvider16;

  public Provider<PartnershipModule2> partnershipViewModelProvider;

  /**
   * Injector for PortfolioFragment. It keeps no per-screen state: everything comes from the
   * enclosing component's providers.
   */
  public final class PortfolioFragmentImpl implements PortfolioFragmentSubcomponentBuilder {

    /**
     * The fragment is not stored. The factory requires it only so that create() rejects null.
     */
    public PortfolioFragmentImpl(PortfolioFragment portfolioFragmentParam) {}

    @CanIgnoreReturnValue
    private PortfolioFragment injectPortfolioFragment(PortfolioFragment instance) {
      // This class defines no getViewModelFactory(), so the call goes to the enclosing
      // component's, not to a per-screen map like the ones in AppContainerSubcomponentImpl.
      FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The auth manager is fetched at injection time, so each inject() call asks the provider
      // again.
      PortfolioFragmentMembersInjector.injectAuthManager(instance, authManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(PortfolioFragment portfolioFragmentParam) {
      injectPortfolioFragment(portfolioFragmentParam);
    }
  }

  /**
   * Creates a PortfolioFragmentImpl per fragment. A null fragment throws at creation instead of
   * later.
   */
  public final class PortfolioFragmentSubcomponentFactory implements PortfolioFragmentSubcomponentBuilderFactory {

    public PortfolioFragmentSubcomponentFactory() {}

    @Override
    public PortfolioFragmentSubcomponentBuilder create(PortfolioFragment portfolioFragmentParam) {
      if (portfolioFragmentParam == null) {
        throw new NullPointerException();
      }
      return new PortfolioFragmentImpl(portfolioFragmentParam);
    }
  }

  /**
   * Injector for PinLockFragment. Like PortfolioFragmentImpl, it ignores the fragment passed to
   * it.
   */
  public final class PinLockFragmentImpl implements PinLockFragmentSubcomponentBuilder {

    public PinLockFragmentImpl(PinLockFragment pinLockFragmentParam) {}

    /**
     * Builds a new PassCodeViewModel on every call, so each inject() hands the fragment its own
     * presenter; none is shared between fragment instances.
     */
    private PassCodeViewModel getPinLockPresenter() {
      return new PassCodeViewModel(provideRepoProvider.get(), vibrationUtilsProvider.get());
    }

    @CanIgnoreReturnValue
    private PinLockFragment injectPinLockFragment(PinLockFragment instance) {
      // The presenter is set before the string, but the two injections do not depend on each
      // other.
      BaseFragmentMembersInjector.injectPresenter(instance, getPinLockPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(instance, getNamedString());
      return instance;
    }

    @Override
    public void inject(PinLockFragment pinLockFragmentParam) {
      injectPinLockFragment(pinLockFragmentParam);
    }
  }

  public final class PinLockFragmentFactory implements PinLockFragmentSubcomponentFactory {

    public PinLockFragmentFactory() {}

    @Override
    public PinLockFragmentSubcomponentBuilder create(PinLockFragment pinLockFragmentParam) {
      if (pinLockFragmentParam == null) {
        throw new NullPointerException();
      }
      return new PinLockFragmentImpl(pinLockFragmentParam);
    }
  }

  /**
   * Injector for SignInFragment. It does not keep the fragment and builds a fresh presenter per
   * injection.
   */
  public final class SignInFragmentImpl implements SignInSubcomponent {

    public SignInFragmentImpl(SignInFragment signInFragmentParam) {}

    /**
     * Each argument is resolved with get() at the moment the presenter is built, not when the
     * subcomponent is created.
     */
    private SignInPresenter2 getSignInPresenter() {
      return new SignInPresenter2(
          provideLoginManagerProvider.get(),
          emailPatternValidatorProvider.get(),
          provideSignInPasswordValidatorProvider.get(),
          provideRepoProvider.get(),
          provideRouterProvider.get());
    }

    @CanIgnoreReturnValue
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      BaseFragmentMembersInjector.injectPresenter(instance, getSignInPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(instance, getNamedString());
      return instance;
    }

    @Override
    public void inject(SignInFragment signInFragmentParam) {
      injectSignInFragment(signInFragmentParam);
    }
  }

  /**
   * A null fragment throws NullPointerException here, before any provider is touched.
   */
  public final class SignInFragmentFactory implements SignInSubcomponentFactory {

    public SignInFragmentFactory() {}

    @Override
    public SignInSubcomponent create(SignInFragment signInFragmentParam) {
      if (signInFragmentParam == null) {
        throw new NullPointerException();
      }
      return new SignInFragmentImpl(signInFragmentParam);
    }
  }

  public final class LockActivityFactory implements LockActivitySubcomponentFactory {

    public LockActivityFactory() {}

    @Override
    public LockActivitySubcomponent create(LockActivity lockActivityParam) {
      if (lockActivityParam == null) {
        throw new NullPointerException();
      }
      return new LockSubcomponentImpl(lockActivityParam);
    }
  }

  public final class InviteFriendsActivityFactory implements InviteFriendsSubcomponentFactory {

    public InviteFriendsActivityFactory() {}

    @Override
    public InviteFriendsSubcomponentBuilder create(
        InviteFriendsActivity inviteFriendsActivityParam) {
      if (inviteFriendsActivityParam == null) {
        throw new NullPointerException();
      }
      return new InviteFriendsActivitySubcomponentImpl(inviteFriendsActivityParam);
    }
  }

  /**
   * Holds the screen subcomponents that need a per-screen view-model map. They are inner classes
   * so that they can read the root component's provider fields directly.
   */
  public final class AppContainerSubcomponentImpl implements AppContainerSubcomponent {

    /**
     * Injector for RateUsFeedbackFragment. Its own viewModelProvider shadows the root one, which
     * is why the AppsFlyer entry below is qualified.
     */
    public final class RateUsFeedbackFragmentImpl implements RateUsFeedbackSubcomponent {
      /**
       * Wraps the fragment itself so that the feedback-data binding can be derived from it.
       */
      public Provider<RateUsFeedbackFragment> fragmentProvider;

      public Provider<FeedbackData> provideFeedbackDataProvider;

      public Provider<RateUsFeedbackViewModel> viewModelProvider;

      public RateUsFeedbackFragmentImpl(
          RateUsFeedbackModule rateUsFeedbackModuleParam,
          RateUsFeedbackFragment rateUsFeedbackFragmentParam) {

        // initialize() must run in the constructor. The map getters read these fields and would
        // put null, which ImmutableMap rejects.
        initialize(rateUsFeedbackModuleParam, rateUsFeedbackFragmentParam);
      }

      // Shared view-model providers followed by this screen's own.
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // The expected size is 18: the 17 shared entries plus this screen's own. build() throws
        // IllegalArgumentException if the same class key is added twice. The raw Provider casts
        // bypass generic checks, so the compiler cannot catch a key paired with a provider of
        // another type.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
            builderWithExpectedSize(18)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) viewModelProvider2)
            .put(DepositViewModel.class, (Provider) viewModelProvider4)
            .put(FilterViewModel.class, (Provider) viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) viewModelProvider6)
            .put(AuthViewModel.class, (Provider) viewModelProvider7)
            .put(BootViewModel.class, (Provider) viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) viewModelProvider15)
            .put(InvestmentActionViewModel.class, (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class, (Provider) partnershipViewModelProvider)
            .put(RateUsFeedbackViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      /**
       * Builds a new map and factory on every call, so each inject() receives a separate
       * ViewModelFactory instance.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The order is required. Each create() receives the current value of the field passed to it,
       * so fragmentProvider must be set before provideFeedbackDataProvider, and that before
       * viewModelProvider. Reordering would pass null references.
       */
      private void initialize(
          RateUsFeedbackModule rateUsFeedbackModuleParam,
          RateUsFeedbackFragment rateUsFeedbackFragmentParam) {
        this.fragmentProvider = InstanceFactory.create(rateUsFeedbackFragmentParam);
        this.provideFeedbackDataProvider =
            RateUsFeedbackModule_ProvideFeedbackDataFactory.create(
                rateUsFeedbackModuleParam, fragmentProvider);
        // Not wrapped in DoubleCheck, so this provider does not cache its result the way the
        // StopInvestment and Wallet ones do.
        this.viewModelProvider =
            RateUsFeedbackModule_ViewModelFactory.create(
                rateUsFeedbackModuleParam,
                appStateProvider,
                provideFeedbackDataProvider,
                provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private RateUsFeedbackFragment injectRateUsFeedbackFragment(RateUsFeedbackFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(RateUsFeedbackFragment rateUsFeedbackFragmentParam) {
        injectRateUsFeedbackFragment(rateUsFeedbackFragmentParam);
      }
    }

    public final class RateUsFeedbackFragmentFactory implements RateUsFeedbackSubcomponentFactory {

      public RateUsFeedbackFragmentFactory() {}

      @Override
      public RateUsFeedbackSubcomponent create(RateUsFeedbackFragment rateUsFeedbackFragmentParam) {
        if (rateUsFeedbackFragmentParam == null) {
          throw new NullPointerException();
        }
        // A new module and subcomponent per fragment, so nothing created here outlives that
        // fragment's injector.
        return new RateUsFeedbackFragmentImpl(
            new RateUsFeedbackModule(), rateUsFeedbackFragmentParam);
      }
    }

    /**
     * Injector for RateUsTrickyDialogFragment. The fragment parameter is never read, because no
     * binding here depends on the fragment.
     */
    public final class RateUsTrickyDialogFragmentImpl implements RateUsTrickyDialogSubcomponent {
      public Provider<RateUsTrickyDialogViewModel> viewModelProvider;

      public RateUsTrickyDialogFragmentImpl(
          RateUsTrickyDialogModule rateUsTrickyDialogModuleParam,
          RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {

        initialize(rateUsTrickyDialogModuleParam, rateUsTrickyDialogFragmentParam);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus RateUsTrickyDialogViewModel, hence 18. The bare viewModelProvider
        // is this dialog's own; the root one is qualified.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
            builderWithExpectedSize(18)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) viewModelProvider2)
            .put(DepositViewModel.class, (Provider) viewModelProvider4)
            .put(FilterViewModel.class, (Provider) viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) viewModelProvider6)
            .put(AuthViewModel.class, (Provider) viewModelProvider7)
            .put(BootViewModel.class, (Provider) viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) viewModelProvider15)
            .put(InvestmentActionViewModel.class, (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class, (Provider) partnershipViewModelProvider)
            .put(RateUsTrickyDialogViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          RateUsTrickyDialogModule rateUsTrickyDialogModuleParam,
          RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {
        // Unlike the feedback screen, this view model takes the settings repository and no
        // fragment-derived data.
        this.viewModelProvider =
            RateUsTrickyDialogModule_ViewModelFactory.create(
                rateUsTrickyDialogModuleParam,
                appStateProvider,
                provideSettingsRepositoryProvider,
                provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private RateUsTrickyDialogFragment injectRateUsTrickyDialogFragment(
          RateUsTrickyDialogFragment instance) {
        // A dialog is injected through the dialog-specific injector, while plain fragments use
        // FragmentViewModelInjector and bottom sheets use BottomSheetMembersInjector.
        DialogFragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {
        injectRateUsTrickyDialogFragment(rateUsTrickyDialogFragmentParam);
      }
    }

    public final class RateUsTrickyDialogFragmentFactory implements RateUsTrickyDialogSubcomponentBuilder {

      public RateUsTrickyDialogFragmentFactory() {}

      @Override
      public RateUsTrickyDialogSubcomponent create(
          RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {
        if (rateUsTrickyDialogFragmentParam == null) {
          throw new NullPointerException();
        }
        return new RateUsTrickyDialogFragmentImpl(
            new RateUsTrickyDialogModule(), rateUsTrickyDialogFragmentParam);
      }
    }

    /**
     * Injector for HintDialogFragment. It sets two fields directly and builds no view-model map.
     */
    public final class HintDialogFragmentImpl implements HintDialogFragmentSubcomponent {

      public HintDialogFragmentImpl(HintDialogFragment hintDialogFragmentParam) {}

      @CanIgnoreReturnValue
      private HintDialogFragment injectHintDialogFragment(HintDialogFragment instance) {
        // Both values are fetched from the root providers on each inject() call.
        HintDialogFragmentMembersInjector.injectFaq(instance, faqProvider.get());
        HintDialogFragmentMembersInjector.injectState(instance, appStateProvider.get());
        return instance;
      }

      @Override
      public void inject(HintDialogFragment hintDialogFragmentParam) {
        injectHintDialogFragment(hintDialogFragmentParam);
      }
    }

    public final class HintDialogFragmentFactory implements HintDialogFragmentSubcomponentFactory {

      public HintDialogFragmentFactory() {}

      @Override
      public HintDialogFragmentSubcomponent create(HintDialogFragment hintDialogFragmentParam) {
        if (hintDialogFragmentParam == null) {
          throw new NullPointerException();
        }
        return new HintDialogFragmentImpl(hintDialogFragmentParam);
      }
    }

    /**
     * Injector for StopInvestmentFragment. It is the only screen here with two screen-level view
     * models, and both field names shadow root fields.
     */
    public final class StopInvestmentFragmentImpl implements StopInvestmentSubcomponent {
      public Provider<StopInvestmentFragment> fragmentProvider;

      public Provider<InvestmentWrapper> provideScreenDataProvider;

      public Provider<InvestmentDetailsViewModel2> viewModelProvider;

      /**
       * Shadows the root viewModelProvider2 (ConnectivityViewModel). Code in this class must use
       * AppComponentImpl.this.viewModelProvider2 to reach the root one.
       */
      public Provider<InvestmentStopViewModel> viewModelProvider2;

      public StopInvestmentFragmentImpl(
          StopInvestmentModule stopInvestmentModuleParam,
          ViewModelModule8 viewModelModule8Param,
          StopInvestmentFragment stopInvestmentFragmentParam) {

        initialize(stopInvestmentModuleParam, viewModelModule8Param, stopInvestmentFragmentParam);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus two screen entries, hence 19. ConnectivityViewModel is qualified
        // here, because a bare viewModelProvider2 in this class resolves to
        // InvestmentStopViewModel.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
            builderWithExpectedSize(19)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
            .put(DepositViewModel.class, (Provider) viewModelProvider4)
            .put(FilterViewModel.class, (Provider) viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) viewModelProvider6)
            .put(AuthViewModel.class, (Provider) viewModelProvider7)
            .put(BootViewModel.class, (Provider) viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) viewModelProvider15)
            .put(InvestmentActionViewModel.class, (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class, (Provider) partnershipViewModelProvider)
            .put(InvestmentDetailsViewModel2.class, (Provider) viewModelProvider)
            .put(InvestmentStopViewModel.class, (Provider) viewModelProvider2)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The order is required, for the same reason as in the feedback screen. fragmentProvider
       * feeds provideScreenDataProvider, which feeds viewModelProvider. Each must be assigned
       * before the next create() reads it.
       */
      private void initialize(
          StopInvestmentModule stopInvestmentModuleParam,
          ViewModelModule8 viewModelModule8Param,
          StopInvestmentFragment stopInvestmentFragmentParam) {
        this.fragmentProvider = InstanceFactory.create(stopInvestmentFragmentParam);
        this.provideScreenDataProvider =
            StopInvestmentModule_ProvideScreenDataFactory.create(
                stopInvestmentModuleParam, fragmentProvider);
        this.viewModelProvider =
            StopInvestmentModule_ViewModelFactory.create(
                stopInvestmentModuleParam,
                appStateProvider,
                provideInvestmentRepositoryProvider,
                provideScreenDataProvider,
                provideMainRouterProvider);
        // DoubleCheck caches the first InvestmentStopViewModel, so every get() on this
        // subcomponent returns that one instance. A new subcomponent, made for each create() call,
        // starts with an empty cache.
        this.viewModelProvider2 =
            DoubleCheck.provider(
                ViewModelModule8_ProvideViewModelFactory.create(
                    viewModelModule8Param, appStateProvider, provideMainRouterProvider, provideInvestmentRepositoryProvider));
      }

      @CanIgnoreReturnValue
      private StopInvestmentFragment injectStopInvestmentFragment(StopInvestmentFragment instance) {
        BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(StopInvestmentFragment stopInvestmentFragmentParam) {
        injectStopInvestmentFragment(stopInvestmentFragmentParam);
      }
    }

    public final class StopInvestmentFragmentFactory implements StopInvestmentSubcomponentFactory {
      public StopInvestmentFragmentFactory() {}

      @Override
      public StopInvestmentSubcomponent create(
          StopInvestmentFragment stopInvestmentFragmentParam) {
        if (stopInvestmentFragmentParam == null) {
          throw new NullPointerException();
        }
        // Both modules are created new for each fragment, so the cached view model above belongs
        // to this fragment's injector only.
        return new StopInvestmentFragmentImpl(
            new StopInvestmentModule(), new ViewModelModule8(), stopInvestmentFragmentParam);
      }
    }

    /**
     * Injector for PortfolioPaymentFragment. The fragment parameter is not used by any binding.
     */
    public final class PortfolioPaymentFragmentImpl implements PortfolioPaymentInjector {
      public Provider<PaymentActionsViewModel> viewModelProvider;

      public PortfolioPaymentFragmentImpl(
          InvestmentViewModelModule investmentViewModelModuleParam,
          PortfolioPaymentFragment portfolioPaymentFragmentParam) {

        initialize(investmentViewModelModuleParam, portfolioPaymentFragmentParam);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus PaymentActionsViewModel, hence 18.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
            builderWithExpectedSize(18)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) viewModelProvider2)
            .put(DepositViewModel.class, (Provider) viewModelProvider4)
            .put(FilterViewModel.class, (Provider) viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) viewModelProvider6)
            .put(AuthViewModel.class, (Provider) viewModelProvider7)
            .put(BootViewModel.class, (Provider) viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) viewModelProvider15)
            .put(InvestmentActionViewModel.class, (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class, (Provider) partnershipViewModelProvider)
            .put(PaymentActionsViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          InvestmentViewModelModule investmentViewModelModuleParam,
          PortfolioPaymentFragment portfolioPaymentFragmentParam) {
        // Not cached. Each get() goes straight to the factory.
        this.viewModelProvider =
            PaymentActionsViewModelFactory.create(
                investmentViewModelModuleParam, appStateProvider, provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private PortfolioPaymentFragment injectPortfolioPaymentFragment(
          PortfolioPaymentFragment instance) {
        // Injected as a bottom sheet, like StopInvestmentFragment.
        BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(PortfolioPaymentFragment portfolioPaymentFragmentParam) {
        injectPortfolioPaymentFragment(portfolioPaymentFragmentParam);
      }
    }

    public final class PortfolioPaymentFragmentFactory
        implements PortfolioPaymentInjectorFactory {
      public PortfolioPaymentFragmentFactory() {}

      @Override
      public PortfolioPaymentInjector create(
          PortfolioPaymentFragment portfolioPaymentFragmentParam) {
        if (portfolioPaymentFragmentParam == null) {
          throw new NullPointerException();
        }
        return new PortfolioPaymentFragmentImpl(
            new InvestmentViewModelModule(), portfolioPaymentFragmentParam);
      }
    }

    /**
     * Injector for WalletFragment. Its view model is cached for the life of this subcomponent.
     */
    public final class WalletFragmentImpl implements WalletFragmentInjector {
      public Provider<WalletViewModel> viewModelProvider;

      public WalletFragmentImpl(
          ViewModelModule12 viewModelModule12Param, WalletFragment walletFragmentParam) {

        initialize(viewModelModule12Param, walletFragmentParam);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus WalletViewModel, hence 18.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
            builderWithExpectedSize(18)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) viewModelProvider2)
            .put(DepositViewModel.class, (Provider) viewModelProvider4)
            .put(FilterViewModel.class, (Provider) viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) viewModelProvider6)
            .put(AuthViewModel.class, (Provider) viewModelProvider7)
            .put(BootViewModel.class, (Provider) viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) viewModelProvider15)
            .put(InvestmentActionViewModel.class, (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class, (Provider) partnershipViewModelProvider)
            .put(WalletViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          ViewModelModule12 viewModelModule12Param, WalletFragment walletFragmentParam) {
        // DoubleCheck keeps the first WalletViewModel for every later get(). viewModelProvider6 is
        // the root KycPermissionsViewModel provider, since this class does not shadow it. It is
        // passed as a Provider, not as an instance, so nothing is created until the wallet model
        // asks for it.
        this.viewModelProvider =
            DoubleCheck.provider(
                ViewModelModule12_WalletViewModelFactory.create(
                    viewModelModule12Param,
                    appStateProvider,
                    provideUserRepositoryProvider,
                    provideBalanceRepositoryProvider,
                    viewModelProvider6,
                    resourceManagerProvider,
                    provideMainRouterProvider));
      }

      @CanIgnoreReturnValue
      private WalletFragment injectWalletFragment(WalletFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(WalletFragment walletFragmentParam) {
        injectWalletFragment(walletFragmentParam);
      }
    }

    public final class WalletFragmentFactory implements WalletFragmentInjectorFactory {
      public WalletFragmentFactory() {}

      @Override
      public WalletFragmentInjector create(WalletFragment walletFragmentParam) {
        if (walletFragmentParam == null) {
          throw new NullPointerException();
        }
        return new WalletFragmentImpl(new ViewModelModule12(), walletFragmentParam);
      }
    }

    /**
     * Injector for PortfolioTabsFragment. It combines a per-screen map with the root auth manager.
     */
    public final class PortfolioTabsFragmentImpl implements PortfolioTabsFragmentInjector {
      public Provider<BalanceViewModel> viewModelProvider;

      public PortfolioTabsFragmentImpl(
          UserViewModelModule userViewModelModuleParam,
          PortfolioTabsFragment portfolioTabsFragmentParam) {

        initialize(userViewModelModuleParam, portfolioTabsFragmentParam);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus BalanceViewModel, hence 18.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
            builderWithExpectedSize(18)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) viewModelProvider2)
            .put(DepositViewModel.class, (Provider) viewModelProvider4)
            .put(FilterViewModel.class, (Provider) viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) viewModelProvider6)
            .put(AuthViewModel.class, (Provider) viewModelProvider7)
            .put(BootViewModel.class, (Provider) viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) viewModelProvider15)
            .put(InvestmentActionViewModel.class, (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class, (Provider) partnershipViewModelProvider)
            .put(BalanceViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          UserViewModelModule userViewModelModuleParam,
          PortfolioTabsFragment portfolioTabsFragmentParam) {
        // Not wrapped in DoubleCheck, unlike WalletViewModel, even though both draw on the user
        // repository.
        this.viewModelProvider =
            UserViewModelModule_ProvideViewModelFactory.create(
                userViewModelModuleParam,
                appStateProvider,
                provideUserRepositoryProvider,
                provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private PortfolioTabsFragment injectPortfolioTabsFragment(PortfolioTabsFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The auth manager comes from the root provider on each injection, as in
        // PortfolioFragmentImpl.
        PortfolioTabsMembersInjector.injectAuthManager(instance, authManagerProvider.get());
        return instance;
      }

      @Override
      public void inject(PortfolioTabsFragment portfolioTabsFragmentParam) {
        injectPortfolioTabsFragment(portfolioTabsFragmentParam);
      }
    }
  }
}
