package unnamed;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import com.miralio.investments.App;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds one Provider per binding of the app graph. Providers wrapped in DoubleCheck create their
 * object on the first get() and then return that same instance for the life of this component.
 * Unwrapped providers build a new object on every get().
 */
public final class AppComponentImpl implements AppComponent {
  public Provider<DepartmentSettings> provideChatRepositoryProvider;

  public Provider<Chat.ChatConfigProvider> provideChatConfigProvider;

  public Provider<EmailValidator> emailPatternValidatorProvider;

  public Provider<PasswordValidator> provideSignInPasswordValidatorProvider;

  public Provider<MtaApi> provideMtaApiProvider;

  public Provider<PremierProgramApi> provideMtaRepositoryProvider;

  public Provider<NavigationHolder> provideNavigationHolderProvider;

  public Provider<Router> provideRouterProvider;

  public Provider<CalendarNewsService> provideNewsApiProvider;

  public Provider<NewsRepository> provideNewsRepositoryProvider;

  public Provider<AppsFlyerViewModel> viewModelProvider;

  public Provider<PortfolioViewModel> viewModelProvider2;

  public Provider<ConnectivityViewModel> viewModelProvider3;

  public Provider<PushDeepLinkViewModel> viewModelProvider4;

  public Provider<DepositViewModel> viewModelProvider5;

  public Provider<FilterViewModel> viewModelProvider6;

  public Provider<KycPermissionsViewModel> viewModelProvider7;

  public Provider<AuthViewModel> viewModelProvider8;

  public Provider<BootViewModel> viewModelProvider9;

  public Provider<StateViewModel> viewModelProvider10;

  public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

  public Provider<AppViewModel> viewModelProvider12;

  public Provider<HomeViewModel> viewModelProvider13;

  public Provider<InvestmentsViewModel> viewModelProvider14;

  public Provider<TransactionsViewModel> viewModelProvider15;

  public Provider<InvestmentActionViewModel> viewModelProvider16;

  public Provider<PartnershipViewModel> partnershipViewModelProvider;

  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  public Provider<ViewModelFactory> viewModelFactoryProvider;

  public Provider<AppStateViewModel> viewModelProvider17;

  public Provider<Application> appProvider;

  public Provider<AppState> appStateProvider;

  public Provider<Interceptor> provideAppsFlyerRevenueInterceptorProvider;

  public Provider<Interceptor> provideExceptionInterceptorProvider;

  public Provider<Interceptor> firebaseInstanceIdInterceptorProvider;

  public Provider<AuthConfig> provideAuthSettingsProvider;

  public Provider<AuthFlow> authManagerProvider;

  public Provider<Interceptor> provideAuthTokenInterceptorProvider;

  public Provider<Interceptor> provideAppsFlyerAgentInterceptorProvider;

  public Provider<Interceptor>
      provideAppsFlyerRegistrationCookieInterceptorProvider;

  public Provider<Interceptor> provideLocaleInterceptorProvider;

  public Provider<Set<Interceptor>> namedSetOfInterceptorProvider;

  public Provider<InvestmentApi> provideInvestmentsApiProvider;

  public Provider<SettingsStorageApi> bindSettingsStorageApiProvider;

  public Provider<UserApi> provideUserRepositoryApiProvider;

  public Provider<SharedPrefsStorage> provideSharedPrefsStorageProvider;

  public Provider<MainPageSource> providePagesRepositoryProvider;

  public Provider<AppPreferences> provideSettingsRepositoryProvider;

  public Provider<Context> contextProvider;

  public Provider<PaymentMethods> resourceManagerProvider;

  public Provider<InvestmentsService> provideInvestmentRepositoryProvider;

  public Provider<BalanceRepository> provideBalanceRepositoryProvider;

  public Provider<ActionStatusService> provideStrategyRepositoryProvider;

  public Provider<UserApi> provideUserRepositoryProvider;

  public Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  public Provider<NotificationHelper> notificationHelperProvider;

  public Provider<RetentionCampaignScheduler> messagingManagerProvider;

  public Provider<AppLock> provideRepoProvider;

  public Provider<AppLockObserver> appLockManagerProvider;

  public Provider<Analytics.Tracker> eventTrackerProvider;

  public Provider<UrlsService> provideUrlsRepositoryProvider;

  public Provider<FeatureConfig> provideRemoteConfigApiProvider;

  public Provider<SurveyMonkeyRepository> provideSurveyMonkeyRepositoryProvider;

  public Provider<Analytics> provideStatisticsProvider;

  public Provider<SurveyCoordinator> provideSurveyManagerProvider;

  public Provider<InvestmentsWs> provideInvestmentsWsProvider;

  public Provider<FeaturesService> provideFeaturesRepositoryProvider;

  public Provider<StoryService> provideStoryRepositoryProvider;

  public Provider<Navigator> provideMainRouterProvider;

  public Provider<VibrationUtils> vibrationUtilsProvider;

  public Provider<Context> provideAppContextProvider;

  public Provider<PaymentApi> providePaymentsApiProvider;

  public Provider<InvoiceService> providePaymentsRepositoryProvider;

  public Provider<ChatManager> chatProvider;

  public final AppStringsModule resourcesIntegrationModule;

  public Provider<DownloadManager> provideDownloadManagerProvider;

  public Provider<LocalizationRepository> provideLocalizationRepositoryProvider;

  public Provider<CommunicationRepository> provideCommunicationRepositoryProvider;

  public AppComponentImpl(
      AppModule2 appModule2,
      ViewModelModule9 viewModelModule9,
      MessagingModule messagingModule,
      ViewModelModule3 viewModelModule3,
      FiltersModule filtersModule,
      KycModule kycModule,
      AuthModule authModule,
      AppModule appModule,
      AmplitudeAnalyticsModule amplitudeModule,
      BootScreenModule bootScreenModule,
      InvestmentViewModelModule3 investmentViewModelModule3,
      StartViewModelModule startViewModelModule,
      WxProvidesModule wxProvidesModule,
      GetStartedModule getStartedModule,
      CategoriesModule categoriesModule,
      ViewModelModule5 viewModelModule5,
      WalletModule walletModule,
      ActionStatusModule actionStatusModule,
      AnalyticsModule analyticsModule,
      PartnershipModule partnershipModule,
      ConfigModule configModule,
      ChatModule2 chatModule2,
      FaqModule faqModule,
      AppStringsModule appStringsModule,
      Application application,
      Context context) {
    this.resourcesIntegrationModule = appStringsModule;
    // initialize2 reads fields it never assigns itself, such as appStateProvider, contextProvider
    // and the delegate providers it completes. It must therefore run after initialize, or those
    // factories would capture nulls.
    initialize(
        appModule2,
        viewModelModule9,
        messagingModule,
        viewModelModule3,
        filtersModule,
        kycModule,
        authModule,
        appModule,
        amplitudeModule,
        bootScreenModule,
        investmentViewModelModule3,
        startViewModelModule,
        wxProvidesModule,
        getStartedModule,
        categoriesModule,
        viewModelModule5,
        walletModule,
        actionStatusModule,
        analyticsModule,
        partnershipModule,
        configModule,
        chatModule2,
        faqModule,
        appStringsModule,
        application,
        context);
    initialize2(
        appModule2,
        viewModelModule9,
        messagingModule,
        viewModelModule3,
        filtersModule,
        kycModule,
        authModule,
        appModule,
        amplitudeModule,
        bootScreenModule,
        investmentViewModelModule3,
        startViewModelModule,
        wxProvidesModule,
        getStartedModule,
        categoriesModule,
        viewModelModule5,
        walletModule,
        actionStatusModule,
        analyticsModule,
        partnershipModule,
        configModule,
        chatModule2,
        faqModule,
        appStringsModule,
        application,
        context);
  }

  private void initialize2(
      final AppModule2 appModule2,
      final ViewModelModule9 viewModelModule9,
      final MessagingModule messagingModule,
      final ViewModelModule3 viewModelModule3,
      final FiltersModule filtersModule,
      final KycModule kycModule,
      final AuthModule authModule,
      final AppModule appModule,
      final AmplitudeAnalyticsModule amplitudeModule,
      final BootScreenModule bootScreenModule,
      final InvestmentViewModelModule3 investmentViewModelModule3,
      final StartViewModelModule startViewModelModule,
      final WxProvidesModule wxProvidesModule,
      final GetStartedModule getStartedModule,
      final CategoriesModule categoriesModule,
      final ViewModelModule5 viewModelModule5,
      final WalletModule walletModule,
      final ActionStatusModule actionStatusModule,
      final AnalyticsModule analyticsModule,
      final PartnershipModule partnershipModule,
      final ConfigModule configModule,
      final ChatModule2 chatModule2,
      final FaqModule faqModule,
      final AppStringsModule appStringsModule,
      final Application applicationParam,
      final Context contextParam) {
    // provideInvestmentsApiProvider has no delegate yet at this point. That is fine because the
    // factory only keeps the provider. A get() on this repository before the delegate is set
    // further down would throw IllegalStateException.
    this.providePagesRepositoryProvider =
        DoubleCheck.provider(
            MainPageRepositoryFactory.create(
                appModule, appStateProvider, provideInvestmentsApiProvider));

    this.provideStoryRepositoryProvider =
        DoubleCheck.provider(
            StoryRepositoryFactory.create(
                appModule, appStateProvider, sharedPrefsManagerProvider));

    // This provider is not wrapped in DoubleCheck, so every lookup of HomeViewModel through the
    // view-model map builds a fresh instance. The other map entries are memoized.
    this.viewModelProvider13 =
        HomeViewModelFactory.create(
            categoriesModule,
            provideMainRouterProvider,
            appStateProvider,
            provideSharedPrefsStorageProvider,
            providePagesRepositoryProvider,
            provideSettingsRepositoryProvider,
            provideStrategyRepositoryProvider,
            provideUserRepositoryProvider,
            provideUrlsRepositoryProvider,
            provideRemoteConfigApiProvider,
            provideFeaturesRepositoryProvider,
            provideStoryRepositoryProvider);

    this.viewModelProvider14 =
        DoubleCheck.provider(
            InvestmentsViewModelFactory.create(
                viewModelModule5,
                viewModelProvider3,
                provideInvestmentRepositoryProvider,
                provideRemoteConfigApiProvider,
                provideMainRouterProvider));

    this.resourceManagerProvider =
        DoubleCheck.provider(ResourceManagerFactory.create(contextProvider));

    this.viewModelProvider15 =
        DoubleCheck.provider(
            BalanceViewModelFactory.create(
                walletModule,
                appStateProvider,
                provideBalanceRepositoryProvider,
                viewModelProvider6,
                resourceManagerProvider,
                provideMainRouterProvider));

    this.viewModelProvider16 =
        DoubleCheck.provider(
            ActionStatusViewModelFactory.create(
                actionStatusModule,
                appStateProvider,
                provideInvestmentRepositoryProvider));

    // The capacity of 17 matches the seventeen put calls below. The raw Provider casts are needed
    // because Provider<HomeViewModel> is not a Provider<ViewModel> under Java generics. Every view
    // model handed out by ViewModelFactory must have an entry here, keyed by its exact class.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(17)
            .put(ConnectivityViewModel.class, (Provider) viewModelProvider3)
            .put(PortfolioViewModel.class, (Provider) viewModelProvider2)
            .put(PushDeepLinkViewModel.class, (Provider) viewModelProvider4)
            .put(DepositViewModel.class, (Provider) viewModelProvider5)
            .put(FilterViewModel.class, (Provider) viewModelProvider6)
            .put(KycPermissionsViewModel.class, (Provider) viewModelProvider7)
            .put(AuthViewModel.class, (Provider) viewModelProvider8)
            .put(BootViewModel.class, (Provider) viewModelProvider9)
            .put(StateViewModel.class, (Provider) viewModelProvider10)
            .put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11)
            .put(AppViewModel.class, (Provider) viewModelProvider12)
            .put(HomeViewModel.class, (Provider) viewModelProvider13)
            .put(InvestmentsViewModel.class, (Provider) viewModelProvider14)
            .put(TransactionsViewModel.class, (Provider) viewModelProvider15)
            .put(InvestmentActionViewModel.class, (Provider) viewModelProvider16)
            .put(AppsFlyerViewModel.class, (Provider) viewModelProvider)
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .build();

    // The factory itself is not memoized. Each get() returns a new ViewModelFactory, but all of
    // them share the one map provider above.
    this.viewModelFactoryProvider =
        ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);

    // Completes the delegate providers that were created earlier to break dependency cycles.
    DelegateFactory.setDelegate(
        authManagerProvider,
        DoubleCheck.provider(
            AuthManagerFactory.create(
                authModule, viewModelFactoryProvider, provideMainRouterProvider)));

    // The auth token interceptor reads authManagerProvider, whose delegate is set just above.
    // Moving this line is harmless, but nothing may call get() on it before that setDelegate.
    this.provideAuthTokenInterceptorProvider =
        AuthTokenInterceptor_Factory.create(authModule, appStateProvider, authManagerProvider);

    this.provideAppsFlyerAgentInterceptorProvider =
        AppsFlyerInterceptorFactory.create(analyticsModule, viewModelProvider);

    this.provideAppsFlyerRegistrationCookieInterceptorProvider =
        AppsFlyerRegistrationCookieInterceptor_Factory.create(analyticsModule, viewModelProvider);

    this.provideLocaleInterceptorProvider = LocaleInterceptor_Factory.create(analyticsModule);

    this.provideAppsFlyerRevenueInterceptorProvider =
        AppsFlyerRevenueInterceptor_Factory.create(analyticsModule, viewModelProvider);

    this.provideExceptionInterceptorProvider = ExceptionInterceptorFactory.create(analyticsModule);

    this.firebaseInstanceIdInterceptorProvider =
        FirebaseInstanceIdInterceptorFactory.create(analyticsModule);

    // The builder arguments are seven single providers and zero collection providers. Both counts
    // must change together with the addProvider calls. These interceptor providers are unscoped,
    // so each get() of the set builds new interceptor objects. Every consumer shown wraps its
    // result in DoubleCheck, so that happens once per API.
    DelegateFactory.setDelegate(
        namedSetOfInterceptorProvider,
        SetFactory.<Interceptor>builder(7, 0)
            .addProvider(provideAuthTokenInterceptorProvider)
            .addProvider(provideAppsFlyerAgentInterceptorProvider)
            .addProvider(provideAppsFlyerRegistrationCookieInterceptorProvider)
            .addProvider(provideLocaleInterceptorProvider)
            .addProvider(provideAppsFlyerRevenueInterceptorProvider)
            .addProvider(provideExceptionInterceptorProvider)
            .addProvider(firebaseInstanceIdInterceptorProvider)
            .build());

    // The second set argument is an always-empty set provider, raw-cast for the same generics
    // reason as the map. setDelegate may be called only once per DelegateFactory. A second call
    // throws IllegalStateException.
    DelegateFactory.setDelegate(
        provideInvestmentsApiProvider,
        DoubleCheck.provider(
            InvestmentsApiFactory.create(
                appModule, namedSetOfInterceptorProvider, (Provider) SetFactory.empty())));

    // Completes the second delegate. It depends on provideInvestmentsApiProvider, which is
    // completed just above. Both are already referenced by providers created before this point.
    DelegateFactory.setDelegate(
        provideUserRepositoryApiProvider,
        DoubleCheck.provider(
            UserRepositoryFactory.create(
                appModule,
                appStateProvider,
                provideInvestmentsApiProvider,
                provideInvestmentsWsProvider)));

    this.notificationHelperProvider =
        DoubleCheck.provider(NotificationHelperFactory.create(messagingModule, contextProvider));

    // This AppStateViewModel is not in the view-model map. It is a single memoized instance shared
    // only through the providers that take viewModelProvider17.
    this.viewModelProvider17 =
        DoubleCheck.provider(
            AppViewModelFactory.create(
                messagingModule, appStateProvider, sharedPrefsManagerProvider));

    // The messaging manager is the first object App requests in injectApp. Its first get()
    // therefore also creates the user repository, the notification helper and
    // viewModelProvider17's instance.
    this.messagingManagerProvider =
        DoubleCheck.provider(
            MessagingManagerFactory.create(
                messagingModule,
                provideUserRepositoryApiProvider,
                notificationHelperProvider,
                viewModelProvider17));

    this.appLockManagerProvider =
        DoubleCheck.provider(
            SessionViewModelFactory.create(appProvider, provideRepoProvider, viewModelProvider3));

    this.eventTrackerProvider =
        DoubleCheck.provider(
            EventTrackerFactory.create(analyticsModule, viewModelProvider3, viewModelProvider));

    this.provideSurveyMonkeyRepositoryProvider =
        DoubleCheck.provider(
            SurveyMonkeyRepositoryFactory.create(
                appModule,
                appStateProvider,
                provideRemoteConfigApiProvider,
                bindSettingsStorageApiProvider));

    this.provideStatisticsProvider = DoubleCheck.provider(StatisticsFactory.create(appModule2));

    this.provideSurveyManagerProvider =
        DoubleCheck.provider(
            SurveyManagerFactory.create(
                analyticsModule, provideSurveyMonkeyRepositoryProvider, provideStatisticsProvider));

    this.vibrationUtilsProvider =
        DoubleCheck.provider(VibrationUtilsFactory.create(provideAppContextProvider));

    // The payments API is built with the same interceptor set as the investments API and the same
    // empty second set.
    this.providePaymentsApiProvider =
        DoubleCheck.provider(
            PaymentsApiFactory.create(
                appModule, namedSetOfInterceptorProvider, (Provider) SetFactory.empty()));

    this.providePaymentsRepositoryProvider =
        DoubleCheck.provider(
            PaymentsRepositoryFactory.create(
                appModule,
                providePaymentsApiProvider,
                resourceManagerProvider,
                provideRemoteConfigApiProvider));

    this.chatProvider = DoubleCheck.provider(ChatManagerFactory.create(chatModule2, appProvider));

    this.provideDownloadManagerProvider =
        DoubleCheck.provider(DownloadManagerFactory.create(appModule2, appProvider));

    this.provideLocalizationRepositoryProvider =
        DoubleCheck.provider(LocalizationRepositoryFactory.create(appModule));

    this.provideCommunicationRepositoryProvider =
        DoubleCheck.provider(
            CommunicationRepositoryFactory.create(appModule, provideInvestmentsApiProvider));

    // News, MTA and chat-related APIs also draw on namedSetOfInterceptorProvider. Adding or
    // removing an interceptor from that set changes every one of these clients.
    this.provideNewsApiProvider =
        DoubleCheck.provider(NewsApiFactory.create(appModule, namedSetOfInterceptorProvider));

    this.provideNewsRepositoryProvider =
        DoubleCheck.provider(NewsRepositoryFactory.create(appModule, provideNewsApiProvider));

    this.provideRouterProvider =
        DoubleCheck.provider(RouterFactory.create(authModule, provideNavigationHolderProvider));

    this.emailPatternValidatorProvider =
        DoubleCheck.provider(EmailPatternValidatorFactory.create(contextProvider));

    this.provideSignInPasswordValidatorProvider =
        DoubleCheck.provider(
            SignInPasswordValidatorFactory.create(
                authModule, contextProvider, provideAuthSettingsProvider));

    this.provideMtaApiProvider =
        DoubleCheck.provider(MtaApiFactory.create(appModule, namedSetOfInterceptorProvider));

    this.provideMtaRepositoryProvider =
        DoubleCheck.provider(MtaRepositoryFactory.create(appModule, provideMtaApiProvider));

    this.provideChatRepositoryProvider =
        DoubleCheck.provider(
            ChatRepositoryFactory.create(appModule, bindSettingsStorageApiProvider));

    this.provideChatConfigProvider =
        DoubleCheck.provider(ChatConfigFactory.create(analyticsModule, viewModelProvider3));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    // The Android injector is assigned before the other members. The injections below follow in a
    // fixed order, and each get() may construct its singleton and its whole dependency chain on
    // first call.
    instance.androidInjector = getDispatchingAndroidInjectorOfObject();
    App_MembersInjector.injectMessagingManager(
        instance, messagingManagerProvider.get());
    // appLockManagerProvider is created from appProvider. It is the same Application instance the
    // component was built with, not necessarily the App being injected.
    App_MembersInjector.injectLockManager(instance, appLockManagerProvider.get());
    App_MembersInjector.injectTracker(instance, eventTrackerProvider.get());
    App_MembersInjector.injectSharedPrefs(instance, sharedPrefsManagerProvider.get());
    App_MembersInjector.injectSurveyManager(
        instance, provideSurveyManagerProvider.get());
    return instance;
  }
}
