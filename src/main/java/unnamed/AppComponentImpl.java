package unnamed;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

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
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

/**
 * Root of the app's object graph. Each binding is held as a provider field and is resolved only
 * when get() is called on it. Instances come only from builder().
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Both the application and the context are mandatory. The setters reject null immediately, and
     * build() rejects any that were never set. Later calls to a setter overwrite the earlier
     * value.
     */
    public static final class Builder implements AppComponent.Builder {
        public Application app;
        public Context context;

        public Builder() {}

        @Override
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when a
            // required instance was never set. Both checks run before any module is created, so a
            // half-configured builder produces no component.
            Preconditions.checkBuilderRequirement(app, Application.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            // A new instance of every module is created per build() call, so two components built
            // from separate builders share no module state. The arguments are positional, with the
            // application and context passed last.
            return new AppComponentImpl(new AppModule(), new InternetConnectionModule(), new MessagingModule(),
                    new OnBoardingModule(), new FiltersModule(), new KycModule(), new AuthModule(),
                    new NetworkModule(), new AmplitudeModule(), new BootScreenModule(), new AccountModule(),
                    new InvestmentStartModule(), new ProgressDialogModule(), new GetStartedModule(),
                    new CategoriesModule(), new PortfolioModule(), new WalletModule(), new ActionStatusModule(),
                    new AnalyticsModule(), new PartnershipModule(), new ConfigModule(), new ChatModule(),
                    new FaqModule(), new ResourcesIntegrationModule(), app, context);
        }

        @Override
        public Builder app(Application app) {
            // A null application is rejected here, at the call that supplies it, rather than later
            // as a missing requirement in build().
            if (app == null) {
                throw new NullPointerException();
            }
            this.app = app;
            return this;
        }

        @Override
        public Builder context(Context context) {
            // A null context fails here the same way, so build() only ever sees an unset field,
            // never a null that was passed in.
            if (context == null) {
                throw new NullPointerException();
            }
            this.context = context;
            return this;
        }
    }
    /**
     * These provider fields are not final, so each is null until assigned. The map getters read
     * them at call time, and ImmutableMap throws on a null value, so the getters are only usable
     * once every field they touch holds a provider.
     */
    public Provider<ContributeAccountScreenFragment.AccountScreenFragmentSubcomponent.Factory> accountScreenFragmentSubcomponentFactoryProvider;
    public Provider<ContributeActionStatusDetailsActivity.ActionStatusDetailsActivitySubcomponent.Factory> actionStatusDetailsActivitySubcomponentFactoryProvider;
    public Provider<AfcInfo> afcInfoProvider;
    public Provider<ContributeAppContainer.AppContainerSubcomponent.Factory> appContainerSubcomponentFactoryProvider;
    public Provider<AppLockManager> appLockManagerProvider;
    public Provider<Application> appProvider;
    public Provider<AppState> appStateProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<AuthStorageApi> bindAuthStorageApiProvider;
    public Provider<SettingsStorageApi> bindSettingsStorageApiProvider;
    public Provider<ContributeBootScreenFragment.BootScreenFragmentSubcomponent.Factory> bootScreenFragmentSubcomponentFactoryProvider;
    public Provider<ContributeCategoriesFragment.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;
    public Provider<ContributeChatContainerActivity.ChatContainerActivitySubcomponent.Factory> chatContainerActivitySubcomponentFactoryProvider;
    public Provider<Chat> chatProvider;
    public Provider<ContributeCongratsFragment.CongratsFragmentSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;
    public Provider<Context> contextProvider;
    public Provider<ContributeCountryPickerFragment.CountryPickerFragmentSubcomponent.Factory> countryPickerFragmentSubcomponentFactoryProvider;
    public Provider<CountryRepository> countryRepositoryProvider;
    public Provider<DeviceIdUtils> deviceIdUtilsProvider;
    public Provider<EmailPatternValidator> emailPatternValidatorProvider;
    public Provider<EncryptHelper> encryptHelperProvider;
    public Provider<Statistics.EventTracker> eventTrackerProvider;
    public Provider<Faq> faqProvider;
    public Provider<ContributeFiltersFragment.FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;
    public Provider<ContributeFingerprintDialogFragment.FingerprintDialogFragmentSubcomponent.Factory> fingerprintDialogFragmentSubcomponentFactoryProvider;
    public Provider<FingerprintUtils> fingerprintUtilsProvider;
    public Provider<H80> firebaseInstanceIdInterceptorProvider;
    public Provider<ContributeGetStartedFragment.GetStartedFragmentSubcomponent.Factory> getStartedFragmentSubcomponentFactoryProvider;
    public Provider<ContributeInstrumentsFragment.InstrumentsFragmentSubcomponent.Factory> instrumentsFragmentSubcomponentFactoryProvider;
    public Provider<ContributeInternetConnectionFragment.InternetConnectionFragmentSubcomponent.Factory> internetConnectionFragmentSubcomponentFactoryProvider;
    public Provider<ContributeInvestmentStartFragment.InvestmentStartFragmentSubcomponent.Factory> investmentStartFragmentSubcomponentFactoryProvider;
    public Provider<ContributeInviteFriendsActivity.InviteFriendsActivitySubcomponent.Factory> inviteFriendsActivitySubcomponentFactoryProvider;
    public Provider<ContributeKycDetailsFragment.KycDetailsFragmentSubcomponent.Factory> kycDetailsFragmentSubcomponentFactoryProvider;
    public Provider<ContributeKycFragment.KycFragmentSubcomponent.Factory> kycFragmentSubcomponentFactoryProvider;
    public Provider<ContributeKycNotificationFragment.KycNotificationFragmentSubcomponent.Factory> kycNotificationFragmentSubcomponentFactoryProvider;
    public Provider<ContributeKycStatusFragment.KycStatusFragmentSubcomponent.Factory> kycStatusFragmentSubcomponentFactoryProvider;
    public Provider<ContributeLockActivity.LockActivitySubcomponent.Factory> lockActivitySubcomponentFactoryProvider;
    public Provider<ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    public Provider<ContributeMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;
    /**
     * Held as a provider of the whole map rather than as the map itself, so consumers receive the
     * map only when they ask for it.
     */
    public Provider<Map<Class<? extends R6>, Provider<R6>>> mapOfClassOfAndProviderOfViewModelProvider;
    public Provider<MessagingManager> messagingManagerProvider;
    public Provider<Set<H80>> namedSetOfInterceptorProvider;
    public Provider<NotificationHelper> notificationHelperProvider;
    public Provider<ContributeOnBoardingFragment.OnBoardingFragmentSubcomponent.Factory> onBoardingFragmentSubcomponentFactoryProvider;
    public Provider<PartnershipViewModel> partnershipViewModelProvider;
    public Provider<ContributePersonalInfoFragment.PersonalInfoFragmentSubcomponent.Factory> personalInfoFragmentSubcomponentFactoryProvider;
    public Provider<ContributePinLockFragment.PinLockFragmentSubcomponent.Factory> pinLockFragmentSubcomponentFactoryProvider;
    public Provider<ContributePortfolioFragment.PortfolioFragmentSubcomponent.Factory> portfolioFragmentSubcomponentFactoryProvider;
    public Provider<ContributeProgressDialogActivity.ProgressDialogActivitySubcomponent.Factory> progressDialogActivitySubcomponentFactoryProvider;
    /**
     * Supplies a function rather than the headers themselves, so the header values are produced
     * each time the function is invoked.
     */
    public Provider<Function0<AfcHeaders>> provideAfcHeadersProvider;
    public Provider<AmplitudeApi> provideAmplitudeApiProvider;
    public Provider<H80> provideAmplitudeAuthInterceptorProvider;
    /**
     * Supplies raw bytes rather than a String.
     */
    public Provider<byte[]> provideAmplitudeSkSuffixProvider;
    public Provider<Context> provideAppContextProvider;
    public Provider<H80> provideAppsFlyerAgentInterceptorProvider;
    public Provider<String> provideAppsFlyerKeyProvider;
    public Provider<H80> provideAppsFlyerRegistrationCookieInterceptorProvider;
    public Provider<H80> provideAppsFlyerRevenueInterceptorProvider;
    public Provider<AuthSettings> provideAuthSettingsProvider;
    public Provider<H80> provideAuthTokenInterceptorProvider;
    public Provider<BalanceRepository> provideBalanceRepositoryProvider;
    public Provider<ChatSettings.Config> provideChatConfigProvider;
    public Provider<ChatRepository> provideChatRepositoryProvider;
    public Provider<CommunicationRepository> provideCommunicationRepositoryProvider;
    public Provider<CountriesApi> provideCountriesApiProvider;
    public Provider<String> provideDeviceIdProvider;
    public Provider<DeviceRepository> provideDeviceRepositoryProvider;
    public Provider<DownloadManager> provideDownloadManagerProvider;
    public Provider<H80> provideExceptionInterceptorProvider;
    public Provider<FeaturesRepository> provideFeaturesRepositoryProvider;
    public Provider<Gson> provideGsonProvider;
    /**
     * Two Gson providers are held side by side as separate bindings of the same type. Keep each
     * one wired to the consumer that uses it; swapping them still compiles.
     */
    public Provider<Gson> provideGsonProvider2;
    public Provider<L80> provideHttpClientProvider;
    /**
     * As with the Gson pair, both HTTP client providers share one type, so only the field name
     * tells them apart.
     */
    public Provider<L80> provideHttpClientProvider2;
    public Provider<InMemoryStorage> provideInMemoryStorageProvider;
    public Provider<InvestmentRepository> provideInvestmentRepositoryProvider;
    public Provider<InvestmentsApi> provideInvestmentsApiProvider;
    public Provider<InvestmentsWs> provideInvestmentsWsProvider;
    public Provider<H80> provideLocaleInterceptorProvider;
    public Provider<LocalizationRepository> provideLocalizationRepositoryProvider;
    public Provider<LoginManager> provideLoginManagerProvider;
    public Provider<LoginService> provideLoginServiceProvider;
    public Provider<MainRouter> provideMainRouterProvider;
    public Provider<MtaApi> provideMtaApiProvider;
    public Provider<MtaRepository> provideMtaRepositoryProvider;
    public Provider<NavigationHolder> provideNavigationHolderProvider;
    public Provider<NewsApi> provideNewsApiProvider;
    public Provider<NewsRepository> provideNewsRepositoryProvider;
    public Provider<Integer> provideNoPinCodeLogoutIntervalProvider;
    public Provider<PagesRepository> providePagesRepositoryProvider;
    public Provider<PaymentsApi> providePaymentsApiProvider;
    public Provider<PaymentsRepository> providePaymentsRepositoryProvider;
    public Provider<Integer> providePinLockIntervalProvider;
    public Provider<RemoteConfigApi> provideRemoteConfigApiProvider;
    public Provider<Long> provideRemoteConfigCacheIntervalProvider;
    public Provider<Repo> provideRepoProvider;
    public Provider<Router> provideRouterProvider;
    public Provider<SettingsRepository> provideSettingsRepositoryProvider;
    public Provider<SharedPrefsStorage> provideSharedPrefsStorageProvider;
    public Provider<SignInPasswordValidator> provideSignInPasswordValidatorProvider;
    public Provider<Statistics> provideStatisticsProvider;
    public Provider<StoryRepository> provideStoryRepositoryProvider;
    public Provider<StrategyRepository> provideStrategyRepositoryProvider;
    public Provider<SurveyManager> provideSurveyManagerProvider;
    public Provider<SurveyMonkeyRepository> provideSurveyMonkeyRepositoryProvider;
    public Provider<UrlsRepository> provideUrlsRepositoryProvider;
    public Provider<UserRepository> provideUserRepositoryApiProvider;
    /**
     * Both user repository fields have type UserRepository, and only the field name separates
     * them. The type alone cannot tell them apart.
     */
    public Provider<UserRepository> provideUserRepositoryProvider;
    public Provider<UserStorage> provideUserStorageProvider;
    public Provider<String> provideVersionNameProvider;
    public Provider<String> provideZendeskAppIdProvider;
    public Provider<String> provideZendeskClientIdProvider;
    public Provider<String> provideZendeskUrlProvider;
    public Provider<ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;
    public Provider<ResourceManager> resourceManagerProvider;
    public Provider<ContributeSetFingerprintFragment.SetFingerprintFragmentSubcomponent.Factory> setFingerprintFragmentSubcomponentFactoryProvider;
    public Provider<ContributeSetPassCodeFragment.SetPassCodeFragmentSubcomponent.Factory> setPassCodeFragmentSubcomponentFactoryProvider;
    public Provider<SharedPrefsManager> sharedPrefsManagerProvider;
    public Provider<ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;
    public Provider<ContributeSignInWithAccountFragment.SignInWithAccountFragmentSubcomponent.Factory> signInWithAccountFragmentSubcomponentFactoryProvider;
    public Provider<ContributeTransactionsFragment.TransactionsFragmentSubcomponent.Factory> transactionsFragmentSubcomponentFactoryProvider;
    public Provider<VibrationUtils> vibrationUtilsProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * The numeric suffixes do not follow any order of the view model types; viewModelProvider is
     * AppStateViewModel and viewModelProvider3 is AppViewModel. Check the declared type and the
     * key in the view model map, not the suffix, when editing these.
     */
    public Provider<AppStateViewModel> viewModelProvider;
    public Provider<ProgressDialogViewModel> viewModelProvider10;
    public Provider<InvestmentStartViewModel> viewModelProvider11;
    public Provider<GetStartedViewModel> viewModelProvider12;
    public Provider<CategoriesViewModel> viewModelProvider13;
    public Provider<PortfolioViewModel> viewModelProvider14;
    public Provider<TransactionsViewModel> viewModelProvider15;
    public Provider<ActionStatusViewModel> viewModelProvider16;
    public Provider<MessagingViewModel> viewModelProvider17;
    public Provider<InternetConnectionViewModel> viewModelProvider2;
    public Provider<AppViewModel> viewModelProvider3;
    public Provider<OnBoardingViewModel> viewModelProvider4;
    public Provider<FiltersViewModel> viewModelProvider5;
    public Provider<KycViewModel> viewModelProvider6;
    public Provider<AuthViewModel> viewModelProvider7;
    public Provider<BootScreenViewModel> viewModelProvider8;
    public Provider<MainViewModel> viewModelProvider9;
    /**
     * Kept as a field because getNamedString passes this module instance directly on every call,
     * instead of going through a provider.
     */
    public final ResourcesIntegrationModule resourcesIntegrationModule;

    /**
     * Each call returns an independent builder with nothing set, so both app and context must be
     * supplied before build().
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The second, empty map is the string-keyed variant that DispatchingAndroidInjector accepts,
     * so lookups go only through class keys. A class with no entry in the class-keyed map cannot
     * be injected by this injector. Each call builds a new map and a new injector; nothing is
     * cached.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf = getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
        ImmutableMap map = ImmutableMap.of();
        return new DispatchingAndroidInjector<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf, map);
    }

    // Injector factories keyed by the activity or fragment class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // ImmutableMap.Builder rejects null keys and values, and build() throws
        // IllegalArgumentException on a duplicate key. Every provider field read here must already
        // be assigned, and each activity or fragment class may appear only once. The expected size
        // of 33 equals the current entry count; it only presizes the builder and does not cap the
        // map.
        return ImmutableMap.builderWithExpectedSize(33).put(AppContainer.class, appContainerSubcomponentFactoryProvider)
                .put(InviteFriendsActivity.class, inviteFriendsActivitySubcomponentFactoryProvider)
                .put(InternetConnectionFragment.class, internetConnectionFragmentSubcomponentFactoryProvider)
                .put(OnBoardingFragment.class, onBoardingFragmentSubcomponentFactoryProvider)
                .put(FiltersFragment.class, filtersFragmentSubcomponentFactoryProvider)
                .put(KycFragment.class, kycFragmentSubcomponentFactoryProvider)
                .put(KycStatusFragment.class, kycStatusFragmentSubcomponentFactoryProvider)
                .put(KycDetailsFragment.class, kycDetailsFragmentSubcomponentFactoryProvider)
                .put(KycNotificationFragment.class, kycNotificationFragmentSubcomponentFactoryProvider)
                .put(LoginActivity.class, loginActivitySubcomponentFactoryProvider)
                .put(LockActivity.class, lockActivitySubcomponentFactoryProvider)
                .put(SignInFragment.class, signInFragmentSubcomponentFactoryProvider)
                .put(RegistrationFragment.class, registrationFragmentSubcomponentFactoryProvider)
                .put(CountryPickerFragment.class, countryPickerFragmentSubcomponentFactoryProvider)
                .put(SignInWithAccountFragment.class, signInWithAccountFragmentSubcomponentFactoryProvider)
                .put(SetPassCodeFragment.class, setPassCodeFragmentSubcomponentFactoryProvider)
                .put(PinLockFragment.class, pinLockFragmentSubcomponentFactoryProvider)
                .put(SetFingerprintFragment.class, setFingerprintFragmentSubcomponentFactoryProvider)
                .put(FingerprintDialogFragment.class, fingerprintDialogFragmentSubcomponentFactoryProvider)
                .put(CongratsFragment.class, congratsFragmentSubcomponentFactoryProvider)
                .put(PersonalInfoFragment.class, personalInfoFragmentSubcomponentFactoryProvider)
                .put(BootScreenFragment.class, bootScreenFragmentSubcomponentFactoryProvider)
                .put(MainFragment.class, mainFragmentSubcomponentFactoryProvider)
                .put(AccountScreenFragment.class, accountScreenFragmentSubcomponentFactoryProvider)
                .put(ProgressDialogActivity.class, progressDialogActivitySubcomponentFactoryProvider)
                .put(InvestmentStartFragment.class, investmentStartFragmentSubcomponentFactoryProvider)
                .put(GetStartedFragment.class, getStartedFragmentSubcomponentFactoryProvider)
                .put(CategoriesFragment.class, categoriesFragmentSubcomponentFactoryProvider)
                .put(InstrumentsFragment.class, instrumentsFragmentSubcomponentFactoryProvider)
                .put(PortfolioFragment.class, portfolioFragmentSubcomponentFactoryProvider)
                .put(TransactionsFragment.class, transactionsFragmentSubcomponentFactoryProvider)
                .put(ActionStatusDetailsActivity.class, actionStatusDetailsActivitySubcomponentFactoryProvider)
                .put(ChatContainerActivity.class, chatContainerActivitySubcomponentFactoryProvider).build();
    }

    // View model providers keyed by view model class, used by the view model factory.
    private Map<Class<? extends R6>, Provider<R6>> getMapOfClassOfAndProviderOfViewModel() {
        // Same ImmutableMap rules as the injector map: no null provider fields and no repeated
        // view model class. The size hint of 17 matches the entries listed. Each key must be the
        // class produced by the provider it is paired with, since the factory looks providers up
        // by class.
        return ImmutableMap.builderWithExpectedSize(17).put(AppViewModel.class, viewModelProvider3)
                .put(InternetConnectionViewModel.class, viewModelProvider2).put(OnBoardingViewModel.class, viewModelProvider4)
                .put(FiltersViewModel.class, viewModelProvider5)
                .put(KycViewModel.class, viewModelProvider6).put(AuthViewModel.class, viewModelProvider7)
                .put(BootScreenViewModel.class, viewModelProvider8)
                .put(MainViewModel.class, viewModelProvider9).put(ProgressDialogViewModel.class, viewModelProvider10)
                .put(InvestmentStartViewModel.class, viewModelProvider11)
                .put(GetStartedViewModel.class, viewModelProvider12).put(CategoriesViewModel.class, viewModelProvider13)
                .put(PortfolioViewModel.class, viewModelProvider14).put(TransactionsViewModel.class, viewModelProvider15)
                .put(ActionStatusViewModel.class, viewModelProvider16).put(AppStateViewModel.class, viewModelProvider)
                .put(PartnershipViewModel.class, partnershipViewModelProvider).build();
    }

    /**
     * appStateProvider.get() is called on each invocation, so the returned string reflects
     * whatever app state the provider yields at that moment and is never stored.
     */
    private String getNamedString() {
        return ResourcesIntegrationModule_ProvideStringGotItFactory.provideStringGotIt(resourcesIntegrationModule,
                appStateProvider.get());
    }

    /**
     * Each call creates a new factory over a freshly built view model map. Calling it before the
     * view model provider fields are assigned fails in ImmutableMap on a null value.
     */
    private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
}
