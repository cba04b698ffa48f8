package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment;
import com.miralio.investments.presentation.investment.details.hint.intro.IntroFinancialResultHintFragment;
import com.miralio.investments.presentation.investment.details.orders.active.InvestmentActiveOrdersFragment;
import com.miralio.investments.presentation.investment.details.orders.history.InvestmentHistoryOrdersFragment;
import com.miralio.investments.presentation.kyc.KycDetailsFragment;
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment;
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Object graph for the app. Each Provider field is read by the inner subcomponents as
 * AppComponentImpl.this.x. The value is read when a subcomponent's initialize runs, so every field
 * must be assigned before any subcomponent is created. A field that is still null at that moment
 * is captured as null and is not picked up later.
 */
public final class AppComponentImpl implements AppComponent {
  public Provider<Navigator> provideMainRouterProvider;

  /**
   * The view model providers are numbered, not named: viewModelProvider is AppsFlyerViewModel,
   * viewModelProvider2 is ConnectivityViewModel, and so on up to viewModelProvider16. Inner
   * subcomponents declare their own viewModelProvider field, so there the bare name means the
   * local one, not this field.
   */
  public Provider<AppsFlyerViewModel> viewModelProvider;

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

  /**
   * Named appStateProvider but typed AppPreferences. It is passed first to every screen view model
   * factory below.
   */
  public Provider<AppPreferences> appStateProvider;

  public Provider<PartnershipViewModel> partnershipViewModelProvider;

  public Provider<BalanceRepository> provideBalanceRepositoryProvider;

  public Provider<InvestmentsService> provideInvestmentRepositoryProvider;

  public Provider<LocalizationRepository> provideLocalizationRepositoryProvider;

  public Provider<UserPreferences> provideSettingsRepositoryProvider;

  public Provider<TradingApi> provideStrategyRepositoryProvider;

  public Provider<UrlsRepository> provideUrlsRepositoryProvider;

  public Provider<UserApi> provideUserRepositoryProvider;

  public Provider<ChatManager> chatProvider;

  public Provider<Faq> faqProvider;

  /**
   * Injects TransactionsFragment. It has no providers of its own, so it only draws on the
   * app-level graph.
   */
  public final class TransactionsFragmentSubcomponentImpl implements TransactionsSubcomponent.TransactionsFragmentSubcomponent {
    /**
     * The AccessMarker overload only delegates; the marker is never read, and callers pass null.
     */
    public TransactionsFragmentSubcomponentImpl(TransactionsFragment fragment, AccessMarker marker) {
      this(fragment);
    }

    @CanIgnoreReturnValue
    private TransactionsFragment injectTransactionsFragment(TransactionsFragment fragment) {
      // Uses the component-level view model factory, so this fragment can reach only app-level
      // view models, not any screen-scoped one.
      BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.getViewModelFactory());
      // The provider's value is cast to AuthFlow, so whatever authManagerProvider yields must be
      // an AuthFlow or this throws ClassCastException.
      TransactionsFragment_MembersInjector.injectAuthManager(fragment, (AuthFlow) AppComponentImpl.this.authManagerProvider.get());
      TransactionsFragment_MembersInjector.injectChat(fragment, (ChatManager) AppComponentImpl.this.chatProvider.get());
      return fragment;
    }

    /**
     * The fragment argument is not stored; injection works only on the instance later passed to
     * inject.
     */
    public TransactionsFragmentSubcomponentImpl(TransactionsFragment fragment) {
    }

    @Override
    public void inject(TransactionsFragment fragment) {
      injectTransactionsFragment(fragment);
    }
  }

  /**
   * Injects KycDetailsFragment with the app-level view model factory only.
   */
  public final class KycDetailsSubcomponentImpl implements KycDetailsModule.KycDetailsSubcomponent {
    public KycDetailsSubcomponentImpl(KycDetailsFragment fragment, AccessMarker marker) {
      this(fragment);
    }

    @CanIgnoreReturnValue
    private KycDetailsFragment injectKycDetailsFragment(KycDetailsFragment fragment) {
      BaseFragment_MembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.getViewModelFactory());
      return fragment;
    }

    public KycDetailsSubcomponentImpl(KycDetailsFragment fragment) {
    }

    @Override
    public void inject(KycDetailsFragment fragment) {
      injectKycDetailsFragment(fragment);
    }
  }

  /**
   * Builds a KycDetailsSubcomponentImpl per fragment.
   */
  public final class KycDetailsSubcomponentBuilder implements KycDetailsModule.KycDetailsSubcomponent.Builder {
    public KycDetailsSubcomponentBuilder() {
    }

    public KycDetailsSubcomponentBuilder(AccessMarker marker) {
      this();
    }

    @Override
    public KycDetailsModule.KycDetailsSubcomponent create(KycDetailsFragment fragment) {
      // A null fragment fails here with NullPointerException instead of producing a subcomponent
      // with no fragment.
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new KycDetailsSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Holds the subcomponents for screens reached from the main screen. Their view model maps add
   * screen-scoped entries on top of the app-level ones.
   */
  public final class MainSubcomponentImpl implements MainBindingModule.MainSubcomponent {

    /**
     * Scope for one InvestmentDetailsFragment. It also parents the active orders, history orders
     * and intro hint fragments, which read its providers directly, so those child screens share
     * its instances.
     */
    public final class InvestmentDetailsFragmentSubcomponentImpl implements InvestmentDetailsBindingModule.InvestmentDetailsFragmentSubcomponent {
      public Provider<InvestmentDetailsFragment> arg0Provider;

      public Provider<IntroFinancialResultHintBindingModule.IntroFinancialResultHintFragmentSubcomponent.Factory> introFinancialResultHintFragmentSubcomponentFactoryProvider;

      public Provider<InvestmentActiveOrdersBindingModule.InvestmentActiveOrdersFragmentSubcomponent.Factory> investmentActiveOrdersFragmentSubcomponentFactoryProvider;

      public Provider<InvestmentHistoryOrdersBindingModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory> investmentHistoryOrdersFragmentSubcomponentFactoryProvider;

      /**
       * Shared through the child subcomponents, so the details view model and the orders view
       * models observe one LiveData of tab and count.
       */
      public Provider<MutableLiveData<Pair<OrdersTab, Integer>>> provideCountLiveDataProvider;

      public Provider<Investment> provideInvesrtmentProvider;

      public Provider<MutableLiveData<Investment>> provideInvestmentLiveDataProvider;

      public Provider<InvestmentDetailsScreenData> provideScreenDataProvider;

      public Provider<InvestmentDetailsViewModel> viewModelProvider;

      public Provider<InvestmentManageViewModel> viewModelProvider2;

      /**
       * Order matters: each factory receives the Provider object as it is at the call. screenData
       * must exist before investment, investment before its LiveData, and all three before the
       * view models that take them.
       */
      private void initialize(InvestmentDetailsModule module, InvestmentManageModule manageModule, InvestmentDetailsFragment fragment) {
        // Wraps the fragment handed to create(), which create() has already checked for null.
        arg0Provider = InstanceFactory.create(fragment);
        // DoubleCheck memoizes, so each binding below is built at most once per
        // InvestmentDetailsFragmentSubcomponentImpl and shared by everything in this scope.
        provideScreenDataProvider = DoubleCheck.provider(InvestmentDetailsModule_ProvideScreenDataFactory.create(module, arg0Provider));
        provideCountLiveDataProvider = DoubleCheck.provider(InvestmentDetailsModule_ProvideCountLiveDataFactory.create(module));
        // The Investment is derived from the screen data, so both come from the same fragment
        // instance.
        provideInvesrtmentProvider = DoubleCheck.provider(InvestmentDetailsModule_ProvideInvestmentFactory.create(module, provideScreenDataProvider));
        provideInvestmentLiveDataProvider = DoubleCheck.provider(InvestmentDetailsModule_ProvideInvestmentLiveDataFactory.create(module, provideInvesrtmentProvider));
        // Gets the same count and investment LiveData instances that the orders child
        // subcomponents receive.
        viewModelProvider = DoubleCheck.provider(InvestmentDetailsModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
            AppComponentImpl.this.provideInvestmentRepositoryProvider, AppComponentImpl.this.provideStrategyRepositoryProvider,
            AppComponentImpl.this.provideSettingsRepositoryProvider, AppComponentImpl.this.provideBalanceRepositoryProvider,
            AppComponentImpl.this.provideUserRepositoryProvider, provideScreenDataProvider,
            AppComponentImpl.this.provideMainRouterProvider, provideCountLiveDataProvider,
            provideInvestmentLiveDataProvider));
        viewModelProvider2 = DoubleCheck.provider(InvestmentManageModule_ViewModelFactory.create(manageModule, AppComponentImpl.this.appStateProvider,
            AppComponentImpl.this.provideMainRouterProvider, AppComponentImpl.this.provideInvestmentRepositoryProvider));
        // These child factory providers are not memoized: every get() returns a new factory. Each
        // factory is stateless apart from its outer instance, so this only costs an allocation.
        investmentActiveOrdersFragmentSubcomponentFactoryProvider = new Provider<InvestmentActiveOrdersBindingModule.InvestmentActiveOrdersFragmentSubcomponent.Factory>() {
          @Override
          public InvestmentActiveOrdersBindingModule.InvestmentActiveOrdersFragmentSubcomponent.Factory get() {
            return new InvestmentActiveOrdersFragmentSubcomponentFactory(null);
          }
        };
        investmentHistoryOrdersFragmentSubcomponentFactoryProvider = new Provider<InvestmentHistoryOrdersBindingModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory>() {
          @Override
          public InvestmentHistoryOrdersBindingModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory get() {
            return new InvestmentHistoryOrdersFragmentSubcomponentFactory(null);
          }
        };
        introFinancialResultHintFragmentSubcomponentFactoryProvider = new Provider<IntroFinancialResultHintBindingModule.IntroFinancialResultHintFragmentSubcomponent.Factory>() {
          @Override
          public IntroFinancialResultHintBindingModule.IntroFinancialResultHintFragmentSubcomponent.Factory get() {
            return new IntroFinancialResultHintFragmentSubcomponentFactory(null);
          }
        };
      }

      @CanIgnoreReturnValue
      private InvestmentDetailsFragment injectInvestmentDetailsFragment(InvestmentDetailsFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
        // Gives the details fragment the injector through which its child fragments get their own
        // subcomponents.
        ChildInjectorFragment_MembersInjector.injectChildInjector(fragment, getDispatchingAndroidInjectorOfObject());
        InvestmentDetailsFragment_MembersInjector.injectChat(fragment, (ChatManager) AppComponentImpl.this.chatProvider.get());
        return fragment;
      }

      public InvestmentDetailsFragmentSubcomponentImpl(InvestmentDetailsModule module, InvestmentManageModule manageModule, InvestmentDetailsFragment fragment) {
        initialize(module, manageModule, fragment);
      }

      @Override
      public void inject(InvestmentDetailsFragment fragment) {
        injectInvestmentDetailsFragment(fragment);
      }

      /**
       * Scope for the intro hint dialog inside an investment details screen.
       */
      public final class IntroFinancialResultHintFragmentSubcomponentImpl implements IntroFinancialResultHintBindingModule.IntroFinancialResultHintFragmentSubcomponent {
        public Provider<IntroFinancialResultHintViewModel> viewModelProvider;

        public IntroFinancialResultHintFragmentSubcomponentImpl(IntroFinancialResultHintModule module, IntroFinancialResultHintFragment fragment, AccessMarker marker) {
          this(module, fragment);
        }

        /**
         * The map lists the view models this dialog's factory can reach: the 17 app-level ones,
         * the parent's details and manage view models, and its own. That makes 20, matching the
         * expected size. ImmutableMap.Builder.build() throws IllegalArgumentException on a
         * duplicate key, so each class may appear once. The raw (Provider) casts are needed
         * because Provider is invariant and Provider<X> is not a Provider<ViewModelBinding>.
         */
        private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
            ) {
          // Here the bare viewModelProvider is this class's field, while
          // AppComponentImpl.this.viewModelProvider is the AppsFlyer one.
          return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(20).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(InvestmentDetailsViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider).put(InvestmentManageViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider2).put(IntroFinancialResultHintViewModel.class, (Provider) viewModelProvider).build();
        }

        /**
         * Builds a new map and factory on every call. The providers inside are the memoized ones,
         * so view model instances are still shared within the scope.
         */
        private ViewModelFactory getViewModelFactory() {
          return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(IntroFinancialResultHintModule module, IntroFinancialResultHintFragment fragment) {
          // Must run before the map is built, or the map would hold a null provider for this view
          // model.
          viewModelProvider = DoubleCheck.provider(IntroFinancialResultHintModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
              AppComponentImpl.this.provideSettingsRepositoryProvider));
        }

        @CanIgnoreReturnValue
        private IntroFinancialResultHintFragment injectIntroFinancialResultHintFragment(IntroFinancialResultHintFragment fragment) {
          // The dialog is injected through the BaseDialogFragment injector rather than the
          // BaseFragment one used by the other screens.
          BaseDialogFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
          IntroFinancialResultHintFragment_MembersInjector.injectFaq(fragment, (Faq) AppComponentImpl.this.faqProvider.get());
          return fragment;
        }

        public IntroFinancialResultHintFragmentSubcomponentImpl(IntroFinancialResultHintModule module, IntroFinancialResultHintFragment fragment) {
          initialize(module, fragment);
        }

        @Override
        public void inject(IntroFinancialResultHintFragment fragment) {
          injectIntroFinancialResultHintFragment(fragment);
        }
      }

      public final class IntroFinancialResultHintFragmentSubcomponentFactory implements IntroFinancialResultHintBindingModule.IntroFinancialResultHintFragmentSubcomponent.Factory {
        public IntroFinancialResultHintFragmentSubcomponentFactory() {
        }

        public IntroFinancialResultHintFragmentSubcomponentFactory(AccessMarker marker) {
          this();
        }

        @Override
        public IntroFinancialResultHintBindingModule.IntroFinancialResultHintFragmentSubcomponent create(IntroFinancialResultHintFragment fragment) {
          // Rejects a null fragment before a module and subcomponent are created for it.
          if (fragment == null) {
            throw new NullPointerException();
          }
          // Each dialog gets a fresh IntroFinancialResultHintModule, so no module state is shared
          // between dialogs.
          return new IntroFinancialResultHintFragmentSubcomponentImpl(new IntroFinancialResultHintModule(), fragment, null);
        }
      }

      /**
       * Scope for the history orders tab of an investment details screen.
       */
      public final class InvestmentHistoryOrdersFragmentSubcomponentImpl implements InvestmentHistoryOrdersBindingModule.InvestmentHistoryOrdersFragmentSubcomponent {
        public Provider<InvestmentHistoryOrdersViewModel> viewModelProvider;

        public InvestmentHistoryOrdersFragmentSubcomponentImpl(InvestmentHistoryOrdersModule module, InvestmentHistoryOrdersFragment fragment, AccessMarker marker) {
          this(module, fragment);
        }

        /**
         * Same 20-entry layout as the hint map, with InvestmentHistoryOrdersViewModel as the
         * screen-scoped entry.
         */
        private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
            ) {
          return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(20).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(InvestmentDetailsViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider).put(InvestmentManageViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider2).put(InvestmentHistoryOrdersViewModel.class, (Provider) viewModelProvider).build();
        }

        private ViewModelFactory getViewModelFactory() {
          return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(InvestmentHistoryOrdersModule module, InvestmentHistoryOrdersFragment fragment) {
          // Takes the parent's Investment, count LiveData and investment LiveData providers, so
          // counts posted here are seen by the details view model. Because those are memoized in
          // the parent, the parent must be fully initialized before this runs.
          viewModelProvider = DoubleCheck.provider(InvestmentHistoryOrdersModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
              AppComponentImpl.this.provideInvestmentRepositoryProvider, AppComponentImpl.this.provideStrategyRepositoryProvider,
              InvestmentDetailsFragmentSubcomponentImpl.this.provideInvesrtmentProvider, InvestmentDetailsFragmentSubcomponentImpl.this.provideCountLiveDataProvider,
              InvestmentDetailsFragmentSubcomponentImpl.this.provideInvestmentLiveDataProvider));
        }

        @CanIgnoreReturnValue
        private InvestmentHistoryOrdersFragment injectInvestmentHistoryOrdersFragment(InvestmentHistoryOrdersFragment fragment) {
          BaseFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
          return fragment;
        }

        public InvestmentHistoryOrdersFragmentSubcomponentImpl(InvestmentHistoryOrdersModule module, InvestmentHistoryOrdersFragment fragment) {
          initialize(module, fragment);
        }

        @Override
        public void inject(InvestmentHistoryOrdersFragment fragment) {
          injectInvestmentHistoryOrdersFragment(fragment);
        }
      }

      /**
       * Creates a history orders subcomponent with a fresh module per fragment.
       */
      public final class InvestmentHistoryOrdersFragmentSubcomponentFactory implements InvestmentHistoryOrdersBindingModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory {
        public InvestmentHistoryOrdersFragmentSubcomponentFactory() {
        }

        public InvestmentHistoryOrdersFragmentSubcomponentFactory(AccessMarker marker) {
          this();
        }

        @Override
        public InvestmentHistoryOrdersBindingModule.InvestmentHistoryOrdersFragmentSubcomponent create(InvestmentHistoryOrdersFragment fragment) {
          if (fragment == null) {
            throw new NullPointerException();
          }
          return new InvestmentHistoryOrdersFragmentSubcomponentImpl(new InvestmentHistoryOrdersModule(), fragment, null);
        }
      }

      /**
       * Scope for the active orders tab of an investment details screen.
       */
      public final class InvestmentActiveOrdersFragmentSubcomponentImpl implements InvestmentActiveOrdersBindingModule.InvestmentActiveOrdersFragmentSubcomponent {
        public Provider<InvestmentActiveOrdersViewModel> viewModelProvider;

        public InvestmentActiveOrdersFragmentSubcomponentImpl(InvestmentActiveOrdersModule module, InvestmentActiveOrdersFragment fragment, AccessMarker marker) {
          this(module, fragment);
        }

        /**
         * Same 20-entry layout, with InvestmentActiveOrdersViewModel as the screen-scoped entry.
         */
        private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
            ) {
          return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(20).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(InvestmentDetailsViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider).put(InvestmentManageViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider2).put(InvestmentActiveOrdersViewModel.class, (Provider) viewModelProvider).build();
        }

        private ViewModelFactory getViewModelFactory() {
          return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(InvestmentActiveOrdersModule module, InvestmentActiveOrdersFragment fragment) {
          // Unlike the history view model, this one gets the parent's Investment and count
          // LiveData but not the investment LiveData.
          viewModelProvider = DoubleCheck.provider(InvestmentActiveOrdersModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
              AppComponentImpl.this.provideInvestmentRepositoryProvider, AppComponentImpl.this.provideStrategyRepositoryProvider,
              InvestmentDetailsFragmentSubcomponentImpl.this.provideInvesrtmentProvider, InvestmentDetailsFragmentSubcomponentImpl.this.provideCountLiveDataProvider));
        }

        @CanIgnoreReturnValue
        private InvestmentActiveOrdersFragment injectInvestmentActiveOrdersFragment(InvestmentActiveOrdersFragment fragment) {
          BaseFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
          return fragment;
        }

        public InvestmentActiveOrdersFragmentSubcomponentImpl(InvestmentActiveOrdersModule module, InvestmentActiveOrdersFragment fragment) {
          initialize(module, fragment);
        }

        @Override
        public void inject(InvestmentActiveOrdersFragment fragment) {
          injectInvestmentActiveOrdersFragment(fragment);
        }
      }

      /**
       * Creates an active orders subcomponent with a fresh module per fragment.
       */
      public final class InvestmentActiveOrdersFragmentSubcomponentFactory implements InvestmentActiveOrdersBindingModule.InvestmentActiveOrdersFragmentSubcomponent.Factory {
        public InvestmentActiveOrdersFragmentSubcomponentFactory() {
        }

        public InvestmentActiveOrdersFragmentSubcomponentFactory(AccessMarker marker) {
          this();
        }

        @Override
        public InvestmentActiveOrdersBindingModule.InvestmentActiveOrdersFragmentSubcomponent create(InvestmentActiveOrdersFragment fragment) {
          if (fragment == null) {
            throw new NullPointerException();
          }
          return new InvestmentActiveOrdersFragmentSubcomponentImpl(new InvestmentActiveOrdersModule(), fragment, null);
        }
      }
    }

    /**
     * Creates one InvestmentDetailsFragmentSubcomponentImpl per fragment, each with new
     * InvestmentDetailsModule and InvestmentManageModule instances, so no state carries over
     * between details screens.
     */
    public final class InvestmentDetailsFragmentSubcomponentFactory implements InvestmentDetailsBindingModule.InvestmentDetailsFragmentSubcomponent.Factory {
      public InvestmentDetailsFragmentSubcomponentFactory() {
      }

      public InvestmentDetailsFragmentSubcomponentFactory(AccessMarker marker) {
        this();
      }

      @Override
      public InvestmentDetailsBindingModule.InvestmentDetailsFragmentSubcomponent create(InvestmentDetailsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // The trailing null fills the AccessMarker overload, which ignores it.
        return new InvestmentDetailsFragmentSubcomponentImpl(new InvestmentDetailsModule(), new InvestmentManageModule(), fragment, null);
      }
    }

    /**
     * Scope for one StrategiesFragment.
     */
    public final class StrategiesFragmentSubcomponentImpl implements StrategiesBindingModule.StrategiesFragmentSubcomponent {
      public Provider<StrategiesFragment> arg0Provider;

      public Provider<StrategiesScreenData> provideScreenDataProvider;

      public Provider<StrategiesViewModel> viewModelProvider;

      public StrategiesFragmentSubcomponentImpl(StrategiesModule module, StrategiesFragment fragment, AccessMarker marker) {
        this(module, fragment);
      }

      /**
       * 17 app-level entries plus StrategiesViewModel makes 18. The investment details view models
       * are absent, because this scope is not nested in that one.
       */
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategiesViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * screenData is assigned before the view model factory that receives it; reversing the two
       * lines would hand the factory a null provider.
       */
      private void initialize(StrategiesModule module, StrategiesFragment fragment) {
        // Wraps the fragment already null-checked by the factory's create().
        arg0Provider = InstanceFactory.create(fragment);
        provideScreenDataProvider = DoubleCheck.provider(StrategiesModule_ProvideScreenDataFactory.create(module, arg0Provider));
        viewModelProvider = DoubleCheck.provider(StrategiesModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
            AppComponentImpl.this.provideStrategyRepositoryProvider, AppComponentImpl.this.provideUserRepositoryProvider,
            AppComponentImpl.this.provideUrlsRepositoryProvider, provideScreenDataProvider,
            AppComponentImpl.this.provideMainRouterProvider));
      }

      @CanIgnoreReturnValue
      private StrategiesFragment injectStrategiesFragment(StrategiesFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
        StrategiesFragment_MembersInjector.injectChat(fragment, (ChatManager) AppComponentImpl.this.chatProvider.get());
        return fragment;
      }

      public StrategiesFragmentSubcomponentImpl(StrategiesModule module, StrategiesFragment fragment) {
        initialize(module, fragment);
      }

      @Override
      public void inject(StrategiesFragment fragment) {
        injectStrategiesFragment(fragment);
      }
    }

    /**
     * Creates a strategies subcomponent with a fresh StrategiesModule per fragment.
     */
    public final class StrategiesFragmentSubcomponentFactory implements StrategiesBindingModule.StrategiesFragmentSubcomponent.Factory {
      public StrategiesFragmentSubcomponentFactory() {
      }

      public StrategiesFragmentSubcomponentFactory(AccessMarker marker) {
        this();
      }

      @Override
      public StrategiesBindingModule.StrategiesFragmentSubcomponent create(StrategiesFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new StrategiesFragmentSubcomponentImpl(new StrategiesModule(), fragment, null);
      }
    }

    /**
     * Scope for one AboutTraderFragment.
     */
    public final class AboutTraderFragmentSubcomponentImpl implements AboutTraderBindingModule.AboutTraderFragmentSubcomponent {
      public Provider<AboutTraderFragment> arg0Provider;

      public Provider<AboutTraderScreenData> provideScreenDataProvider;

      public Provider<AboutTraderViewModel> viewModelProvider;

      public AboutTraderFragmentSubcomponentImpl(AboutTraderModule module, AboutTraderFragment fragment, AccessMarker marker) {
        this(module, fragment);
      }

      /**
       * 17 app-level entries plus AboutTraderViewModel makes 18.
       */
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(AboutTraderViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Same order rule as the other screens: fragment, then screen data, then the view model that
       * depends on it.
       */
      private void initialize(AboutTraderModule module, AboutTraderFragment fragment) {
        arg0Provider = InstanceFactory.create(fragment);
        provideScreenDataProvider = DoubleCheck.provider(AboutTraderModule_ProvideScreenDataFactory.create(module, arg0Provider));
        viewModelProvider = DoubleCheck.provider(AboutTraderModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
            AppComponentImpl.this.provideLocalizationRepositoryProvider, provideScreenDataProvider,
            AppComponentImpl.this.provideMainRouterProvider));
      }

      @CanIgnoreReturnValue
      private AboutTraderFragment injectAboutTraderFragment(AboutTraderFragment fragment) {
        BaseFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
        return fragment;
      }

      public AboutTraderFragmentSubcomponentImpl(AboutTraderModule module, AboutTraderFragment fragment) {
        initialize(module, fragment);
      }

      @Override
      public void inject(AboutTraderFragment fragment) {
        injectAboutTraderFragment(fragment);
      }
    }

    /**
     * Creates an about-trader subcomponent with a fresh AboutTraderModule per fragment.
     */
    public final class AboutTraderFragmentSubcomponentFactory implements AboutTraderBindingModule.AboutTraderFragmentSubcomponent.Factory {
      public AboutTraderFragmentSubcomponentFactory() {
      }

      public AboutTraderFragmentSubcomponentFactory(AccessMarker marker) {
        this();
      }

      @Override
      public AboutTraderBindingModule.AboutTraderFragmentSubcomponent create(AboutTraderFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new AboutTraderFragmentSubcomponentImpl(new AboutTraderModule(), fragment, null);
      }
    }

    /**
     * Providers for one strategy detail screen: the fragment, strategy, filter, starting tab,
     * deep-link flag, and the factories for its overview, orders, posts and feed investor child
     * screens.
     */
    public final class StrategyDetailFragmentSubcomponentImpl implements StrategyDetailBindingModule.StrategyDetailFragmentSubcomponent {
      public Provider<StrategyDetailFragment> arg0Provider;

      public Provider<FeedInvestorBindingModule.FeedInvestorFragmentSubcomponent.Factory> feedInvestorFragmentSubcomponentFactoryProvider;

      public Provider<Boolean> provideDeepLinkProvider;

      public Provider<Strategy.Filter> provideStrategyFilterProvider;

      public Provider<Strategy> provideStrategyProvider;

      public Provider<StrategyDetailTab> provideTabIndexProvider;

      public Provider<StrategyOrdersBindingModule.StrategyOrdersFragmentSubcomponent.Factory> strategyOrdersFragmentSubcomponentFactoryProvider;

      public Provider<StrategyOverviewBindingModule.StrategyOverviewFragmentSubcomponent.Factory> strategyOverviewFragmentSubcomponentFactoryProvider;

      public Provider<StrategyPostsBindingModule.StrategyPostsFragmentSubcomponent.Factory> strategyPostsFragmentSubcomponentFactoryProvider;
    }
  }
}
