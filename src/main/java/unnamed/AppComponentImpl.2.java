package unnamed;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

/**
 * Holds one Provider per binding in the application graph. The fields are not final because
 * initialize assigns them after construction. Each factory create call keeps the Provider
 * reference it was given, so reassigning a field later does not reach consumers that were already
 * wired.
 */
public final class AppComponentImpl implements AppComponent2 {
  public Provider<AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory> accountScreenFragmentSubcomponentFactoryProvider;
  public Provider<ActionStatusDetailsActivityInjectorModule.ActionStatusDetailsActivitySubcomponent.Factory> actionStatusDetailsActivitySubcomponentFactoryProvider;
  public Provider<AfcInfo> afcInfoProvider;
  public Provider<AppContainerInjectorModule.AppContainerSubcomponent.Factory> appContainerSubcomponentFactoryProvider;
  public Provider<Application> appProvider;
  public Provider<AppState> appStateProvider;
  public Provider<AuthManager> authManagerProvider;
  public Provider<AuthStorageApi> bindAuthStorageApiProvider;
  public Provider<SettingsStorageApi> bindSettingsStorageApiProvider;
  public Provider<BootScreenFragmentInjectorModule.BootScreenFragmentSubcomponent.Factory> bootScreenFragmentSubcomponentFactoryProvider;
  public Provider<CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;
  public Provider<ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory> chatContainerActivitySubcomponentFactoryProvider;
  public Provider<CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;
  public Provider<Context> contextProvider;
  public Provider<CountryPickerFragmentInjectorModule.CountryPickerFragmentSubcomponent.Factory> countryPickerFragmentSubcomponentFactoryProvider;
  public Provider<CountryRepository> countryRepositoryProvider;
  public Provider<DeviceIdUtils> deviceIdUtilsProvider;
  public Provider<EncryptHelper> encryptHelperProvider;
  public Provider<FaqManager> faqProvider;
  public Provider<FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;
  public Provider<FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory> fingerprintDialogFragmentSubcomponentFactoryProvider;
  public Provider<FingerprintUtils> fingerprintUtilsProvider;
  public Provider<GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory> getStartedFragmentSubcomponentFactoryProvider;
  public Provider<InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory> instrumentsFragmentSubcomponentFactoryProvider;
  public Provider<InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory> internetConnectionFragmentSubcomponentFactoryProvider;
  public Provider<InvestmentStartFragmentInjectorModule.InvestmentStartFragmentSubcomponent.Factory> investmentStartFragmentSubcomponentFactoryProvider;
  public Provider<InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory> inviteFriendsActivitySubcomponentFactoryProvider;
  public Provider<KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory> kycDetailsFragmentSubcomponentFactoryProvider;
  public Provider<KycFragmentInjectorModule.KycFragmentSubcomponent.Factory> kycFragmentSubcomponentFactoryProvider;
  public Provider<KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory> kycNotificationFragmentSubcomponentFactoryProvider;
  public Provider<KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory> kycStatusFragmentSubcomponentFactoryProvider;
  public Provider<LockActivityInjectorModule.LockActivitySubcomponent.Factory> lockActivitySubcomponentFactoryProvider;
  public Provider<LoginActivityInjectorModule.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  public Provider<MainFragmentInjectorModule.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;
  public Provider<Set<H80>> namedSetOfInterceptorProvider;
  public Provider<OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory> onBoardingFragmentSubcomponentFactoryProvider;
  public Provider<PartnershipViewModel> partnershipViewModelProvider;
  public Provider<PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory> personalInfoFragmentSubcomponentFactoryProvider;
  public Provider<PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory> pinLockFragmentSubcomponentFactoryProvider;
  public Provider<PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory> portfolioFragmentSubcomponentFactoryProvider;
  public Provider<ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory> progressDialogActivitySubcomponentFactoryProvider;
  public Provider<Function0<AfcHeaders>> provideAfcHeadersProvider;
  public Provider<AmplitudeApi> provideAmplitudeApiProvider;
  public Provider<H80> provideAmplitudeAuthInterceptorProvider;
  public Provider<byte[]> provideAmplitudeSkSuffixProvider;
  public Provider<Context> provideAppContextProvider;
  public Provider<String> provideAppsFlyerKeyProvider;
  public Provider<AuthSettings> provideAuthSettingsProvider;
  public Provider<BalanceRepository> provideBalanceRepositoryProvider;
  public Provider<CountriesApi> provideCountriesApiProvider;
  public Provider<String> provideDeviceIdProvider;
  public Provider<DeviceRepository> provideDeviceRepositoryProvider;
  public Provider<FeaturesRepository> provideFeaturesRepositoryProvider;
  public Provider<Gson> provideGsonProvider;
  public Provider<Gson> provideGsonProvider2;
  public Provider<L80> provideHttpClientProvider;
  public Provider<L80> provideHttpClientProvider2;
  public Provider<InMemoryStorage> provideInMemoryStorageProvider;
  public Provider<InvestmentRepository> provideInvestmentRepositoryProvider;
  public Provider<InvestmentsApi> provideInvestmentsApiProvider;
  public Provider<InvestmentsWs> provideInvestmentsWsProvider;
  public Provider<LoginManager> provideLoginManagerProvider;
  public Provider<LoginService> provideLoginServiceProvider;
  public Provider<MainRouter> provideMainRouterProvider;
  public Provider<NavigationHolder> provideNavigationHolderProvider;
  public Provider<Integer> provideNoPinCodeLogoutIntervalProvider;
  public Provider<Integer> providePinLockIntervalProvider;
  public Provider<RemoteConfigApi> provideRemoteConfigApiProvider;

  // Sets up the subcomponent factories and the application-wide bindings.
  private void initialize(AppModule appModule, InternetConnectionModule internetConnectionModule,
      FeatureModule featureModule, OnBoardingModule onBoardingModule, FiltersModule filtersModule,
      KycModule kycModule, AuthModule authModule, DataModule dataModule, AmplitudeKeyModule amplitudeKeyModule,
      BootScreenModule bootScreenModule, MainModule mainModule, InvestmentStartModule investmentStartModule,
      ProgressDialogModule progressDialogModule, GetStartedModule getStartedModule, CatalogModule catalogModule,
      PortfolioModule portfolioModule, TransactionsModule transactionsModule, ActionStatusModule actionStatusModule,
      ConfigModule configModule, PartnershipModule partnershipModule, AppsFlyerModule appsFlyerModule,
      ChatModule chatModule, FaqModule faqModule, ApiModule apiModule, Application application, Context context) {
    // Each subcomponent factory provider is an uncached anonymous Provider, so every get() builds
    // a new factory object. Nothing is created until get() is called.
    appContainerSubcomponentFactoryProvider = new Provider<AppContainerInjectorModule.AppContainerSubcomponent.Factory>() {
      @Override
      public AppContainerInjectorModule.AppContainerSubcomponent.Factory get() {
        return new AppContainerSubcomponentFactory(null);
      }
    };
    inviteFriendsActivitySubcomponentFactoryProvider = new Provider<InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory>() {
      @Override
      public InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory get() {
        return new InviteFriendsActivitySubcomponentFactory(null);
      }
    };
    internetConnectionFragmentSubcomponentFactoryProvider = new Provider<InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory>() {
      @Override
      public InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory get() {
        return new InternetConnectionFragmentSubcomponentFactory(null);
      }
    };
    onBoardingFragmentSubcomponentFactoryProvider = new Provider<OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory>() {
      @Override
      public OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory get() {
        return new OnBoardingFragmentSubcomponentFactory(null);
      }
    };
    filtersFragmentSubcomponentFactoryProvider = new Provider<FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory>() {
      @Override
      public FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory get() {
        return new FiltersFragmentSubcomponentFactory(null);
      }
    };
    kycFragmentSubcomponentFactoryProvider = new Provider<KycFragmentInjectorModule.KycFragmentSubcomponent.Factory>() {
      @Override
      public KycFragmentInjectorModule.KycFragmentSubcomponent.Factory get() {
        return new KycFragmentSubcomponentFactory(null);
      }
    };
    kycStatusFragmentSubcomponentFactoryProvider = new Provider<KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory>() {
      @Override
      public KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory get() {
        return new KycStatusFragmentSubcomponentFactory(null);
      }
    };
    kycDetailsFragmentSubcomponentFactoryProvider = new Provider<KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory>() {
      @Override
      public KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory get() {
        return new KycDetailsFragmentSubcomponentFactory(null);
      }
    };
    kycNotificationFragmentSubcomponentFactoryProvider = new Provider<KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory>() {
      @Override
      public KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory get() {
        return new KycNotificationFragmentSubcomponentFactory(null);
      }
    };
    loginActivitySubcomponentFactoryProvider = new Provider<LoginActivityInjectorModule.LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivityInjectorModule.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory(null);
      }
    };
    lockActivitySubcomponentFactoryProvider = new Provider<LockActivityInjectorModule.LockActivitySubcomponent.Factory>() {
      @Override
      public LockActivityInjectorModule.LockActivitySubcomponent.Factory get() {
        return new LockActivitySubcomponentFactory(null);
      }
    };
    signInFragmentSubcomponentFactoryProvider = new Provider<SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory>() {
      @Override
      public SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory get() {
        return new SignInFragmentSubcomponentFactory(null);
      }
    };
    registrationFragmentSubcomponentFactoryProvider = new Provider<RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent.Factory>() {
      @Override
      public RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent.Factory get() {
        return new RegistrationFragmentSubcomponentFactory(null);
      }
    };
    countryPickerFragmentSubcomponentFactoryProvider = new Provider<CountryPickerFragmentInjectorModule.CountryPickerFragmentSubcomponent.Factory>() {
      @Override
      public CountryPickerFragmentInjectorModule.CountryPickerFragmentSubcomponent.Factory get() {
        return new CountryPickerFragmentSubcomponentFactory(null);
      }
    };
    signInWithAccountFragmentSubcomponentFactoryProvider = new Provider<SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent.Factory>() {
      @Override
      public SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent.Factory get() {
        return new SignInWithAccountFragmentSubcomponentFactory(null);
      }
    };
    setPassCodeFragmentSubcomponentFactoryProvider = new Provider<SetPassCodeFragmentInjectorModule.SetPassCodeFragmentSubcomponent.Factory>() {
      @Override
      public SetPassCodeFragmentInjectorModule.SetPassCodeFragmentSubcomponent.Factory get() {
        return new SetPassCodeFragmentSubcomponentFactory(null);
      }
    };
    pinLockFragmentSubcomponentFactoryProvider = new Provider<PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory>() {
      @Override
      public PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory get() {
        return new PinLockFragmentSubcomponentFactory(null);
      }
    };
    setFingerprintFragmentSubcomponentFactoryProvider = new Provider<SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.Factory>() {
      @Override
      public SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.Factory get() {
        return new SetFingerprintFragmentSubcomponentFactory(null);
      }
    };
    fingerprintDialogFragmentSubcomponentFactoryProvider = new Provider<FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory>() {
      @Override
      public FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory get() {
        return new FingerprintDialogFragmentSubcomponentFactory(null);
      }
    };
    congratsFragmentSubcomponentFactoryProvider = new Provider<CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory>() {
      @Override
      public CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory get() {
        return new CongratsFragmentSubcomponentFactory(null);
      }
    };
    personalInfoFragmentSubcomponentFactoryProvider = new Provider<PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory>() {
      @Override
      public PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory get() {
        return new PersonalInfoFragmentSubcomponentFactory(null);
      }
    };
    bootScreenFragmentSubcomponentFactoryProvider = new Provider<BootScreenFragmentInjectorModule.BootScreenFragmentSubcomponent.Factory>() {
      @Override
      public BootScreenFragmentInjectorModule.BootScreenFragmentSubcomponent.Factory get() {
        return new BootScreenFragmentSubcomponentFactory(null);
      }
    };
    mainFragmentSubcomponentFactoryProvider = new Provider<MainFragmentInjectorModule.MainFragmentSubcomponent.Factory>() {
      @Override
      public MainFragmentInjectorModule.MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory(null);
      }
    };
    accountScreenFragmentSubcomponentFactoryProvider = new Provider<AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory>() {
      @Override
      public AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory get() {
        return new AccountScreenFragmentSubcomponentFactory(null);
      }
    };
    progressDialogActivitySubcomponentFactoryProvider = new Provider<ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory>() {
      @Override
      public ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory get() {
        return new ProgressDialogActivitySubcomponentFactory(null);
      }
    };
    investmentStartFragmentSubcomponentFactoryProvider = new Provider<InvestmentStartFragmentInjectorModule.InvestmentStartFragmentSubcomponent.Factory>() {
      @Override
      public InvestmentStartFragmentInjectorModule.InvestmentStartFragmentSubcomponent.Factory get() {
        return new InvestmentStartFragmentSubcomponentFactory(null);
      }
    };
    getStartedFragmentSubcomponentFactoryProvider = new Provider<GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory>() {
      @Override
      public GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory get() {
        return new GetStartedFragmentSubcomponentFactory(null);
      }
    };
    categoriesFragmentSubcomponentFactoryProvider = new Provider<CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory>() {
      @Override
      public CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory get() {
        return new CategoriesFragmentSubcomponentFactory(null);
      }
    };
    instrumentsFragmentSubcomponentFactoryProvider = new Provider<InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory>() {
      @Override
      public InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory get() {
        return new InstrumentsFragmentSubcomponentFactory(null);
      }
    };
    portfolioFragmentSubcomponentFactoryProvider = new Provider<PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory>() {
      @Override
      public PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory get() {
        return new PortfolioFragmentSubcomponentFactory(null);
      }
    };
    transactionsFragmentSubcomponentFactoryProvider = new Provider<TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.Factory>() {
      @Override
      public TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.Factory get() {
        return new TransactionsFragmentSubcomponentFactory(null);
      }
    };
    actionStatusDetailsActivitySubcomponentFactoryProvider = new Provider<ActionStatusDetailsActivityInjectorModule.ActionStatusDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActionStatusDetailsActivityInjectorModule.ActionStatusDetailsActivitySubcomponent.Factory get() {
        return new ActionStatusDetailsActivitySubcomponentFactory(null);
      }
    };
    chatContainerActivitySubcomponentFactoryProvider = new Provider<ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory>() {
      @Override
      public ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory get() {
        return new ChatContainerActivitySubcomponentFactory(null);
      }
    };
    // InstanceFactory returns the same application object on every get(). Dagger's
    // InstanceFactory.create rejects null with a NullPointerException, so initialize cannot run
    // with a null application.
    appProvider = InstanceFactory.create(application);
    // DoubleCheck.provider memoizes the binding. The first get() runs the wrapped factory under a
    // lock, and every later get() returns that same object, giving one instance per component.
    // Bindings not wrapped this way run their factory on every get().
    appStateProvider = DoubleCheck.provider(AppModule_ProvideAppStateFactory.create(appModule, appProvider));
    provideZendeskUrlProvider = DoubleCheck.provider(ConfigModule_ProvideZendeskUrlFactory.create(configModule));
    provideZendeskAppIdProvider = DoubleCheck.provider(ConfigModule_ProvideZendeskAppIdFactory.create(configModule));
    provideZendeskClientIdProvider = DoubleCheck.provider(ConfigModule_ProvideZendeskClientIdFactory.create(configModule));
    provideDeviceIdProvider = DoubleCheck.provider(ConfigModule_ProvideDeviceIdFactory.create(configModule, appStateProvider));
    provideGsonProvider = DoubleCheck.provider(ConfigModule_ProvideGsonFactory.create(configModule));
    // This binding is unscoped, so appModule is asked again on each get(). Its only consumer here
    // is the scoped remote config API, so in practice it is read once.
    provideRemoteConfigCacheIntervalProvider = AppModule_ProvideRemoteConfigCacheIntervalFactory.create(appModule);
    // This plain context is separate from provideAppContextProvider, which appModule derives from
    // the application. SharedPrefsManager, CountryRepository and user storage take this one.
    // DeviceIdUtils, FingerprintUtils and AfcInfo take the other.
    contextProvider = InstanceFactory.create(context);
    // This takes the first Gson, from ConfigModule, not provideGsonProvider2 from AppModule. The
    // two are separate scoped instances.
    sharedPrefsManagerProvider = DoubleCheck.provider(SharedPrefsManager_Factory.create(provideGsonProvider, contextProvider));
    provideSharedPrefsStorageProvider = DoubleCheck.provider(DataModule_ProvideSharedPrefsStorageFactory.create(dataModule,
        sharedPrefsManagerProvider));
    bindSettingsStorageApiProvider = DoubleCheck.provider(DataModule_BindSettingsStorageApiFactory.create(dataModule,
        provideSharedPrefsStorageProvider));
    // DelegateFactory is a forward reference. The Amplitude API and the auth HTTP client capture
    // it now. Its real provider must be attached with setDelegatedProvider before the first get()
    // on it, or on any scoped binding that reads it. Dagger's DelegateFactory throws
    // IllegalStateException if get() runs first.
    namedSetOfInterceptorProvider = new DelegateFactory<>();
    provideAmplitudeSkSuffixProvider = DoubleCheck.provider(AmplitudeKeyModule_ProvideAmplitudeSkSuffixFactory.create(
        amplitudeKeyModule));
    // This interceptor is built from the byte-array provider above. Of the clients wired in this
    // method, only the Amplitude API factory receives it directly; the auth HTTP client at 368
    // does not.
    provideAmplitudeAuthInterceptorProvider = DoubleCheck.provider(DataModule_ProvideAmplitudeAuthInterceptorFactory.create(
        dataModule, provideAmplitudeSkSuffixProvider));
    provideAmplitudeApiProvider = DoubleCheck.provider(DataModule_ProvideAmplitudeApiFactory.create(dataModule,
        namedSetOfInterceptorProvider, provideAmplitudeAuthInterceptorProvider));
    // The Amplitude API is scoped, so the device repository and the features repository share one
    // instance.
    provideDeviceRepositoryProvider = DoubleCheck.provider(DataModule_ProvideDeviceRepositoryFactory.create(dataModule,
        bindSettingsStorageApiProvider, provideAmplitudeApiProvider));
    // Field values are read when create is called, and a field that is still null would be
    // captured as null. For that reason every provider passed here, including the device
    // repository, must be assigned on an earlier line.
    provideRemoteConfigApiProvider = DoubleCheck.provider(AppModule_ProvideRemoteConfigApiFactory.create(appModule,
        provideGsonProvider, appStateProvider, provideRemoteConfigCacheIntervalProvider, provideDeviceRepositoryProvider));
    provideFeaturesRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeaturesRepositoryFactory.create(dataModule,
        provideRemoteConfigApiProvider, bindSettingsStorageApiProvider, provideAmplitudeApiProvider));
    faqProvider = DoubleCheck.provider(FaqModule_FaqFactory.create(faqModule, appProvider, provideZendeskUrlProvider,
        provideZendeskAppIdProvider, provideZendeskClientIdProvider, provideDeviceIdProvider,
        provideFeaturesRepositoryProvider));
    provideAppsFlyerKeyProvider = DoubleCheck.provider(ConfigModule_ProvideAppsFlyerKeyFactory.create(configModule));
    viewModelProvider = DoubleCheck.provider(AppsFlyerModule_ViewModelFactory.create(appsFlyerModule, appProvider,
        provideAppsFlyerKeyProvider));
    // This is another forward reference. The strategy, settings, investment and balance
    // repositories, the country repository, the auth repo and the login service all capture it.
    // None of their get() calls may run before its delegate is set.
    provideInvestmentsApiProvider = new DelegateFactory<>();
    // This is the first of two HTTP clients. This one, from DataModule, feeds only the investments
    // web socket. provideHttpClientProvider2, from AuthModule, feeds the countries API. They are
    // separate instances.
    provideHttpClientProvider = DoubleCheck.provider(DataModule_ProvideHttpClientFactory.create(dataModule));
    viewModelProvider2 = DoubleCheck.provider(InternetConnectionModule_ViewModelFactory.create(internetConnectionModule,
        appProvider));
    provideInvestmentsWsProvider = DoubleCheck.provider(DataModule_ProvideInvestmentsWsFactory.create(dataModule,
        appStateProvider, provideHttpClientProvider, viewModelProvider2));
    // This forward reference feeds only the user repository. Because that repository is scoped,
    // its first get() resolves the delegate once and keeps the result.
    provideUserRepositoryApiProvider = new DelegateFactory<>();
    provideUserRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserRepositoryFactory.create(dataModule,
        appStateProvider, provideUserRepositoryApiProvider));
    provideStrategyRepositoryProvider = DoubleCheck.provider(DataModule_ProvideStrategyRepositoryFactory.create(dataModule,
        appStateProvider, provideInvestmentsApiProvider, provideInvestmentsWsProvider, provideUserRepositoryProvider));
    provideSettingsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideSettingsRepositoryFactory.create(dataModule,
        appStateProvider, provideInvestmentsApiProvider, bindSettingsStorageApiProvider));
    // The app context is derived from the application, so appProvider must be assigned before this
    // line, as it is at 293.
    provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModule, appProvider));
    provideVersionNameProvider = ConfigModule_ProvideVersionNameFactory.create(configModule);
    deviceIdUtilsProvider = DoubleCheck.provider(DeviceIdUtils_Factory.create(provideAppContextProvider));
    afcInfoProvider = DoubleCheck.provider(AfcInfo_Factory.create(provideAppContextProvider, provideVersionNameProvider,
        deviceIdUtilsProvider, provideGsonProvider));
    provideAfcHeadersProvider = DoubleCheck.provider(ConfigModule_ProvideAfcHeadersFactory.create(configModule,
        afcInfoProvider));
    provideInvestmentRepositoryProvider = DoubleCheck.provider(DataModule_ProvideInvestmentRepositoryFactory.create(
        dataModule, appStateProvider, provideUserRepositoryProvider, provideInvestmentsApiProvider,
        provideInvestmentsWsProvider, provideAfcHeadersProvider));
    // Auth storage and settings storage are built over the same scoped shared-prefs storage
    // instance.
    bindAuthStorageApiProvider = DoubleCheck.provider(AuthModule_BindAuthStorageApiFactory.create(authModule,
        provideSharedPrefsStorageProvider));
    provideInMemoryStorageProvider = DoubleCheck.provider(DataModule_ProvideInMemoryStorageFactory.create(dataModule));
    encryptHelperProvider = DoubleCheck.provider(EncryptHelper_Factory.create());
    fingerprintUtilsProvider = DoubleCheck.provider(FingerprintUtils_Factory.create(provideAppContextProvider));
    providePinLockIntervalProvider = DoubleCheck.provider(ConfigModule_ProvidePinLockIntervalFactory.create(configModule));
    provideNoPinCodeLogoutIntervalProvider = DoubleCheck.provider(ConfigModule_ProvideNoPinCodeLogoutIntervalFactory.create(
        configModule));
    // The pin lock and no-pin-code logout intervals are scoped Integers. The auth repo's factory
    // therefore sees the same boxed values for the life of the component.
    provideRepoProvider = DoubleCheck.provider(AuthModule_ProvideRepoFactory.create(authModule, bindAuthStorageApiProvider,
        provideInMemoryStorageProvider, encryptHelperProvider, fingerprintUtilsProvider, providePinLockIntervalProvider,
        provideNoPinCodeLogoutIntervalProvider, provideInvestmentsApiProvider, provideAfcHeadersProvider));
    provideNavigationHolderProvider = DoubleCheck.provider(AppModule_ProvideNavigationHolderFactory.create(appModule));
    // This binding is unscoped, so each get() builds a new router. All routers share the single
    // scoped NavigationHolder instance.
    provideMainRouterProvider = AppModule_ProvideMainRouterFactory.create(appModule, provideNavigationHolderProvider);
    // Seven later view models and repositories capture this app-level view model. Being scoped,
    // the auth and investment start view models both receive the same instance.
    viewModelProvider3 = DoubleCheck.provider(AppModule_ViewModelFactory.create(appModule, appStateProvider, faqProvider,
        viewModelProvider, provideStrategyRepositoryProvider, provideUserRepositoryProvider,
        provideFeaturesRepositoryProvider, provideSettingsRepositoryProvider, provideInvestmentRepositoryProvider,
        provideRepoProvider, provideMainRouterProvider));
    // Unlike most view models here, this one is unscoped, so each get() creates a new onboarding
    // view model. The get-started view model at 405 behaves the same way.
    viewModelProvider4 = OnBoardingModule_ViewModelFactory.create(onBoardingModule, appStateProvider, appProvider);
    provideAuthSettingsProvider = DoubleCheck.provider(AuthModule_ProvideAuthSettingsFactory.create(authModule));
    // SetFactory.empty() always yields an empty set. The raw Provider cast only fits it to the
    // parameter's generic type. The named interceptor set arrives through the forward reference
    // from 307 instead.
    provideHttpClientProvider2 = DoubleCheck.provider(AuthModule_ProvideHttpClientFactory.create(authModule,
        provideAuthSettingsProvider, namedSetOfInterceptorProvider, (Provider) SetFactory.empty()));
    // This second Gson is a distinct scoped instance from provideGsonProvider. The countries API
    // and user storage use it.
    provideGsonProvider2 = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
    provideCountriesApiProvider = DoubleCheck.provider(AuthModule_ProvideCountriesApiFactory.create(authModule,
        provideHttpClientProvider2, provideAuthSettingsProvider, provideGsonProvider2));
    // The country repository receives both the countries API, built on the auth HTTP client, and
    // the investments API forward reference. Its first get() therefore also needs the delegate
    // from 326.
    countryRepositoryProvider = DoubleCheck.provider(CountryRepository_Factory.create(contextProvider,
        provideCountriesApiProvider, provideInvestmentsApiProvider));
    viewModelProvider5 = DoubleCheck.provider(FiltersModule_ViewModelFactory.create(filtersModule, appStateProvider,
        provideMainRouterProvider, countryRepositoryProvider, provideStrategyRepositoryProvider,
        provideUserRepositoryProvider));
    provideUrlsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUrlsRepositoryFactory.create(dataModule,
        provideRemoteConfigApiProvider));
    viewModelProvider6 = DoubleCheck.provider(KycModule_ViewModelFactory.create(kycModule, provideMainRouterProvider,
        appStateProvider, provideUserRepositoryProvider, provideUrlsRepositoryProvider));
    // This wraps the AppsFlyer view model from 324, and the login service below captures the
    // result. Line 324 must therefore stay above 382, and 382 above 384.
    partnershipViewModelProvider = DoubleCheck.provider(PartnershipModule_PartnershipViewModelFactory.create(
        partnershipModule, viewModelProvider));
    provideLoginServiceProvider = DoubleCheck.provider(ConfigModule_ProvideLoginServiceFactory.create(configModule,
        provideInvestmentsApiProvider, provideAfcHeadersProvider, partnershipViewModelProvider));
    provideUserStorageProvider = DoubleCheck.provider(AuthModule_ProvideUserStorageFactory.create(authModule,
        contextProvider, provideGsonProvider2));
    provideLoginManagerProvider = DoubleCheck.provider(AuthModule_ProvideLoginManagerFactory.create(authModule,
        provideLoginServiceProvider, provideUserStorageProvider));
    // This is a forward reference for AuthManager, which the auth view model captures before any
    // AuthManager binding is assigned in this method. The auth view model's first get() needs the
    // delegate already set.
    authManagerProvider = new DelegateFactory<>();
    viewModelProvider7 = DoubleCheck.provider(AuthModule_ViewModelFactory.create(authModule, appStateProvider,
        viewModelProvider3, provideUserRepositoryProvider, provideLoginManagerProvider, authManagerProvider,
        provideRepoProvider, bindAuthStorageApiProvider));
    viewModelProvider8 = DoubleCheck.provider(BootScreenModule_ViewModelFactory.create(bootScreenModule,
        provideMainRouterProvider, appStateProvider, provideFeaturesRepositoryProvider));
    viewModelProvider9 = DoubleCheck.provider(MainModule_ViewModelFactory.create(mainModule, provideMainRouterProvider,
        appStateProvider, provideInvestmentRepositoryProvider));
    viewModelProvider10 = DoubleCheck.provider(ProgressDialogModule_ViewModelFactory.create(progressDialogModule,
        appStateProvider));
    // In this method, the balance repository is read only by the investment start view model
    // below.
    provideBalanceRepositoryProvider = DoubleCheck.provider(DataModule_ProvideBalanceRepositoryFactory.create(dataModule,
        appStateProvider, provideInvestmentsApiProvider));
    viewModelProvider11 = DoubleCheck.provider(InvestmentStartModule_ViewModelFactory.create(investmentStartModule,
        viewModelProvider3, provideUserRepositoryProvider, provideStrategyRepositoryProvider,
        provideInvestmentRepositoryProvider, provideBalanceRepositoryProvider, provideMainRouterProvider));
    viewModelProvider12 = GetStartedModule_ViewModelFactory.create(getStartedModule, appProvider);
  }
}
