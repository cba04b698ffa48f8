package unnamed;

import com.miralio.integration.zendesk.chat.main.ChatContainerActivity;
import com.miralio.investments.AppContainer;
import com.miralio.investments.presentation.auth.congrats.CongratsFragment;
import com.miralio.investments.presentation.auth.congrats.CongratsWithBenefitsFragment;
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment;
import com.miralio.investments.presentation.portfolio.PortfolioFragment;
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;
import unnamed.AboutTraderFragmentBindingModule.AboutTraderFragmentSubcomponent;
import unnamed.AppContainerBindingModule.AppContainerSubcomponent;
import unnamed.AuthCongratsFragmentBindingModule.AuthCongratsFragmentSubcomponent;
import unnamed.CalendarBannerFragmentBindingModule.CalendarBannerFragmentSubcomponent;
import unnamed.CalendarEventFragmentBindingModule.CalendarEventFragmentSubcomponent;
import unnamed.CalendarEventsFragmentBindingModule.CalendarEventsFragmentSubcomponent;
import unnamed.ChangePassCodeFragmentBindingModule.ChangePassCodeFragmentSubcomponent;
import unnamed.ChatContainerActivityBindingModule.ChatContainerActivitySubcomponent;
import unnamed.ConfirmationFragmentBindingModule.ConfirmationFragmentSubcomponent;
import unnamed.CongratsFragmentBindingModule.CongratsSubcomponent;
import unnamed.CongratsWithBenefitsFragmentBindingModule.CongratsWithBenefitsFragmentSubcomponent;
import unnamed.DepositSuggestFragmentBindingModule.DepositSuggestFragmentSubcomponent;
import unnamed.DetailsFragmentBindingModule.DetailsFragmentSubcomponent;
import unnamed.EditAlertFragmentBindingModule.EditAlertFragmentSubcomponent;
import unnamed.HintDialogFragmentBindingModule.HintDialogFragmentSubcomponent;
import unnamed.InvestmentDetailsFragmentBindingModule.InvestmentDetailsFragmentSubcomponent;
import unnamed.InviteFriendsFragmentBindingModule.InviteFriendsFragmentSubcomponent;
import unnamed.PaymentOperations.OperationType;
import unnamed.PaymentsFrameFragmentBindingModule.PaymentsFrameFragmentSubcomponent;
import unnamed.PaymentsListFragmentBindingModule.PaymentsListFragmentSubcomponent;
import unnamed.PdfPaymentFragmentBindingModule.PdfPaymentFragmentSubcomponent;
import unnamed.PortfolioFragmentBindingModule.PortfolioFragmentSubcomponent;
import unnamed.PortfolioPaymentFragmentBindingModule.PortfolioPaymentFragmentSubcomponent;
import unnamed.PortfolioTabsFragmentBindingModule.PortfolioTabsFragmentSubcomponent;
import unnamed.ProfitFragmentBindingModule.ProfitFragmentSubcomponent;
import unnamed.PropertiesFragmentBindingModule.PropertiesFragmentSubcomponent;
import unnamed.QrCodeFragmentBindingModule.QrCodeFragmentSubcomponent;
import unnamed.RateUsFeedbackFragmentBindingModule.RateUsFeedbackSubcomponent;
import unnamed.RateUsTrickyDialogFragmentBindingModule.RateUsTrickyDialogFragmentSubcomponent;
import unnamed.RefundsFragmentBindingModule.RefundsFragmentSubcomponent;
import unnamed.SettingsFragmentBindingModule.SettingsFragmentSubcomponent;
import unnamed.SlTpEditFragmentBindingModule.SlTpEditFragmentSubcomponent;
import unnamed.SlTpFragmentBindingModule.SlTpFragmentSubcomponent;
import unnamed.StopInvestmentFragmentBindingModule.StopInvestmentFragmentSubcomponent;
import unnamed.StoryFragmentBindingModule.StoryFragmentSubcomponent;
import unnamed.StrategiesFragmentBindingModule.StrategiesFragmentSubcomponent;
import unnamed.StrategyDetailFragmentBindingModule.StrategyDetailSubcomponent;
import unnamed.SuggestedStrategiesFragmentBindingModule.SuggestedStrategiesFragmentSubcomponent;
import unnamed.TraderStrategiesFragmentBindingModule.TraderStrategiesFragmentSubcomponent;
import unnamed.TraderStrategiesWidgetFragmentBindingModule.TraderStrategiesWidgetFragmentSubcomponent;
import unnamed.TransactionsFragmentBindingModule.TransactionsFragmentSubcomponent;
import unnamed.VerificationFragmentBindingModule.VerificationFragmentSubcomponent;
import unnamed.WalletFragmentBindingModule.WalletFragmentSubcomponent;
import unnamed.WebPaymentFragmentBindingModule.WebPaymentFragmentSubcomponent;

/**
 * Nested factories and subcomponents are non-static inner classes. They can only be created from
 * an instance of this class and read its fields directly.
 */
public final class AppComponentImpl implements AppComponent2 {
  /**
   * These public fields are read by nested classes when they build or inject, so they must be
   * assigned before any subcomponent that uses them is created or injected.
   */
  public Provider<NavigationHolder> provideNavigationHolderProvider;

  public Provider<RetentionCampaignScheduler> messagingManagerProvider;

  public Provider<AuthViewModel> viewModelProvider7;

  /**
   * Inside AppContainerSubcomponentImpl, this field is shadowed by a field of the same name typed
   * for CongratsSubcomponent. It is reachable there only as
   * AppComponentImpl.this.congratsFragmentSubcomponentFactoryProvider.
   */
  public Provider<AuthCongratsFragmentSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;

  public final class TransactionsFragmentSubcomponentFactory implements TransactionsFragmentSubcomponent.Factory {
    public TransactionsFragmentSubcomponentFactory() {}

    @Override
    public TransactionsFragmentSubcomponent create(TransactionsFragment arg0) {
      // Rejects null before any subcomponent is built, so the failure surfaces at create rather
      // than later inside injection. The exception carries no message.
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new TransactionsFragmentSubcomponentImpl(arg0);
    }
  }

  public final class PortfolioFragmentSubcomponentFactory implements PortfolioFragmentSubcomponent.Factory {
    public PortfolioFragmentSubcomponentFactory() {}

    @Override
    public PortfolioFragmentSubcomponent create(PortfolioFragment arg0) {
      // Same null rule as the other factories: null throws NullPointerException and nothing is
      // built.
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new PortfolioFragmentImpl(arg0);
    }
  }

  public final class ChatContainerActivitySubcomponentFactory implements ChatContainerActivitySubcomponent.Factory {
    public ChatContainerActivitySubcomponentFactory() {}

    @Override
    public ChatContainerActivitySubcomponent create(ChatContainerActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      // Each call gets its own ChatModule instance, so two chat activities never share a module
      // object.
      return new ChatContainerActivitySubcomponentImpl(new ChatModule(), arg0);
    }
  }

  /**
   * Subcomponent for AppContainer. It owns the fragment factory providers and nests the
   * subcomponents that need AppContainer-level fields.
   */
  public final class AppContainerSubcomponentImpl implements AppContainerSubcomponent {
    public Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    public Provider<ChangePassCodeFragmentSubcomponent.Factory> changePassCodeFragmentSubcomponentFactoryProvider;

    public Provider<PaymentsListFragmentSubcomponent.Factory> paymentsListFragmentSubcomponentFactoryProvider;

    public Provider<PropertiesFragmentSubcomponent.Factory> propertiesFragmentSubcomponentFactoryProvider;

    public Provider<RefundsFragmentSubcomponent.Factory> refundsFragmentSubcomponentFactoryProvider;

    public Provider<VerificationFragmentSubcomponent.Factory> verificationFragmentSubcomponentFactoryProvider;

    public Provider<WebPaymentFragmentSubcomponent.Factory> webPaymentFragmentSubcomponentFactoryProvider;

    public Provider<QrCodeFragmentSubcomponent.Factory> qrCodeFragmentSubcomponentFactoryProvider;

    public Provider<PdfPaymentFragmentSubcomponent.Factory> pdfPaymentFragmentSubcomponentFactoryProvider;

    public Provider<ConfirmationFragmentSubcomponent.Factory> confirmationFragmentSubcomponentFactoryProvider;

    public Provider<DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;

    public Provider<DepositSuggestFragmentSubcomponent.Factory> depositSuggestFragmentSubcomponentFactoryProvider;

    public Provider<StrategyDetailSubcomponent.Factory> strategyDetailFragmentSubcomponentFactoryProvider;

    public Provider<AboutTraderFragmentSubcomponent.Factory> aboutTraderFragmentSubcomponentFactoryProvider;

    public Provider<StrategiesFragmentSubcomponent.Factory> strategiesFragmentSubcomponentFactoryProvider;

    public Provider<InvestmentDetailsFragmentSubcomponent.Factory> investmentDetailsFragmentSubcomponentFactoryProvider;

    public Provider<PortfolioTabsFragmentSubcomponent.Factory> portfolioTabsFragmentSubcomponentFactoryProvider;

    public Provider<WalletFragmentSubcomponent.Factory> walletFragmentSubcomponentFactoryProvider;

    public Provider<PortfolioPaymentFragmentSubcomponent.Factory> portfolioPaymentFragmentSubcomponentFactoryProvider;

    public Provider<StopInvestmentFragmentSubcomponent.Factory> stopInvestmentFragmentSubcomponentFactoryProvider;

    public Provider<HintDialogFragmentSubcomponent.Factory> hintDialogFragmentSubcomponentFactoryProvider;

    public Provider<RateUsTrickyDialogFragmentSubcomponent.Factory> rateUsTrickyDialogFragmentSubcomponentFactoryProvider;

    public Provider<RateUsFeedbackSubcomponent.Factory> rateUsFeedbackFragmentSubcomponentFactoryProvider;

    public Provider<CalendarEventsFragmentSubcomponent.Factory> calendarEventsFragmentSubcomponentFactoryProvider;

    public Provider<CalendarEventFragmentSubcomponent.Factory> calendarEventFragmentSubcomponentFactoryProvider;

    public Provider<CalendarBannerFragmentSubcomponent.Factory> calendarBannerFragmentSubcomponentFactoryProvider;

    public Provider<InviteFriendsFragmentSubcomponent.Factory> inviteFriendsFragmentSubcomponentFactoryProvider;

    public Provider<TraderStrategiesFragmentSubcomponent.Factory> traderStrategiesFragmentSubcomponentFactoryProvider;

    public Provider<TraderStrategiesWidgetFragmentSubcomponent.Factory> traderStrategiesWidgetFragmentSubcomponentFactoryProvider;

    public Provider<EditAlertFragmentSubcomponent.Factory> editAlertFragmentSubcomponentFactoryProvider;

    public Provider<SlTpFragmentSubcomponent.Factory> slTpFragmentSubcomponentFactoryProvider;

    public Provider<SlTpEditFragmentSubcomponent.Factory> slTpEditFragmentSubcomponentFactoryProvider;

    public Provider<ProfitFragmentSubcomponent.Factory> profitFragmentSubcomponentFactoryProvider;

    public Provider<SuggestedStrategiesFragmentSubcomponent.Factory> suggestedStrategiesFragmentSubcomponentFactoryProvider;

    public Provider<StoryFragmentSubcomponent.Factory> storyFragmentSubcomponentFactoryProvider;

    public Provider<PaymentsFrameFragmentSubcomponent.Factory> paymentsFrameFragmentSubcomponentFactoryProvider;

    public Provider<CongratsWithBenefitsFragmentSubcomponent.Factory> congratsWithBenefitsFragmentSubcomponentFactoryProvider;

    /**
     * Same name as the outer congratsFragmentSubcomponentFactoryProvider but a different type.
     * Inside this class and its nested classes, the unqualified name means this field.
     */
    public Provider<CongratsSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;

    /**
     * All provider fields are filled in the constructor, so none is null by the time inject can be
     * called.
     */
    public AppContainerSubcomponentImpl(AppContainer arg0) {
      initialize(arg0);
    }

    /**
     * Builds all 38 factory providers once per subcomponent, before any inject can run. Each get()
     * returns a new factory and nothing is cached, so two callers never share a factory instance.
     * The anonymous providers are inner classes, so each keeps this subcomponent, and through it
     * the outer component, reachable.
     */
    private void initialize(final AppContainer arg0) {this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
      @Override
      public SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }};
    this.changePassCodeFragmentSubcomponentFactoryProvider = new Provider<ChangePassCodeFragmentSubcomponent.Factory>() {
      @Override
      public ChangePassCodeFragmentSubcomponent.Factory get() {
        return new ChangePassCodeComponentFactory();
      }};
    this.paymentsListFragmentSubcomponentFactoryProvider = new Provider<PaymentsListFragmentSubcomponent.Factory>() {
      @Override
      public PaymentsListFragmentSubcomponent.Factory get() {
        return new PaymentsListFragmentSubcomponentFactory();
      }};
    this.propertiesFragmentSubcomponentFactoryProvider = new Provider<PropertiesFragmentSubcomponent.Factory>() {
      @Override
      public PropertiesFragmentSubcomponent.Factory get() {
        return new PropertiesFragmentSubcomponentFactory();
      }};
    this.refundsFragmentSubcomponentFactoryProvider = new Provider<RefundsFragmentSubcomponent.Factory>() {
      @Override
      public RefundsFragmentSubcomponent.Factory get() {
        return new RefundsFragmentSubcomponentFactory();
      }};
    this.verificationFragmentSubcomponentFactoryProvider = new Provider<VerificationFragmentSubcomponent.Factory>() {
      @Override
      public VerificationFragmentSubcomponent.Factory get() {
        return new VerificationFragmentSubcomponentFactory();
      }};
    this.webPaymentFragmentSubcomponentFactoryProvider = new Provider<WebPaymentFragmentSubcomponent.Factory>() {
      @Override
      public WebPaymentFragmentSubcomponent.Factory get() {
        return new WebPaymentFragmentSubcomponentFactory();
      }};
    this.qrCodeFragmentSubcomponentFactoryProvider = new Provider<QrCodeFragmentSubcomponent.Factory>() {
      @Override
      public QrCodeFragmentSubcomponent.Factory get() {
        return new QrCodeFragmentSubcomponentFactory();
      }};
    this.pdfPaymentFragmentSubcomponentFactoryProvider = new Provider<PdfPaymentFragmentSubcomponent.Factory>() {
      @Override
      public PdfPaymentFragmentSubcomponent.Factory get() {
        return new PdfPaymentFragmentSubcomponentFactory();
      }};
    this.confirmationFragmentSubcomponentFactoryProvider = new Provider<ConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public ConfirmationFragmentSubcomponent.Factory get() {
        return new ConfirmationFragmentSubcomponentFactory();
      }};
    this.detailsFragmentSubcomponentFactoryProvider = new Provider<DetailsFragmentSubcomponent.Factory>() {
      @Override
      public DetailsFragmentSubcomponent.Factory get() {
        return new DetailsFragmentSubcomponentFactory();
      }};
    this.depositSuggestFragmentSubcomponentFactoryProvider = new Provider<DepositSuggestFragmentSubcomponent.Factory>() {
      @Override
      public DepositSuggestFragmentSubcomponent.Factory get() {
        return new DepositSuggestComponentFactory();
      }};
    this.strategyDetailFragmentSubcomponentFactoryProvider = new Provider<StrategyDetailSubcomponent.Factory>() {
      @Override
      public StrategyDetailSubcomponent.Factory get() {
        return new StrategyDetailSubcomponentFactory();
      }};
    this.aboutTraderFragmentSubcomponentFactoryProvider = new Provider<AboutTraderFragmentSubcomponent.Factory>() {
      @Override
      public AboutTraderFragmentSubcomponent.Factory get() {
        return new AboutTraderSubcomponentFactory();
      }};
    this.strategiesFragmentSubcomponentFactoryProvider = new Provider<StrategiesFragmentSubcomponent.Factory>() {
      @Override
      public StrategiesFragmentSubcomponent.Factory get() {
        return new StrategiesSubcomponentFactory();
      }};
    this.investmentDetailsFragmentSubcomponentFactoryProvider = new Provider<InvestmentDetailsFragmentSubcomponent.Factory>() {
      @Override
      public InvestmentDetailsFragmentSubcomponent.Factory get() {
        return new InvestmentDetailsFragmentSubcomponentFactory();
      }};
    this.portfolioTabsFragmentSubcomponentFactoryProvider = new Provider<PortfolioTabsFragmentSubcomponent.Factory>() {
      @Override
      public PortfolioTabsFragmentSubcomponent.Factory get() {
        return new PortfolioTabsFragmentSubcomponentFactory();
      }};
    this.walletFragmentSubcomponentFactoryProvider = new Provider<WalletFragmentSubcomponent.Factory>() {
      @Override
      public WalletFragmentSubcomponent.Factory get() {
        return new WalletFragmentInjectorFactory();
      }};
    this.portfolioPaymentFragmentSubcomponentFactoryProvider = new Provider<PortfolioPaymentFragmentSubcomponent.Factory>() {
      @Override
      public PortfolioPaymentFragmentSubcomponent.Factory get() {
        return new PortfolioPaymentInjectorFactory();
      }};
    this.stopInvestmentFragmentSubcomponentFactoryProvider = new Provider<StopInvestmentFragmentSubcomponent.Factory>() {
      @Override
      public StopInvestmentFragmentSubcomponent.Factory get() {
        return new StopInvestmentFragmentSubcomponentFactory();
      }};
    this.hintDialogFragmentSubcomponentFactoryProvider = new Provider<HintDialogFragmentSubcomponent.Factory>() {
      @Override
      public HintDialogFragmentSubcomponent.Factory get() {
        return new HintDialogFragmentSubcomponentFactory();
      }};
    this.rateUsTrickyDialogFragmentSubcomponentFactoryProvider = new Provider<RateUsTrickyDialogFragmentSubcomponent.Factory>() {
      @Override
      public RateUsTrickyDialogFragmentSubcomponent.Factory get() {
        return new RateUsTrickyDialogFragmentSubcomponentFactory();
      }};
    this.rateUsFeedbackFragmentSubcomponentFactoryProvider = new Provider<RateUsFeedbackSubcomponent.Factory>() {
      @Override
      public RateUsFeedbackSubcomponent.Factory get() {
        return new RateUsFeedbackSubcomponentFactory();
      }};
    this.calendarEventsFragmentSubcomponentFactoryProvider = new Provider<CalendarEventsFragmentSubcomponent.Factory>() {
      @Override
      public CalendarEventsFragmentSubcomponent.Factory get() {
        return new CalendarEventsFragmentSubcomponentFactory();
      }};
    this.calendarEventFragmentSubcomponentFactoryProvider = new Provider<CalendarEventFragmentSubcomponent.Factory>() {
      @Override
      public CalendarEventFragmentSubcomponent.Factory get() {
        return new CalendarEventFragmentSubcomponentFactory();
      }};
    this.calendarBannerFragmentSubcomponentFactoryProvider = new Provider<CalendarBannerFragmentSubcomponent.Factory>() {
      @Override
      public CalendarBannerFragmentSubcomponent.Factory get() {
        return new CalendarBannerFragmentSubcomponentFactory();
      }};
    this.inviteFriendsFragmentSubcomponentFactoryProvider = new Provider<InviteFriendsFragmentSubcomponent.Factory>() {
      @Override
      public InviteFriendsFragmentSubcomponent.Factory get() {
        return new InviteFriendsFragmentSubcomponentFactory();
      }};
    this.traderStrategiesFragmentSubcomponentFactoryProvider = new Provider<TraderStrategiesFragmentSubcomponent.Factory>() {
      @Override
      public TraderStrategiesFragmentSubcomponent.Factory get() {
        return new TraderStrategiesFragmentSubcomponentFactory();
      }};
    this.traderStrategiesWidgetFragmentSubcomponentFactoryProvider = new Provider<TraderStrategiesWidgetFragmentSubcomponent.Factory>() {
      @Override
      public TraderStrategiesWidgetFragmentSubcomponent.Factory get() {
        return new TraderStrategiesWidgetFragmentSubcomponentFactory();
      }};
    this.editAlertFragmentSubcomponentFactoryProvider = new Provider<EditAlertFragmentSubcomponent.Factory>() {
      @Override
      public EditAlertFragmentSubcomponent.Factory get() {
        return new AlertEditFragmentSubcomponentFactory();
      }};
    this.slTpFragmentSubcomponentFactoryProvider = new Provider<SlTpFragmentSubcomponent.Factory>() {
      @Override
      public SlTpFragmentSubcomponent.Factory get() {
        return new SlTpFragmentSubcomponentFactory();
      }};
    this.slTpEditFragmentSubcomponentFactoryProvider = new Provider<SlTpEditFragmentSubcomponent.Factory>() {
      @Override
      public SlTpEditFragmentSubcomponent.Factory get() {
        return new SlTpEditFragmentSubcomponentFactory();
      }};
    this.profitFragmentSubcomponentFactoryProvider = new Provider<ProfitFragmentSubcomponent.Factory>() {
      @Override
      public ProfitFragmentSubcomponent.Factory get() {
        return new ProfitFragmentSubcomponentFactory();
      }};
    this.suggestedStrategiesFragmentSubcomponentFactoryProvider = new Provider<SuggestedStrategiesFragmentSubcomponent.Factory>() {
      @Override
      public SuggestedStrategiesFragmentSubcomponent.Factory get() {
        return new SuggestedStrategiesSubcomponentFactory();
      }};
    this.storyFragmentSubcomponentFactoryProvider = new Provider<StoryFragmentSubcomponent.Factory>() {
      @Override
      public StoryFragmentSubcomponent.Factory get() {
        return new StoryFragmentSubcomponentFactory();
      }};
    this.paymentsFrameFragmentSubcomponentFactoryProvider = new Provider<PaymentsFrameFragmentSubcomponent.Factory>() {
      @Override
      public PaymentsFrameFragmentSubcomponent.Factory get() {
        return new PaymentsFrameFragmentSubcomponentImplFactory();
      }};
    this.congratsWithBenefitsFragmentSubcomponentFactoryProvider = new Provider<CongratsWithBenefitsFragmentSubcomponent.Factory>() {
      @Override
      public CongratsWithBenefitsFragmentSubcomponent.Factory get() {
        return new CongratsWithBenefitsFragmentSubcomponentImplFactory();
      }};
    this.congratsFragmentSubcomponentFactoryProvider = new Provider<CongratsSubcomponent.Factory>() {
      @Override
      public CongratsSubcomponent.Factory get() {
        return new CongratsSubcomponentImplFactory();
      }};
    }

    @CanIgnoreReturnValue
    private AppContainer injectAppContainer(AppContainer instance) {
      // Every provider's get() runs here, at injection time, not when this subcomponent was built.
      // The outer fields provideNavigationHolderProvider, messagingManagerProvider and
      // viewModelProvider7 must be assigned by then, or get() fails with NullPointerException.
      // Calling inject twice on the same container runs every step again.
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      // Qualified with AppComponentImpl.this to use the outer component's factory. The nested
      // subcomponent classes each declare their own getViewModelFactory, with one extra entry in
      // the map.
      ViewModelFragmentMembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      ViewModelFragmentMembersInjector2.injectSherpa(instance, provideNavigationHolderProvider.get());
      AppContainerMembersInjector.injectMessagingManager(instance, messagingManagerProvider.get());
      AppContainerMembersInjector.injectAuthViewModel(instance, viewModelProvider7.get());
      return instance;
    }

    @Override
    public void inject(AppContainer arg0) {
      injectAppContainer(arg0);
    }

    public final class CongratsSubcomponentImplFactory implements CongratsSubcomponent.Factory {
      public CongratsSubcomponentImplFactory() {}

      @Override
      public CongratsSubcomponent create(CongratsFragment arg0) {
        // Each fragment gets a fresh ViewModelModule14, so two congrats fragments never share a
        // module instance. Null throws before anything is built.
        if (arg0 == null) {
          throw new NullPointerException();
        }
        return new CongratsSubcomponentImpl(new ViewModelModule14(), arg0);
      }
    }

    /**
     * Subcomponent for one CongratsFragment. Its view-model factory map is the shared outer set
     * plus AppLockViewModel.
     */
    public final class CongratsSubcomponentImpl implements CongratsSubcomponent {
      public Provider<AppLockViewModel> viewModelProvider;

      public CongratsSubcomponentImpl(ViewModelModule14 arg0, CongratsFragment arg1) {
        initialize(arg0, arg1);
      }

      /**
       * appStateProvider and provideMainRouterProvider come from the enclosing instances and are
       * read now, during construction, so they must already be assigned. A later reassignment is
       * not seen by this subcomponent.
       */
      private void initialize(final ViewModelModule14 arg0, final CongratsFragment arg1) {this.viewModelProvider = ViewModelModule14_ViewModelFactory.create(arg0, appStateProvider, provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private CongratsFragment injectCongratsFragment(CongratsFragment instance) {
        // This getViewModelFactory is the subcomponent's own method, not the outer one. It yields
        // a factory whose map also holds AppLockViewModel, and a new map and factory are built on
        // every inject.
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(CongratsFragment arg0) {
        injectCongratsFragment(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // Unqualified viewModelProvider here is this subcomponent's own AppLockViewModel field,
        // which shadows the outer field of the same name. AppsFlyerViewModel reaches the outer one
        // only through AppComponentImpl.this, and dropping that qualifier would silently bind both
        // keys to the inner provider. The expected size of 18 matches the 18 entries and is only a
        // sizing hint. Guava's build() throws IllegalArgumentException if a key is put twice, so
        // each class may appear once. The raw Provider casts switch off generic checks, so the
        // compiler does not tie a key to the type its provider returns.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3).put(ConnectivityViewModel.class, (Provider) viewModelProvider2).put(DepositViewModel.class, (Provider) viewModelProvider4).put(FilterViewModel.class, (Provider) viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) viewModelProvider6).put(AuthViewModel.class, (Provider) viewModelProvider7).put(BootViewModel.class, (Provider) viewModelProvider8).put(PortfolioViewModel.class, (Provider) viewModelProvider9).put(StateViewModel.class, (Provider) viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11).put(AppViewModel.class, (Provider) viewModelProvider12).put(HomeViewModel.class, (Provider) viewModelProvider13).put(InvestmentsViewModel.class, (Provider) viewModelProvider14).put(TransactionsViewModel.class, (Provider) viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) partnershipViewModelProvider).put(AppLockViewModel.class, (Provider) viewModelProvider).build();
      }

      /**
       * No caching: each call builds a new ImmutableMap and a new ViewModelFactory9, reading the
       * provider fields as they stand at that moment.
       */
      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }
    }

    public final class CongratsWithBenefitsFragmentSubcomponentImplFactory implements CongratsWithBenefitsFragmentSubcomponent.Factory {
      public CongratsWithBenefitsFragmentSubcomponentImplFactory() {}

      @Override
      public CongratsWithBenefitsFragmentSubcomponent create(CongratsWithBenefitsFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A fresh ViewModelModule15 per fragment, created only after the null check passes.
        return new CongratsWithBenefitsFragmentSubcomponentImpl(new ViewModelModule15(), arg0);
      }
    }

    /**
     * Subcomponent for one CongratsWithBenefitsFragment. Its map is the shared outer set plus
     * CongratsViewModel.
     */
    public final class CongratsWithBenefitsFragmentSubcomponentImpl implements CongratsWithBenefitsFragmentSubcomponent {
      public Provider<CongratsViewModel> viewModelProvider;

      public CongratsWithBenefitsFragmentSubcomponentImpl(ViewModelModule15 arg0, CongratsWithBenefitsFragment arg1) {
        initialize(arg0, arg1);
      }

      /**
       * As in CongratsSubcomponentImpl, the enclosing providers are read once at construction and
       * must already be set.
       */
      private void initialize(final ViewModelModule15 arg0, final CongratsWithBenefitsFragment arg1) {this.viewModelProvider = ViewModelModule15_ViewModelFactory.create(arg0, appStateProvider, provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private CongratsWithBenefitsFragment injectCongratsWithBenefitsFragment(
          CongratsWithBenefitsFragment instance) {
        // Resolves to this subcomponent's getViewModelFactory, so the injected factory also knows
        // CongratsViewModel.
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(CongratsWithBenefitsFragment arg0) {
        injectCongratsWithBenefitsFragment(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // Same entries as the map in CongratsSubcomponentImpl except the last, which maps
        // CongratsViewModel to this subcomponent's own viewModelProvider. As there, the
        // unqualified name resolves to the inner field, while AppsFlyerViewModel needs
        // AppComponentImpl.this to reach the outer one. There are 18 entries and each key may
        // appear once, or build() throws.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3).put(ConnectivityViewModel.class, (Provider) viewModelProvider2).put(DepositViewModel.class, (Provider) viewModelProvider4).put(FilterViewModel.class, (Provider) viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) viewModelProvider6).put(AuthViewModel.class, (Provider) viewModelProvider7).put(BootViewModel.class, (Provider) viewModelProvider8).put(PortfolioViewModel.class, (Provider) viewModelProvider9).put(StateViewModel.class, (Provider) viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11).put(AppViewModel.class, (Provider) viewModelProvider12).put(HomeViewModel.class, (Provider) viewModelProvider13).put(InvestmentsViewModel.class, (Provider) viewModelProvider14).put(TransactionsViewModel.class, (Provider) viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) partnershipViewModelProvider).put(CongratsViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }
    }

    public final class PaymentsFrameFragmentSubcomponentImplFactory implements PaymentsFrameFragmentSubcomponent.Factory {
      public PaymentsFrameFragmentSubcomponentImplFactory() {}

      @Override
      public PaymentsFrameFragmentSubcomponent create(PaymentsFrameFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A fresh PaymentsFrameModule per fragment. The fragment is also captured through
        // arg0Provider, so the built subcomponent keeps it reachable.
        return new PaymentsFrameFragmentSubcomponentImpl(new PaymentsFrameModule(), arg0);
      }
    }

    /**
     * Subcomponent for one PaymentsFrameFragment. The payment type is derived from the fragment
     * through the module and fed into the view model.
     */
    public final class PaymentsFrameFragmentSubcomponentImpl implements PaymentsFrameFragmentSubcomponent {
      public Provider<PaymentsFrameFragment> arg0Provider;

      public Provider<OperationType> provideTypeProvider;

      public Provider<PaymentFrameViewModel> viewModelProvider;

      public PaymentsFrameFragmentSubcomponentImpl(PaymentsFrameModule paymentsFrameModuleParam, PaymentsFrameFragment arg0) {
        initialize(paymentsFrameModuleParam, arg0);
      }

      /**
       * These three assignments must stay in this order. Each provider is passed by value into the
       * next create call, so moving an assignment below its use would pass null in its place.
       * arg0Provider wraps the fragment that already exists so it can be handed to factories that
       * expect a Provider.
       */
      private void initialize(final PaymentsFrameModule paymentsFrameModuleParam, final PaymentsFrameFragment arg0) {this.arg0Provider = InstanceFactory.a(arg0);
        this.provideTypeProvider = DoubleCheck.b(PaymentTypeFactory.create(paymentsFrameModuleParam, arg0Provider));
        // The module and the enclosing providers (provideMainRouterProvider, appStateProvider,
        // provideUserRepositoryProvider, deviceIdUtilsProvider, provideDownloadManagerProvider)
        // are read once, here. Reassigning those fields later does not reach a subcomponent that
        // is already built. Unlike the view-model providers in the congrats subcomponents, this
        // one is wrapped in DoubleCheck.b.
        this.viewModelProvider = DoubleCheck.b(ViewModelFactory13.create(paymentsFrameModuleParam, provideMainRouterProvider, appStateProvider, provideTypeProvider, provideUserRepositoryProvider, deviceIdUtilsProvider, provideDownloadManagerProvider));
      }

      @CanIgnoreReturnValue
      private PaymentsFrameFragment injectPaymentsFrameFragment(PaymentsFrameFragment instance) {
        // Resolves to this subcomponent's getViewModelFactory, so the injected factory also knows
        // PaymentFrameViewModel.
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(PaymentsFrameFragment arg0) {
        injectPaymentsFrameFragment(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // Same entries as the congrats maps except the last, which maps PaymentFrameViewModel to
        // this subcomponent's DoubleCheck-wrapped viewModelProvider; the unqualified name is the
        // inner field, not the outer one used for AppsFlyerViewModel. There are 18 entries and
        // each key may appear once, or build() throws.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3).put(ConnectivityViewModel.class, (Provider) viewModelProvider2).put(DepositViewModel.class, (Provider) viewModelProvider4).put(FilterViewModel.class, (Provider) viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) viewModelProvider6).put(AuthViewModel.class, (Provider) viewModelProvider7).put(BootViewModel.class, (Provider) viewModelProvider8).put(PortfolioViewModel.class, (Provider) viewModelProvider9).put(StateViewModel.class, (Provider) viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11).put(AppViewModel.class, (Provider) viewModelProvider12).put(HomeViewModel.class, (Provider) viewModelProvider13).put(InvestmentsViewModel.class, (Provider) viewModelProvider14).put(TransactionsViewModel.class, (Provider) viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) partnershipViewModelProvider).put(PaymentFrameViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
