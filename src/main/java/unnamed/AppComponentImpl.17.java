package unnamed;

import android.app.Application;
import android.content.Context;
import com.miralio.investments.AppContainer;
import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment;
import com.miralio.investments.presentation.account.settings.SettingsFragment;
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity;
import com.miralio.investments.presentation.kyc.KycNotificationFragment;
import com.miralio.investments.presentation.onboarding.OnBoardingFragment;
import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment;
import com.miralio.investments.presentation.payments.properties.PropertiesFragment;
import com.miralio.investments.presentation.payments.refunds.RefundsFragment;
import com.miralio.investments.presentation.strategy.filters.FiltersFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the object graph. Each nested subcomponent is a non-static inner class, so it reaches
 * these provider fields through AppComponentImpl.this. It reads them when its methods run, not
 * when it is constructed.
 */
public final class AppComponentImpl implements AppComponent2 {
  /**
   * These fields are public and non-final. Every provider a subcomponent reads must be assigned
   * before that subcomponent is created or injects anything, or the call fails with a
   * NullPointerException.
   */
  public Provider<AppState> appStateProvider;
  public Provider<Chat> chatProvider;
  public Provider<PartnershipModule2> partnershipViewModelProvider;
  public Provider<BalanceRepository> provideBalanceRepositoryProvider;
  public Provider<FeaturesRepository> provideFeaturesRepositoryProvider;
  public Provider<MainRouter> provideMainRouterProvider;
  public Provider<PaymentsRepository> providePaymentsRepositoryProvider;
  public Provider<Repository> provideRepoProvider;
  public Provider<UserRepository> provideUserRepositoryProvider;
  public Provider<VibrationUtils> vibrationUtilsProvider;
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

  /**
   * Injects a ProgressDialogActivity with the root's dispatching Android injector and the root's
   * view model factory. The activity passed to the constructor is not stored; inject() works only
   * on its own argument.
   */
  public final class ProgressDialogActivitySubcomponentImpl
      implements ProgressDialogActivityInjector.ProgressDialogActivitySubcomponentBuilder {

    @CanIgnoreReturnValue
    private ProgressDialogActivity injectProgressDialogActivity(
        ProgressDialogActivity instance) {
      // The dispatching injector is set before the view model factory. Both come from the root, so
      // every ProgressDialogActivity gets the same shared bindings.
      instance.androidInjector = AppComponentImpl.this.getDispatchingAndroidInjectorOfObject();
      ViewModelFragmentMembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    public ProgressDialogActivitySubcomponentImpl(
        ProgressDialogActivity arg) {}

    @Override
    public void inject(ProgressDialogActivity arg) {
      injectProgressDialogActivity(arg);
    }
  }

  /**
   * Stateless factory. Each create() call returns a new subcomponent.
   */
  public final class ProgressDialogActivitySubcomponentBuilderImpl
      implements ProgressDialogActivityInjector.ProgressDialogActivitySubcomponentBuilder
          .ProgressDialogActivitySubcomponentBuilderFactory {
    public ProgressDialogActivitySubcomponentBuilderImpl() {}

    @Override
    public ProgressDialogActivityInjector.ProgressDialogActivitySubcomponentBuilder create(
        ProgressDialogActivity activity) {
      // A null activity is rejected here, before any subcomponent exists, so the failure shows at
      // the call site.
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ProgressDialogActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Bottom-sheet fragments get only the root view model factory. The subcomponent holds no state
   * of its own.
   */
  public final class KycNotificationSubcomponentImpl
      implements KycNotificationInjector.KycNotificationSubcomponent {

    @CanIgnoreReturnValue
    private KycNotificationFragment injectKycNotificationFragment(
        KycNotificationFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    public KycNotificationSubcomponentImpl(KycNotificationFragment arg) {}

    @Override
    public void inject(KycNotificationFragment arg) {
      injectKycNotificationFragment(arg);
    }
  }

  public final class KycNotificationSubcomponentBuilderImpl
      implements KycNotificationInjector.KycNotificationSubcomponent
          .KycNotificationSubcomponentFactory {
    public KycNotificationSubcomponentBuilderImpl() {}

    @Override
    public KycNotificationInjector.KycNotificationSubcomponent create(
        KycNotificationFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new KycNotificationSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as the KYC notification subcomponent, applied to FiltersFragment.
   */
  public final class FiltersSubcomponentImpl implements FiltersInjector.FiltersSubcomponent {

    @CanIgnoreReturnValue
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    public FiltersSubcomponentImpl(FiltersFragment arg) {}

    @Override
    public void inject(FiltersFragment arg) {
      injectFiltersFragment(arg);
    }
  }

  public final class FiltersSubcomponentBuilderImpl
      implements FiltersInjector.FiltersSubcomponent.FiltersSubcomponentFactory {
    public FiltersSubcomponentBuilderImpl() {}

    @Override
    public FiltersInjector.FiltersSubcomponent create(FiltersFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new FiltersSubcomponentImpl(fragment);
    }
  }

  /**
   * OnBoardingFragment gets the root view model factory and an auth manager. The manager is taken
   * from the root provider at each injection.
   */
  public final class OnBoardingSubcomponentImpl
      implements OnBoardingInjector.OnBoardingSubcomponent {

    @CanIgnoreReturnValue
    private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.getViewModelFactory());
      // get() runs on every inject call, so the provider's own scoping decides whether fragments
      // share one auth manager.
      OnBoardingFragment_MembersInjector.injectAuthManager(
          instance, AppComponentImpl.this.authManagerProvider.get());
      return instance;
    }

    public OnBoardingSubcomponentImpl(OnBoardingFragment arg) {}

    @Override
    public void inject(OnBoardingFragment arg) {
      injectOnBoardingFragment(arg);
    }
  }

  public final class OnBoardingSubcomponentBuilderImpl
      implements OnBoardingInjector.OnBoardingSubcomponent.OnBoardingSubcomponentFactory {
    public OnBoardingSubcomponentBuilderImpl() {}

    @Override
    public OnBoardingInjector.OnBoardingSubcomponent create(OnBoardingFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new OnBoardingSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the screen-level subcomponents that sit under an AppContainer. Each screen builds its
   * own view model map, which adds one screen-specific entry to the seventeen shared root entries.
   */
  public final class AppContainerSubcomponentImpl
      implements AppContainerInjector.ActivityComponentFactory$android_release {

    /**
     * Per-fragment graph for RefundsFragment. Its provider fields are assigned once, in the
     * constructor through initialize(), before inject() can be reached.
     */
    public final class RefundsFragmentSubcomponentImpl
        implements RefundsFragmentSubcomponent.Builder {
      public Provider<RefundsFragment> arg0Provider;

      public Provider<RefundsData> provideDataProvider;

      public Provider<RefundsViewModel> viewModelProvider;

      /**
       * Builds a new map on each call. Each injection therefore gets a fresh map and a fresh
       * factory that point at the same providers.
       */
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        // The expected size of 18 is the 17 shared root entries plus the one Refunds entry.
        // Guava's builder rejects duplicate keys at build(), so a screen entry must not reuse a
        // shared class key. Guava also rejects null values, so viewModelProvider must already be
        // assigned.
        return ImmutableMap
            .<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(
                18)
            .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
            .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
            .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
            .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
            .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
            .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider11)
            .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
            .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
            .put(InvestmentActionViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class,
                (Provider) AppComponentImpl.this.partnershipViewModelProvider)
            .put(RefundsViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      /**
       * Called from injectRefundsFragment. By then initialize() has run, so the map's last entry
       * is not null.
       */
      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
      })
      private void initialize(
          final RefundsModule refundsModule, final RefundsFragment arg) {

        // The fragment instance becomes a provider so the data factory below can depend on it.
        // This assignment has to come first, because the next statement reads arg0Provider.
        this.arg0Provider = InstanceFactory.a(arg);
        // The data provider must exist before the view model provider is built, since it is the
        // view model factory's last argument.
        this.provideDataProvider =
            DoubleCheck.b(
                RefundsModule_Companion_ProvideDataFactory.create(
                    refundsModule, arg0Provider));
        // The raw Provider casts in the map mean a wrong class-to-provider pairing would not fail
        // at compile time. The provider built here must stay registered under
        // RefundsViewModel.class.
        this.viewModelProvider =
            DoubleCheck.b(
                RefundsModule_Companion_ProvideViewModelFactory.create(
                    refundsModule,
                    AppComponentImpl.this.appStateProvider,
                        AppComponentImpl.this.providePaymentsRepositoryProvider,
                        AppComponentImpl.this.provideUserRepositoryProvider,
                        AppComponentImpl.this.provideBalanceRepositoryProvider,
                        AppComponentImpl.this.provideMainRouterProvider,
                        provideDataProvider));
      }

      @CanIgnoreReturnValue
      private RefundsFragment injectRefundsFragment(
          RefundsFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RefundsFragment_MembersInjector.injectChat(
            instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      /**
       * The constructor is the only place initialize() runs. Building the providers here means
       * inject() never sees unassigned fields.
       */
      public RefundsFragmentSubcomponentImpl(
          RefundsModule refundsModule, RefundsFragment arg) {

        initialize(refundsModule, arg);
      }

      @Override
      public void inject(
          RefundsFragment arg) {
        injectRefundsFragment(arg);
      }
    }

    public final class RefundsFragmentSubcomponentBuilderImpl
        implements RefundsFragmentSubcomponent.Builder.Factory {
      public RefundsFragmentSubcomponentBuilderImpl() {}

      @Override
      public RefundsFragmentSubcomponent.Builder create(
          RefundsFragment fragment) {
        // Null fragments fail fast with a NullPointerException.
        if (fragment == null) {
          throw new NullPointerException();
        }
        // Every subcomponent gets its own new RefundsModule, so no module state is shared between
        // fragments.
        return new RefundsFragmentSubcomponentImpl(new RefundsModule(), fragment);
      }
    }

    /**
     * Per-fragment graph for PropertiesFragment. Unlike Refunds and PaymentsList, its data and
     * view model providers are not wrapped with DoubleCheck.b.
     */
    public final class PropertiesFragmentSubcomponentImpl
        implements PropertiesFragmentSubcomponent.Builder {
      public Provider<PropertiesFragment> arg0Provider;

      public Provider<PropertiesData> provideDataProvider;

      public Provider<PaymentViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus PaymentViewModel. The same
       * no-duplicate-key and no-null-value rules from Guava apply.
       */
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(
                18)
            .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
            .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
            .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
            .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
            .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
            .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider11)
            .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
            .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
            .put(InvestmentActionViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class,
                (Provider) AppComponentImpl.this.partnershipViewModelProvider)
            .put(PaymentViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
      })
      private void initialize(
          final PropertiesModule propertiesModule, final PropertiesFragment arg) {

        // Assign this first, because the data factory on the next statement takes arg0Provider.
        this.arg0Provider = InstanceFactory.a(arg);
        this.provideDataProvider =
            PropertiesModule_Companion_ProvideDataFactory.create(propertiesModule, arg0Provider);
        // Takes the features repository in addition to the dependencies Refunds uses. The data
        // provider above must already be set, because it is the last argument.
        this.viewModelProvider =
            PropertiesModule_Companion_ProvideViewModelFactory.create(
                propertiesModule,
                    AppComponentImpl.this.appStateProvider,
                    AppComponentImpl.this.providePaymentsRepositoryProvider,
                    AppComponentImpl.this.provideUserRepositoryProvider,
                    AppComponentImpl.this.provideBalanceRepositoryProvider,
                    AppComponentImpl.this.provideFeaturesRepositoryProvider,
                    AppComponentImpl.this.provideMainRouterProvider,
                    provideDataProvider);
      }

      @CanIgnoreReturnValue
      private PropertiesFragment injectPropertiesFragment(PropertiesFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        PropertiesFragment_MembersInjector.injectChat(
            instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      public PropertiesFragmentSubcomponentImpl(
          PropertiesModule propertiesModule, PropertiesFragment arg) {

        initialize(propertiesModule, arg);
      }

      @Override
      public void inject(PropertiesFragment fragment) {
        injectPropertiesFragment(fragment);
      }
    }

    public final class PropertiesFragmentSubcomponentBuilderImpl
        implements PropertiesFragmentSubcomponent.Builder.Factory {
      public PropertiesFragmentSubcomponentBuilderImpl() {}

      @Override
      public PropertiesFragmentSubcomponent.Builder create(PropertiesFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // A fresh PropertiesModule is created for each subcomponent.
        return new PropertiesFragmentSubcomponentImpl(new PropertiesModule(), fragment);
      }
    }

    /**
     * Per-fragment graph for PaymentsListFragment. It follows the same initialize order as
     * Refunds: the fragment provider first, then data, then the view model.
     */
    public final class PaymentsListFragmentSubcomponentImpl
        implements PaymentsListFragmentSubcomponent.Builder {
      public Provider<PaymentsListFragment> arg0Provider;

      public Provider<PaymentsListData> provideDataProvider;

      public Provider<PaymentsListViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus PaymentsListViewModel.
       */
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(
                18)
            .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
            .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
            .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
            .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
            .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
            .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider11)
            .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
            .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
            .put(InvestmentActionViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class,
                (Provider) AppComponentImpl.this.partnershipViewModelProvider)
            .put(PaymentsListViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
      })
      private void initialize(
          final PaymentsListModule paymentsListModule, final PaymentsListFragment arg) {

        this.arg0Provider = InstanceFactory.a(arg);
        this.provideDataProvider =
            DoubleCheck.b(
                PaymentsListModule_Companion_ProvideDataFactory.create(
                    paymentsListModule, arg0Provider));
        // One of the inputs is the root's KycPermissionsViewModel provider, viewModelProvider6.
        // That same provider is also registered in the map under KycPermissionsViewModel.class.
        this.viewModelProvider =
            DoubleCheck.b(
                PaymentsListModule_Companion_ProvideViewModelFactory.create(
                    paymentsListModule,
                    AppComponentImpl.this.appStateProvider,
                        AppComponentImpl.this.providePaymentsRepositoryProvider,
                        AppComponentImpl.this.provideUserRepositoryProvider,
                        AppComponentImpl.this.provideBalanceRepositoryProvider,
                        AppComponentImpl.this.viewModelProvider6,
                        AppComponentImpl.this.provideMainRouterProvider,
                        provideDataProvider));
      }

      @CanIgnoreReturnValue
      private PaymentsListFragment injectPaymentsListFragment(PaymentsListFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        PaymentsListFragment_MembersInjector.injectChat(
            instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      public PaymentsListFragmentSubcomponentImpl(
          PaymentsListModule paymentsListModule, PaymentsListFragment arg) {

        initialize(paymentsListModule, arg);
      }

      @Override
      public void inject(
          PaymentsListFragment fragment) {
        injectPaymentsListFragment(fragment);
      }
    }

    public final class PaymentsListFragmentSubcomponentBuilderImpl
        implements PaymentsListFragmentSubcomponent.Builder.Factory {
      public PaymentsListFragmentSubcomponentBuilderImpl() {}

      @Override
      public PaymentsListFragmentSubcomponent.Builder create(PaymentsListFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // A fresh PaymentsListModule is created for each subcomponent.
        return new PaymentsListFragmentSubcomponentImpl(new PaymentsListModule(), fragment);
      }
    }

    /**
     * ChangePassCodeFragment graph. It needs no fragment-bound data, so its only per-screen
     * provider is the view model.
     */
    public final class ChangePassCodeComponentImpl
        implements ChangePassCodeInjector.ChangePassCodeComponent {
      public Provider<ChangePassCodeViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus ChangePassCodeViewModel.
       */
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(
                18)
            .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
            .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
            .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
            .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
            .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
            .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider11)
            .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
            .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
            .put(InvestmentActionViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class,
                (Provider) AppComponentImpl.this.partnershipViewModelProvider)
            .put(ChangePassCodeViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
      })
      private void initialize(
          final ViewModelModule6 viewModelModule, final ChangePassCodeFragment arg) {

        // The view model depends only on root providers, including vibrationUtilsProvider. Those
        // root fields must be assigned before this subcomponent is created.
        this.viewModelProvider =
            ViewModelModule6_Companion_ChangePassCodeViewModelFactory.create(
                viewModelModule,
                    AppComponentImpl.this.appStateProvider,
                    AppComponentImpl.this.provideRepoProvider,
                    AppComponentImpl.this.vibrationUtilsProvider,
                    AppComponentImpl.this.provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private ChangePassCodeFragment injectChangePassCodeFragment(ChangePassCodeFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        return instance;
      }

      public ChangePassCodeComponentImpl(
          ViewModelModule6 viewModelModule, ChangePassCodeFragment arg) {

        initialize(viewModelModule, arg);
      }

      @Override
      public void inject(ChangePassCodeFragment arg) {
        injectChangePassCodeFragment(arg);
      }
    }

    public final class ChangePassCodeComponentFactoryImpl
        implements ChangePassCodeInjector.ChangePassCodeComponent.ChangePassCodeComponentFactory {
      public ChangePassCodeComponentFactoryImpl() {}

      @Override
      public ChangePassCodeInjector.ChangePassCodeComponent create(
          ChangePassCodeFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // A fresh ViewModelModule6 is created for each subcomponent.
        return new ChangePassCodeComponentImpl(
            new ViewModelModule6(),
            fragment);
      }
    }

    /**
     * SettingsFragment graph. Its one per-screen binding is ScreenViewModel, created through
     * ViewModelProviderModule.
     */
    public final class SettingsFragmentSubcomponentImpl
        implements SettingsFragmentSubcomponent.Builder {
      public Provider<ScreenViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus ScreenViewModel.
       */
      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(
                18)
            .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
            .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
            .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
            .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
            .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
            .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
            .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
            .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
            .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider11)
            .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
            .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
            .put(InvestmentActionViewModel.class,
                (Provider) AppComponentImpl.this.viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
            .put(PartnershipModule2.class,
                (Provider) AppComponentImpl.this.partnershipViewModelProvider)
            .put(ScreenViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
      })
      private void initialize(
          final ViewModelProviderModule viewModelProviderModule, final SettingsFragment arg) {

        // Built from root providers alone. The fragment argument does not feed any binding here.
        this.viewModelProvider =
            ViewModelProviderModule_Companion_ScreenViewModelFactory.create(
                viewModelProviderModule,
                    AppComponentImpl.this.appStateProvider,
                    AppComponentImpl.this.provideRepoProvider,
                    AppComponentImpl.this.provideUserRepositoryProvider,
                    AppComponentImpl.this.provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        return instance;
      }

      public SettingsFragmentSubcomponentImpl(
          ViewModelProviderModule viewModelProviderModule, SettingsFragment arg) {

        initialize(viewModelProviderModule, arg);
      }

      @Override
      public void inject(SettingsFragment arg) {
        injectSettingsFragment(arg);
      }
    }

    public final class SettingsFragmentSubcomponentBuilderImpl
        implements SettingsFragmentSubcomponent.Builder.Factory {
      public SettingsFragmentSubcomponentBuilderImpl() {}

      @Override
      public SettingsFragmentSubcomponent.Builder create(SettingsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // A fresh ViewModelProviderModule is created for each subcomponent.
        return new SettingsFragmentSubcomponentImpl(new ViewModelProviderModule(), fragment);
      }
    }
  }

  /**
   * Creates the AppContainer-level subcomponent. Each create() call returns a new, independent
   * instance.
   */
  public final class AppContainerSubcomponentFactory
      implements AppContainerInjector.ActivityComponentFactory$android_release
          .ActivityComponentFactoryBuilder$android_release {
    public AppContainerSubcomponentFactory() {}

    @Override
    public AppContainerInjector.ActivityComponentFactory$android_release create(
        AppContainer container) {
      // A null container is rejected before construction.
      if (container == null) {
        throw new NullPointerException();
      }
      return new AppContainerSubcomponentImpl(container);
    }
  }

  /**
   * Static, so a builder can exist before any AppComponentImpl does. Both app and context must be
   * set before build().
   */
  public static final class AppComponentBuilderImpl
      implements AppComponent2.AppComponentBuilder {
    public Application app;

    public Context context;

    public AppComponentBuilderImpl() {}

    @Override
    public AppComponent2 build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException if app was never set. The
      // check runs before any module is created.
      Preconditions.checkBuilderRequirement(app, Application.class);
      // The same rule applies to context. Setting app alone is not enough.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Every build() call creates new module instances and a new AppComponentImpl. Calling it
      // twice gives two graphs that share nothing but app and context.
      return new AppComponentImpl(
          new AppModule2(), new ViewModelModule9(), new MessagingModule(), new ViewModelModule3(), new FiltersModule(), new KycModule(), new AuthModule(), new AppModule(), new AmplitudeModule(), new BootScreenModule(), new InvestmentViewModelModule3(), new StartViewModelModule(), new StateViewModelModule(), new GetStartedModule(), new CategoriesModule(), new ViewModelModule5(), new WalletModule(), new ActionStatusModule(), new AnalyticsModule(), new PartnershipModule(), new ConfigModule(), new ChatModule2(), new FaqModule(), new AppStringsModule(), app, context);
    }

    /**
     * Rejects null right away, so a bad argument fails at the setter instead of later in build().
     * Returns this so calls can be chained.
     */
    @Override
    public AppComponentBuilderImpl app(Application app) {
      if (app == null) {
        throw new NullPointerException();
      }
      this.app = app;
      return this;
    }

    /**
     * Same null rule as app(). A later call replaces the stored context, and build() uses the last
     * value set.
     */
    @Override
    public AppComponentBuilderImpl context(Context context) {
      if (context == null) {
        throw new NullPointerException();
      }
      this.context = context;
      return this;
    }
  }
}
