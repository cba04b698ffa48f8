/*
 * Dagger module of @Singleton bindings for the network and data layer. A single OkHttpClient is
 * given to the web socket. Every REST interface except AmplitudeUserApi is built with the
 * builder() helper, which adds the interceptor sets, and then gets a base URL from BackendUrls and
 * the build type. The repositories are assembled on top of these clients, several of them wrapped
 * in another repository, and they receive the user as a function from authUser() instead of a
 * fixed value.
 */
package unnamed;

import java.util.Set;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import javax.inject.Singleton;
import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The data layer: the REST clients (their base URLs from BackendUrls), the web socket and the
 * repositories over them. The repositories read the signed-in user from the app state.
 */
@Module
public class AppModule {

    /** Key and secret-key prefix of the analytics account that the user look-up authenticates with. */
    public static final String AMPLITUDE_API_KEY = "";
    public static final String AMPLITUDE_SK_PREFIX = "";

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient() {
        // Created once and handed to the web socket below.
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    public InvestmentsWs provideInvestmentsWs(AppState appState, OkHttpClient httpClient,
            ConnectivityViewModel internetConnectionViewModel) {
        // Connects through the shared client to the web-socket address from BackendUrls.
        return new InvestmentsWs(httpClient, BackendUrls.INSTANCE.getWebSocket());
    }

    @Provides
    @Singleton
    public InvestmentApi provideInvestmentsApi(Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
        // Both interceptor sets are passed, so this client gets network interceptors as well as
        // application ones.
        return builder(interceptors, networkInterceptors).build(InvestmentApi.class, BackendUrls.INSTANCE.getApi(), BuildConfig.BUILD_TYPE);
    }

    @Provides
    @Singleton
    public PaymentApi providePaymentsApi(Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
        // Same interceptor setup as the investments API, but against the payments base URL.
        return builder(interceptors, networkInterceptors).build(PaymentApi.class, BackendUrls.INSTANCE.getPayments(), BuildConfig.BUILD_TYPE);
    }

    @Provides
    @Singleton
    public CalendarNewsService provideNewsApi(Set<Interceptor> interceptors) {
        // Passing null as the network set makes builder() skip network interceptors, so this
        // client has only the application ones.
        return builder(interceptors, null).build(CalendarNewsService.class, BackendUrls.INSTANCE.getCalendar(), BuildConfig.BUILD_TYPE);
    }

    @Provides
    @Singleton
    public MtaApi provideMtaApi(Set<Interceptor> interceptors) {
        // Uses the same base URL as InvestmentApi but, with a null network set, gets only
        // application interceptors.
        return builder(interceptors, null).build(MtaApi.class, BackendUrls.INSTANCE.getApi(), BuildConfig.BUILD_TYPE);
    }

    @Provides
    @Singleton
    public AmplitudeUserApi provideAmplitudeApi(Set<Interceptor> interceptors, Interceptor amplitudeAuthInterceptor) {
        // Built without builder(), so the injected interceptor set is not applied here; the
        // basic-auth interceptor is the only one added.
        return new ApiServiceBuilder().withInterceptor(amplitudeAuthInterceptor)
                .build(AmplitudeUserApi.class, BackendUrls.INSTANCE.getAmplitude(), BuildConfig.BUILD_TYPE);
    }

    @Provides
    @Singleton
    public Interceptor provideAmplitudeAuthInterceptor(byte[] skSuf) {
        // Passes the fixed key and prefix together with the injected suffix bytes. The suffix is
        // the only part of the credential that comes from the graph.
        return new BasicAuthInterceptor(AMPLITUDE_API_KEY, AMPLITUDE_SK_PREFIX, skSuf);
    }

    @Provides
    @Singleton
    public SharedPrefsStorage provideSharedPrefsStorage(SharedPrefsManager sharedPrefsManager) {
        return new SharedPrefsStorage(sharedPrefsManager);
    }

    @Provides
    @Singleton
    public AppPreferences bindSettingsStorageApi(SharedPrefsStorage sharedPrefsStorage) {
        // Returns the same SharedPrefsStorage singleton, so AppPreferences and SharedPrefsStorage
        // resolve to one object and share its state.
        return sharedPrefsStorage;
    }

    @Provides
    @Singleton
    public ForegroundTimeStorage provideInMemoryStorage() {
        return new InMemoryForegroundStorage();
    }

    @Provides
    @Singleton
    public StartVersionProvider provideDeviceRepository(AppPreferences settingsStorageApi, AmplitudeUserApi amplitudeApi) {
        return new StartVersionRepository(settingsStorageApi, amplitudeApi);
    }

    @Provides
    @Singleton
    public FeaturesRepository provideFeaturesRepository(FeatureConfig remoteConfigApi, AppPreferences localStorageApi,
            AmplitudeUserApi amplitudeApi) {
        return new RemoteFeatureFlags(remoteConfigApi, localStorageApi, amplitudeApi);
    }

    @Provides
    @Singleton
    public UrlsRepository provideUrlsRepository(FeatureConfig remoteConfigApi) {
        return new ConfigUrlProvider(remoteConfigApi);
    }

    @Provides
    @Singleton
    @Named("userRepositoryApi")
    public UserRepository provideUserRepositoryApi(AppState appState, InvestmentApi investmentsApi, InvestmentsWs investmentsWs) {
        // The unqualified UserRepository binding wraps this one. The @Named qualifier keeps the
        // two bindings apart; without it, the wrapper would depend on itself and form a dependency
        // cycle.
        return new InvestmentsBalanceRepository(authUser(appState), investmentsApi, investmentsWs);
    }

    @Provides
    @Singleton
    public UserRepository provideUserRepository(AppState state, @Named("userRepositoryApi") UserRepository userRepository) {
        // Any injection point that asks for a plain UserRepository gets this caching wrapper
        // around the API-backed repository.
        return new CachingUserRepository(state, userRepository);
    }

    @Provides
    @Singleton
    public StrategyRepository provideStrategyRepository(AppState state, InvestmentApi investmentsApi,
            InvestmentsWs investmentsWs, UserRepository userRepository) {
        return new InvestmentsRepository(authUser(state), investmentsApi, investmentsWs);
    }

    @Provides
    @Singleton
    public UserPreferences provideSettingsRepository(AppState appState, InvestmentApi investmentsApi, AppPreferences settingsStorageApi) {
        return new SettingsRepositoryImpl(appState, investmentsApi, settingsStorageApi);
    }

    @Provides
    @Singleton
    public InvestmentsService provideInvestmentRepository(AppState appState, UserRepository userRepository,
            InvestmentApi investmentsApi, InvestmentsWs investmentsWs, Function0<AfcHeaders> afcHeaders) {
        // Two layers. The inner repository calls the API and the socket with the lazy user and the
        // header supplier, and the outer one also receives the wrapped UserRepository bound above.
        return new InvestmentRepositoryImpl(userRepository,
                new InvestmentRepositoryImpl2(authUser(appState), investmentsApi, investmentsWs, afcHeaders));
    }

    @Provides
    @Singleton
    public BalanceRepository provideBalanceRepository(AppState appState, InvestmentApi investmentsApi) {
        // The API-backed account repository is wrapped, and the wrapper also receives AppState.
        return new CachedBalanceRepository(appState, new InvestmentAccountRepository(authUser(appState), investmentsApi));
    }

    @Provides
    @Singleton
    public MainPageSource providePagesRepository(AppState appState, InvestmentApi investmentsApi) {
        return new MainPageRepository(investmentsApi);
    }

    @Provides
    @Singleton
    public StoryRepository provideStoryRepository(AppState state, SharedPrefsManager manager) {
        return new StoriesRepository(state, manager);
    }

    @Provides
    @Singleton
    public DepartmentSettings provideChatRepository(AppPreferences storageApi) {
        return new ChatLanguageRepository(storageApi);
    }

    @Provides
    @Singleton
    public SurveyMonkeyRepository provideSurveyMonkeyRepository(AppState appState, FeatureConfig remoteConfigApi,
            AppPreferences settingsStorageApi) {
        return new SurveyRepository(appState, remoteConfigApi, settingsStorageApi);
    }

    @Provides
    @Singleton
    public InvoiceService providePaymentsRepository(PaymentApi paymentsApi, PaymentMethods resourceManager, FeatureConfig remoteConfigApi) {
        return new PaymentRepositoryImpl(paymentsApi, resourceManager, remoteConfigApi);
    }

    @Provides
    @Singleton
    public LocalizationRepository provideLocalizationRepository() {
        return new TranslationRepository();
    }

    @Provides
    @Singleton
    public CommunicationRepository provideCommunicationRepository(InvestmentApi investmentsApi) {
        // The feed repository is wrapped, and callers of CommunicationRepository only ever see the
        // wrapper.
        return new FeedMessageCacheRepository(new FeedRepository(investmentsApi));
    }

    @Provides
    @Singleton
    public NewsRepository provideNewsRepository(CalendarNewsService newsApi) {
        return new CalendarEventsRepository(newsApi);
    }

    @Provides
    @Singleton
    public PremierProgramApi provideMtaRepository(MtaApi mtaApi) {
        return new PremierProgramRepositoryImpl(mtaApi);
    }

    /**
     * This is a method reference, not a snapshot: every invoke() calls appState.getAuthUser()
     * again. Repositories built once as singletons therefore see whichever user is signed in at
     * call time, for example after a sign-out followed by a new sign-in.
     */
    private static Function0<AuthUser> authUser(AppState appState) {
        return appState::getAuthUser;
    }

    /**
     * Returns a new builder for each client, so interceptors added for one client never reach
     * another. The interceptors set must not be null, because iterating over it would throw. A
     * null network set is allowed and means no network interceptors are added, which the news and
     * MTA clients rely on.
     */
    private static ApiServiceBuilder builder(Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
        ApiServiceBuilder builder = new ApiServiceBuilder();
        for (Interceptor interceptor : interceptors) {
            builder.withInterceptor(interceptor);
        }
        if (networkInterceptors != null) {
            for (Interceptor interceptor : networkInterceptors) {
                builder.withNetworkInterceptor(interceptor);
            }
        }
        return builder;
    }
}
