package unnamed;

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
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity;
import com.miralio.investments.AppContainer;
import com.miralio.investments.presentation.account.AccountScreenFragment;
import com.miralio.investments.presentation.boot.BootScreenFragment;
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity;
import com.miralio.investments.presentation.getstarted.GetStartedFragment;
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment;
import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity;
import com.miralio.investments.presentation.invitefriends.InviteFriendsActivity;
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per activity and fragment subcomponent factory, plus the view model providers
 * shared by the nested subcomponents. None of these fields is assigned in this class. The nested
 * classes read them when they build their maps and providers, so every field must be set before
 * any injection runs.
 */
@SuppressWarnings("ALL")
public final class AppComponentImpl implements AppComponent {
  public Provider<ContributeAppContainer.AppContainerSubcomponent.Factory>
      appContainerSubcomponentFactoryProvider;

  public Provider<ContributeInviteFriendsActivity.InviteFriendsActivitySubcomponent.Factory>
      inviteFriendsActivitySubcomponentFactoryProvider;

  public Provider<ContributeInternetConnectionFragment.InternetConnectionFragmentSubcomponent.Factory>
      internetConnectionFragmentSubcomponentFactoryProvider;

  public Provider<ContributeOnBoardingFragment.OnBoardingFragmentSubcomponent.Factory>
      onBoardingFragmentSubcomponentFactoryProvider;

  public Provider<ContributeFiltersFragment.FiltersFragmentSubcomponent.Factory>
      filtersFragmentSubcomponentFactoryProvider;

  public Provider<ContributeKycFragment.KycFragmentSubcomponent.Factory>
      kycFragmentSubcomponentFactoryProvider;

  public Provider<ContributeKycStatusFragment.KycStatusFragmentSubcomponent.Factory>
      kycStatusFragmentSubcomponentFactoryProvider;

  public Provider<ContributeKycDetailsFragment.KycDetailsFragmentSubcomponent.Factory>
      kycDetailsFragmentSubcomponentFactoryProvider;

  public Provider<ContributeKycNotificationFragment.KycNotificationFragmentSubcomponent.Factory>
      kycNotificationFragmentSubcomponentFactoryProvider;

  public Provider<ContributeLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  public Provider<ContributeLockActivity.LockActivitySubcomponent.Factory>
      lockActivitySubcomponentFactoryProvider;

  public Provider<ContributeSignInFragment.SignInFragmentSubcomponent.Factory>
      signInFragmentSubcomponentFactoryProvider;

  public Provider<ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>
      registrationFragmentSubcomponentFactoryProvider;

  public Provider<ContributeCountryPickerFragment.CountryPickerFragmentSubcomponent.Factory>
      countryPickerFragmentSubcomponentFactoryProvider;

  public Provider<ContributeSignInWithAccountFragment.SignInWithAccountFragmentSubcomponent.Factory>
      signInWithAccountFragmentSubcomponentFactoryProvider;

  public Provider<ContributeSetPassCodeFragment.SetPassCodeFragmentSubcomponent.Factory>
      setPassCodeFragmentSubcomponentFactoryProvider;

  public Provider<ContributePinLockFragment.PinLockFragmentSubcomponent.Factory>
      pinLockFragmentSubcomponentFactoryProvider;

  public Provider<ContributeSetFingerprintFragment.SetFingerprintFragmentSubcomponent.Factory>
      setFingerprintFragmentSubcomponentFactoryProvider;

  public Provider<ContributeFingerprintDialogFragment.FingerprintDialogFragmentSubcomponent.Factory>
      fingerprintDialogFragmentSubcomponentFactoryProvider;

  public Provider<ContributeCongratsFragment.CongratsFragmentSubcomponent.Factory>
      congratsFragmentSubcomponentFactoryProvider;

  public Provider<ContributePersonalInfoFragment.PersonalInfoFragmentSubcomponent.Factory>
      personalInfoFragmentSubcomponentFactoryProvider;

  public Provider<ContributeBootScreenFragment.BootScreenFragmentSubcomponent.Factory>
      bootScreenFragmentSubcomponentFactoryProvider;

  public Provider<ContributeMainFragment.MainFragmentSubcomponent.Factory>
      mainFragmentSubcomponentFactoryProvider;

  public Provider<ContributeAccountScreenFragment.AccountScreenFragmentSubcomponent.Factory>
      accountScreenFragmentSubcomponentFactoryProvider;

  public Provider<ContributeProgressDialogActivity.ProgressDialogActivitySubcomponent.Factory>
      progressDialogActivitySubcomponentFactoryProvider;

  public Provider<ContributeInvestmentStartFragment.InvestmentStartFragmentSubcomponent.Factory>
      investmentStartFragmentSubcomponentFactoryProvider;

  public Provider<ContributeGetStartedFragment.GetStartedFragmentSubcomponent.Factory>
      getStartedFragmentSubcomponentFactoryProvider;

  public Provider<ContributeCategoriesFragment.CategoriesFragmentSubcomponent.Factory>
      categoriesFragmentSubcomponentFactoryProvider;

  public Provider<ContributeInstrumentsFragment.InstrumentsFragmentSubcomponent.Factory>
      instrumentsFragmentSubcomponentFactoryProvider;

  public Provider<ContributePortfolioFragment.PortfolioFragmentSubcomponent.Factory>
      portfolioFragmentSubcomponentFactoryProvider;

  public Provider<ContributeTransactionsFragment.TransactionsFragmentSubcomponent.Factory>
      transactionsFragmentSubcomponentFactoryProvider;

  public Provider<ContributeActionStatusDetailsActivity.ActionStatusDetailsActivitySubcomponent.Factory>
      actionStatusDetailsActivitySubcomponentFactoryProvider;

  public Provider<ContributeChatContainerActivity.ChatContainerActivitySubcomponent.Factory>
      chatContainerActivitySubcomponentFactoryProvider;

  /**
   * Inside InviteFriendsFragmentSubcomponentImpl this name is shadowed by the PartnerLinkViewModel
   * field. Reach this one there as AppComponentImpl.this.viewModelProvider.
   */
  public Provider<AppsFlyerViewModel> viewModelProvider;

  public Provider<StateViewModel> viewModelProvider10;

  public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

  public Provider<AppViewModel> viewModelProvider12;

  public Provider<HomeViewModel> viewModelProvider13;

  public Provider<InvestmentsViewModel> viewModelProvider14;

  public Provider<TransactionsViewModel> viewModelProvider15;

  public Provider<InvestmentActionViewModel> viewModelProvider16;

  public Provider<ConnectivityViewModel> viewModelProvider2;

  public Provider<PushDeepLinkViewModel> viewModelProvider3;

  public Provider<DepositViewModel> viewModelProvider4;

  public Provider<FilterViewModel> viewModelProvider5;

  public Provider<KycPermissionsViewModel> viewModelProvider6;

  public Provider<AuthViewModel> viewModelProvider7;

  public Provider<BootViewModel> viewModelProvider8;

  public Provider<PortfolioViewModel> viewModelProvider9;

  public Provider<AppState> appStateProvider;

  public Provider<UserApi> provideUserRepositoryProvider;

  public Provider<UrlsRepository> provideUrlsRepositoryProvider;

  public Provider<PartnershipViewModel> partnershipViewModelProvider;

  public Provider<AuthFlow> authManagerProvider;

  public Provider<Faq> faqProvider;




  /**
   * Subcomponent for one InviteFriendsActivity. It owns the factory for the InviteFriendsFragment
   * subcomponent hosted inside that activity.
   */
  public final class InviteFriendsActivitySubcomponentImpl
      implements ContributeInviteFriendsActivity.InviteFriendsActivitySubcomponent {
    public Provider<ContributeInviteFriendsFragment.InviteFriendsFragmentSubcomponent.Factory>
        inviteFriendsFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("unused")
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A new injector and a new map are made on every call. The string-keyed map is always empty,
      // so lookups depend only on the class-keyed entries.
      return new DispatchingAndroidInjector<Object>(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unused")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 34 entries: the 33 component-level factories plus InviteFriendsFragment. Keep the expected
      // size in step when entries change. A duplicate class key makes build() throw. An unassigned
      // (null) provider field makes put() throw a NullPointerException, so every outer factory
      // field must be set before this activity is injected.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              34)
          .put(AppContainer.class, (Provider) appContainerSubcomponentFactoryProvider)
          .put(InviteFriendsActivity.class, (Provider) inviteFriendsActivitySubcomponentFactoryProvider)
          .put(InternetConnectionFragment.class,(Provider) internetConnectionFragmentSubcomponentFactoryProvider)


          .put(OnBoardingFragment.class, (Provider) onBoardingFragmentSubcomponentFactoryProvider)
          .put(FiltersFragment.class, (Provider) filtersFragmentSubcomponentFactoryProvider)
          .put(KycFragment.class, (Provider) kycFragmentSubcomponentFactoryProvider)
          .put(KycStatusFragment.class, (Provider) kycStatusFragmentSubcomponentFactoryProvider)
          .put(
              KycDetailsFragment.class,
              (Provider) kycDetailsFragmentSubcomponentFactoryProvider)
          .put(
              KycNotificationFragment.class,
              (Provider) kycNotificationFragmentSubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(LockActivity.class, (Provider) lockActivitySubcomponentFactoryProvider)
          .put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider)
          .put(
              RegistrationFragment.class,
              (Provider) registrationFragmentSubcomponentFactoryProvider)
          .put(
              CountryPickerFragment.class,
              (Provider) countryPickerFragmentSubcomponentFactoryProvider)
          .put(
              SignInWithAccountFragment.class,
              (Provider) signInWithAccountFragmentSubcomponentFactoryProvider)
          .put(
              SetPassCodeFragment.class,
              (Provider) setPassCodeFragmentSubcomponentFactoryProvider)
          .put(PinLockFragment.class, (Provider) pinLockFragmentSubcomponentFactoryProvider)
          .put(
              SetFingerprintFragment.class,
              (Provider) setFingerprintFragmentSubcomponentFactoryProvider)
          .put(FingerprintDialogFragment.class,
              (Provider) fingerprintDialogFragmentSubcomponentFactoryProvider)
          .put(CongratsFragment.class, (Provider) congratsFragmentSubcomponentFactoryProvider)
          .put(
              PersonalInfoFragment.class,
              (Provider) personalInfoFragmentSubcomponentFactoryProvider)
          .put(
              BootScreenFragment.class,
              (Provider) bootScreenFragmentSubcomponentFactoryProvider)

          .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
              .put(AccountScreenFragment.class, (Provider) accountScreenFragmentSubcomponentFactoryProvider)

          .put(ProgressDialogActivity.class, (Provider) progressDialogActivitySubcomponentFactoryProvider)
          .put(
              InvestmentStartFragment.class,
              (Provider) investmentStartFragmentSubcomponentFactoryProvider)
          .put(GetStartedFragment.class, (Provider) getStartedFragmentSubcomponentFactoryProvider)
          .put(
              CategoriesFragment.class,
              (Provider) categoriesFragmentSubcomponentFactoryProvider)
          .put(
              InstrumentsFragment.class,
              (Provider) instrumentsFragmentSubcomponentFactoryProvider)
          .put(PortfolioFragment.class, (Provider) portfolioFragmentSubcomponentFactoryProvider)
          .put(
              TransactionsFragment.class,
              (Provider) transactionsFragmentSubcomponentFactoryProvider)
          .put(
              ActionStatusDetailsActivity.class,
              (Provider) actionStatusDetailsActivitySubcomponentFactoryProvider)
          .put(
              ChatContainerActivity.class,
              (Provider) chatContainerActivitySubcomponentFactoryProvider)
          .put(InviteFriendsFragment.class, (Provider) inviteFriendsFragmentSubcomponentFactoryProvider)
          .build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InviteFriendsActivity inviteFriendsActivityArg) {
      // The factory keeps no state, so each get() returns a new one. The activity argument is not
      // retained.
      this.inviteFriendsFragmentSubcomponentFactoryProvider =
          new Provider<ContributeInviteFriendsFragment.InviteFriendsFragmentSubcomponent.Factory>() {
            @Override
            public ContributeInviteFriendsFragment.InviteFriendsFragmentSubcomponent.Factory get() {
              return new InviteFriendsFragmentSubcomponentFactory();
            }
          };
        }

    /**
     * Returns the same activity it was given. inject() ignores the result.
     */
    @CanIgnoreReturnValue
    @SuppressWarnings("unused")
    private InviteFriendsActivity injectInviteFriendsActivity(
        InviteFriendsActivity inviteFriendsActivity) {
      // Fragments inside this activity are injected through this injector. Its map adds the
      // InviteFriendsFragment factory to the component-level entries, so InviteFriendsFragment
      // resolves here.
      inviteFriendsActivity.androidInjector = getDispatchingAndroidInjectorOfObject();

      return inviteFriendsActivity;
    }

    public InviteFriendsActivitySubcomponentImpl(InviteFriendsActivity inviteFriendsActivityArg) {
      // All provider wiring happens here, before inject() can be called.
      initialize(inviteFriendsActivityArg);
    }

    @Override
    public void inject(InviteFriendsActivity inviteFriendsActivity) {
      injectInviteFriendsActivity(inviteFriendsActivity);
    }

    /**
     * One instance per InviteFriendsFragment. Its three providers are assigned once in
     * initialize(), in dependency order.
     */
    public final class InviteFriendsFragmentSubcomponentImpl
        implements ContributeInviteFriendsFragment.InviteFriendsFragmentSubcomponent {
      /**
       * Assigned before provideDataProvider, which is built from it.
       */
      public Provider<InviteFriendsFragment> fragmentProvider;

      public Provider<ProgramSource> provideDataProvider;

      /**
       * Shadows the outer AppsFlyerViewModel field of the same name within this class.
       */
      public Provider<PartnerLinkViewModel> viewModelProvider;

      @SuppressWarnings("unused")
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // The unqualified viewModelProvider here resolves to this class's own PartnerLinkViewModel
        // field. AppsFlyerViewModel is qualified with AppComponentImpl.this for that reason;
        // dropping the qualifier would map it to the PartnerLinkViewModel provider. The 18 entries
        // match the expected size of 18. ImmutableMap rejects a duplicate key at build() and a
        // null value at put(), so a repeated view model class, or a provider field that is still
        // null, fails here. A new map is built on every call.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
                builderWithExpectedSize(18)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) viewModelProvider2)
            .put(DepositViewModel.class, (Provider) viewModelProvider4)
            .put(FilterViewModel.class, (Provider) viewModelProvider5)
            .put(
                KycPermissionsViewModel.class,
                (Provider) viewModelProvider6)
            .put(AuthViewModel.class, (Provider) viewModelProvider7)
            .put(BootViewModel.class, (Provider) viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(
                InvestmentInvoiceViewModel.class,
                (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(
                InvestmentsViewModel.class,
                (Provider) viewModelProvider14)
            .put(
                TransactionsViewModel.class,
                (Provider) viewModelProvider15)
            .put(
                InvestmentActionViewModel.class,
                (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .put(PartnerLinkViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      @SuppressWarnings("unused")
      private ViewModelFactory getViewModelFactory() {
        // Builds a fresh view model map for each factory.
        return new ViewModelFactory(
            getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final InviteFriendsModule inviteFriendsModuleParam,
          final InviteFriendsFragment inviteFriendsFragmentArg) {
        // Wraps the very fragment given to create(), so the ProgramSource built next is tied to
        // this fragment instance.
        this.fragmentProvider = InstanceFactory.a(inviteFriendsFragmentArg);
        // Takes fragmentProvider by value, so it has to stay after the line above. Swapping the
        // two would pass null.
        this.provideDataProvider =
            DoubleCheck.b(ProgramSourceFactory.create(inviteFriendsModuleParam, fragmentProvider));
        // The enclosing component's appStateProvider, provideUserRepositoryProvider and
        // provideUrlsRepositoryProvider are read at this moment, not later. They must already be
        // assigned when the fragment subcomponent is created, or null is passed on.
        // provideDataProvider must be assigned on the line above for the same reason.
        this.viewModelProvider =
            DoubleCheck.b(
                ModuleViewModelFactory.create(
                    inviteFriendsModuleParam, appStateProvider, provideUserRepositoryProvider, provideUrlsRepositoryProvider, provideDataProvider));
      }

      /**
       * Returns the same fragment it was given. inject() ignores the result, which the annotation
       * allows.
       */
      @CanIgnoreReturnValue
      @SuppressWarnings("unused")
      private InviteFriendsFragment injectInviteFriendsFragment(
          InviteFriendsFragment inviteFriendsFragment) {
        // The two .get() calls below run at injection time, so the fragment receives whatever
        // those providers return at that moment. faqProvider and authManagerProvider belong to the
        // enclosing component and must already be assigned, or this throws a NullPointerException.
        FragmentViewModelInjector.injectViewModelFactory(
            inviteFriendsFragment, getViewModelFactory());
        InviteFriendsFragmentInjector.injectFaq(inviteFriendsFragment,faqProvider.get());
        InviteFriendsFragmentInjector.injectAuthManager(inviteFriendsFragment, authManagerProvider.get());
        return inviteFriendsFragment;
      }

      public InviteFriendsFragmentSubcomponentImpl(
          InviteFriendsModule inviteFriendsModuleParam,
          InviteFriendsFragment inviteFriendsFragmentArg) {
        // All provider wiring happens here, before inject() can be called.
        initialize(inviteFriendsModuleParam, inviteFriendsFragmentArg);
      }

      @Override
      public void inject(InviteFriendsFragment inviteFriendsFragment) {
        injectInviteFriendsFragment(inviteFriendsFragment);
      }
    }

    public final class InviteFriendsFragmentSubcomponentFactory
        implements ContributeInviteFriendsFragment.InviteFriendsFragmentSubcomponent.Factory {
      public InviteFriendsFragmentSubcomponentFactory() {}

      @Override
      public ContributeInviteFriendsFragment.InviteFriendsFragmentSubcomponent create(InviteFriendsFragment inviteFriendsFragmentArg) {
        // Rejects null before any subcomponent or module is built. The exception carries no
        // message.
        if (inviteFriendsFragmentArg == null) {
          throw new NullPointerException();
        }
        // A fresh InviteFriendsModule is made for every create(), so no module state is shared
        // between two fragment instances.
        return new InviteFriendsFragmentSubcomponentImpl(
            new InviteFriendsModule(), inviteFriendsFragmentArg);
      }
    }
  }

  /**
   * Each create() builds a new activity subcomponent, and with it a new InviteFriendsFragment
   * factory provider.
   */
  public final class InviteFriendsActivitySubcomponentFactory
      implements ContributeInviteFriendsActivity.InviteFriendsActivitySubcomponent.Factory {
    public InviteFriendsActivitySubcomponentFactory() {}

    @Override
    public ContributeInviteFriendsActivity.InviteFriendsActivitySubcomponent create(InviteFriendsActivity inviteFriendsActivityArg) {
      // Rejects null before the subcomponent is built. The exception carries no message.
      if (inviteFriendsActivityArg == null) {
        throw new NullPointerException();
      }
      return new InviteFriendsActivitySubcomponentImpl(inviteFriendsActivityArg);
    }
  }

  /**
   * Subcomponent for AppContainer. Its factory fields reuse some outer field names, and
   * unqualified references here resolve to these fields.
   */
  public final class AppContainerSubcomponentImpl
      implements ContributeAppContainer.AppContainerSubcomponent {
    public Provider<ContributeAboutTraderFragment.AboutTraderFragmentSubcomponent.Factory>
        aboutTraderFragmentSubcomponentFactoryProvider;

    public Provider<ContributeCalendarBannerFragment.CalendarBannerFragmentSubcomponent.Factory>
        calendarBannerFragmentSubcomponentFactoryProvider;

    public Provider<ContributeCalendarEventFragment.CalendarEventFragmentSubcomponent.Factory>
        calendarEventFragmentSubcomponentFactoryProvider;

    public Provider<ContributeCalendarEventsFragment.CalendarEventsFragmentSubcomponent.Factory>
        calendarEventsFragmentSubcomponentFactoryProvider;

    public Provider<ContributeChangePassCodeFragment.ChangePassCodeFragmentSubcomponent.Factory>
        changePassCodeFragmentSubcomponentFactoryProvider;

    public Provider<ContributeConfirmationFragment.ConfirmationFragmentSubcomponent.Factory>
        confirmationFragmentSubcomponentFactoryProvider;

    /**
     * Shadows the outer congratsFragmentSubcomponentFactoryProvider, which has a different factory
     * type. Inside this class the unqualified name means this field; use AppComponentImpl.this for
     * the outer one.
     */
    public Provider<ContributeContainerCongratsFragment.CongratsFragmentSubcomponent.Factory>
        congratsFragmentSubcomponentFactoryProvider;

    public Provider<ContributeCongratsWithBenefitsFragment.CongratsWithBenefitsFragmentSubcomponent.Factory>
        congratsWithBenefitsFragmentSubcomponentFactoryProvider;

    public Provider<ContributeDepositSuggestFragment.DepositSuggestFragmentSubcomponent.Factory>
        depositSuggestFragmentSubcomponentFactoryProvider;

    public Provider<ContributeDetailsFragment.DetailsFragmentSubcomponent.Factory>
        detailsFragmentSubcomponentFactoryProvider;

    public Provider<ContributeEditAlertFragment.EditAlertFragmentSubcomponent.Factory>
        editAlertFragmentSubcomponentFactoryProvider;

    public Provider<ContributeHintDialogFragment.HintDialogFragmentSubcomponent.Factory>
        hintDialogFragmentSubcomponentFactoryProvider;

    public Provider<ContributeInvestmentDetailsFragment.InvestmentDetailsFragmentSubcomponent.Factory>
        investmentDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Shadows the outer class's inviteFriendsFragment factory provider name with the container
     * variant. The same qualification rule applies.
     */
    public Provider<ContributeContainerInviteFriendsFragment.InviteFriendsFragmentSubcomponent.Factory>
        inviteFriendsFragmentSubcomponentFactoryProvider;

    public Provider<ContributePaymentsFrameFragment.PaymentsFrameFragmentSubcomponent.Factory>
        paymentsFrameFragmentSubcomponentFactoryProvider;

    public Provider<ContributePaymentsListFragment.PaymentsListFragmentSubcomponent.Factory>
        paymentsListFragmentSubcomponentFactoryProvider;

    public Provider<ContributePdfPaymentFragment.PdfPaymentFragmentSubcomponent.Factory>
        pdfPaymentFragmentSubcomponentFactoryProvider;

    public Provider<ContributePortfolioPaymentFragment.PortfolioPaymentFragmentSubcomponent.Factory>
        portfolioPaymentFragmentSubcomponentFactoryProvider;

    public Provider<ContributePortfolioTabsFragment.PortfolioTabsFragmentSubcomponent.Factory>
        portfolioTabsFragmentSubcomponentFactoryProvider;

    public Provider<ContributeProfitFragment.ProfitFragmentSubcomponent.Factory>
        profitFragmentSubcomponentFactoryProvider;

    public Provider<ContributePropertiesFragment.PropertiesFragmentSubcomponent.Factory>
        propertiesFragmentSubcomponentFactoryProvider;

    public Provider<ContributeQrCodeFragment.QrCodeFragmentSubcomponent.Factory>
        qrCodeFragmentSubcomponentFactoryProvider;

    public Provider<ContributeRateUsFeedbackFragment.RateUsFeedbackFragmentSubcomponent.Factory>
        rateUsFeedbackFragmentSubcomponentFactoryProvider;

    public Provider<ContributeRateUsTrickyDialogFragment.RateUsTrickyDialogFragmentSubcomponent.Factory>
        rateUsTrickyDialogFragmentSubcomponentFactoryProvider;

    public Provider<ContributeRefundsFragment.RefundsFragmentSubcomponent.Factory>
        refundsFragmentSubcomponentFactoryProvider;

    public Provider<ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>
        settingsFragmentSubcomponentFactoryProvider;

    public Provider<ContributeSlTpEditFragment.SlTpEditFragmentSubcomponent.Factory>
        slTpEditFragmentSubcomponentFactoryProvider;

    public Provider<ContributeSlTpFragment.SlTpFragmentSubcomponent.Factory>
        slTpFragmentSubcomponentFactoryProvider;

    public Provider<ContributeStopInvestmentFragment.StopInvestmentFragmentSubcomponent.Factory>
        stopInvestmentFragmentSubcomponentFactoryProvider;

    public Provider<ContributeStoryFragment.StoryFragmentSubcomponent.Factory>
        storyFragmentSubcomponentFactoryProvider;

    public Provider<ContributeStrategiesFragment.StrategiesFragmentSubcomponent.Factory>
        strategiesFragmentSubcomponentFactoryProvider;

    public Provider<ContributeStrategyDetailFragment.StrategyDetailFragmentSubcomponent.Factory>
        strategyDetailFragmentSubcomponentFactoryProvider;

    public Provider<ContributeSuggestedStrategiesFragment.SuggestedStrategiesFragmentSubcomponent.Factory>
        suggestedStrategiesFragmentSubcomponentFactoryProvider;

    public Provider<ContributeTraderStrategiesFragment.TraderStrategiesFragmentSubcomponent.Factory>
        traderStrategiesFragmentSubcomponentFactoryProvider;

    public Provider<ContributeTraderStrategiesWidgetFragment.TraderStrategiesWidgetFragmentSubcomponent.Factory>
        traderStrategiesWidgetFragmentSubcomponentFactoryProvider;

    public Provider<ContributeVerificationFragment.VerificationFragmentSubcomponent.Factory>
        verificationFragmentSubcomponentFactoryProvider;

    public Provider<ContributeWalletFragment.WalletFragmentSubcomponent.Factory>
        walletFragmentSubcomponentFactoryProvider;

    public Provider<ContributeWebPaymentFragment.WebPaymentFragmentSubcomponent.Factory>
        webPaymentFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("unused")
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // Same shape as in the activity subcomponent: a new injector per call and an empty
      // string-keyed map.
      return new DispatchingAndroidInjector<Object>(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }


}
