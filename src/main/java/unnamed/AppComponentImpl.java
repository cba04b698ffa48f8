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
import com.miralio.investments.presentation.forceupdate.ForceUpdateFragment;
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
import com.miralio.presentation.misc.afc.AfcInfo;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import com.miralio.investments.App;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.MapProviderFactory;
import com.miralio.integration.zendesk.chat.chat.ChatFragment;
import com.miralio.integration.zendesk.chat.intro.ChatIntroFragment;
import com.miralio.integration.zendesk.chat.languages.ChatLanguagesFragment;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import java.util.List;
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;
import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment;
import com.miralio.investments.presentation.account.settings.SettingsFragment;
import com.miralio.investments.presentation.auth.congrats.CongratsWithBenefitsFragment;
import com.miralio.investments.presentation.calendar.banner.CalendarBannerFragment;
import com.miralio.investments.presentation.calendar.event.CalendarEventFragment;
import com.miralio.investments.presentation.calendar.events.CalendarEventsFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesWidgetFragment;
import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment;
import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;
import com.miralio.investments.presentation.investment.details.profit.ProfitFragment;
import com.miralio.investments.presentation.investment.details.rate.RateUsTrickyDialogFragment;
import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment;
import com.miralio.investments.presentation.investment.details.sltp.SlTpFragment;
import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment;
import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment;
import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment;
import com.miralio.investments.presentation.payments.details.DetailsFragment;
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment;
import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment;
import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment;
import com.miralio.investments.presentation.payments.properties.PropertiesFragment;
import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment;
import com.miralio.investments.presentation.payments.refunds.RefundsFragment;
import com.miralio.investments.presentation.payments.verification.VerificationFragment;
import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment;
import com.miralio.investments.presentation.portfolio.payment.PortfolioPaymentFragment;
import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment;
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment;
import com.miralio.investments.presentation.stories.StoryFragment;
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment;
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment;
import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment;
import com.miralio.investments.presentation.wallet.WalletFragment;
import unnamed.PaymentMethod.OperationType;
import unnamed.PaymentsComponentInjector.PaymentsSubcomponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.miralio.investments.presentation.investment.details.hint.intro.IntroFinancialResultHintFragment;
import com.miralio.investments.presentation.investment.details.orders.active.InvestmentActiveOrdersFragment;
import com.miralio.investments.presentation.investment.details.orders.history.InvestmentHistoryOrdersFragment;
import kotlin.Pair;
import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment;
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment;
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment;
import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment;
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment;

/**
 * Root of the app's object graph. Each binding is held as a provider field and is resolved only
 * when get() is called on it. Instances come only from builder().
 * <p>
 * Holds one Provider per binding in the application graph. The fields are not final because
 * initialize assigns them after construction. Each factory create call keeps the Provider
 * reference it was given, so reassigning a field later does not reach consumers that were already
 * wired.
 * <p>
 * Holds one Provider per binding of the app graph. Providers wrapped in DoubleCheck create their
 * object on the first get() and then return that same instance for the life of this component.
 * Unwrapped providers build a new object on every get().
 * <p>
 * Holds the app-wide providers. The nested chat subcomponent reads these public fields while it is
 * built and each time it injects, so every field it touches must already be assigned by then. A
 * field that is still null is captured as null during wiring, and ImmutableMap rejects it with a
 * NullPointerException when an injection map is built.
 * <p>
 * This is the root component. Nested subcomponents read its public provider fields through
 * AppComponentImpl.this, so every field has to be assigned before any inject call. If a field is
 * unassigned, its get() call below throws NullPointerException. The per-screen maps read these
 * fields each time they are built, not once.
 * <p>
 * Root injector for the auth, KYC, onboarding, filters and connectivity screens. Each screen type
 * gets a factory class and a subcomponent class. Inner classes read the outer provider fields when
 * they run, so every provider must be assigned before any factory's create is called.
 * <p>
 * Holds one provider per activity and fragment subcomponent factory, plus the view model providers
 * shared by the nested subcomponents. None of these fields is assigned in this class. The nested
 * classes read them when they build their maps and providers, so every field must be set before
 * any injection runs.
 * <p>
 * Holds one injector-factory provider per screen that is registered at the application level. The
 * fields are public and not final, so they must be assigned before any map that reads them is
 * built.
 * <p>
 * Nested factories and subcomponents are non-static inner classes. They can only be created from
 * an instance of this class and read its fields directly.
 * <p>
 * Root of the injection graph. It keeps the app-wide providers in public fields so that the nested
 * per-screen subcomponents can read them through AppComponentImpl.this. Every screen's view model
 * map starts from the same seventeen of them.
 * <p>
 * Root component. The public provider fields are read directly by the nested screen subcomponents
 * when they build their view-model maps. They must all be assigned before any screen is injected,
 * because ImmutableMap rejects a null value in put().
 * <p>
 * Object graph for the app. Each Provider field is read by the inner subcomponents as
 * AppComponentImpl.this.x. The value is read when a subcomponent's initialize runs, so every field
 * must be assigned before any subcomponent is created. A field that is still null at that moment
 * is captured as null and is not picked up later.
 * <p>
 * Root component of the injection graph. Its provider fields are read at injection time by the
 * nested scopes through the qualified AppComponentImpl.this, so each one must be assigned before
 * any nested injector map is built. Guava's ImmutableMap rejects null values, so a field still
 * null at that moment makes the map build throw NullPointerException.
 * <p>
 * Holds the app-wide providers that each payment screen subcomponent reads when it builds its view
 * model map. The fields are public and mutable. Each one must be set before any subcomponent
 * builds a map or injects. The Guava map builder throws NullPointerException on a null value, and
 * the inject methods call get() on these fields.
 * <p>
 * Root of the object graph. Each nested subcomponent is a non-static inner class, so it reaches
 * these provider fields through AppComponentImpl.this. It reads them when its methods run, not
 * when it is constructed.
 */
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
    /**
     * Marks the subcomponent constructors that only this component calls; callers pass null.
     */
    public static final class AccessMarker {
        private AccessMarker() {}
    }

    /**
     * Both the application and the context are mandatory. The setters reject null immediately, and
     * build() rejects any that were never set. Later calls to a setter overwrite the earlier
     * value.
     */
    public static final class Builder implements AppComponent.AppComponentBuilder {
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
            return new AppComponentImpl(new AppModule2(), new ConnectivityViewModelModule(), new MessagingModule(),
                    new DepositViewModelModule(), new FiltersModule(), new KycModule(), new AuthModule(),
                    new AppModule(), new AmplitudeModule(), new BootScreenModule(), new PortfolioViewModelModule(),
                    new StartViewModelModule(), new ProgressDialogProvidesModule(), new GetStartedModule(),
                    new CategoriesModule(), new InvestmentsViewModelModule(), new WalletModule(), new ActionStatusModule(),
                    new AnalyticsModule(), new PartnershipModule(), new ConfigModule(), new ChatManagerModule(),
                    new FaqModule(), new AppStringsModule(), app, context);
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
     * Each field below supplies the factory for one Android injection target. The injector maps
     * pair it with that target's class, so the field's type and the class it is paired with must
     * stay in step.
     * <p>
     * These provider fields are not final, so each is null until assigned. The map getters read
     * them at call time, and ImmutableMap throws on a null value, so the getters are only usable
     * once every field they touch holds a provider.
     */
    public Provider<AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory> accountScreenFragmentSubcomponentFactoryProvider;
    public Provider<ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent.Factory> actionStatusDetailsActivitySubcomponentFactoryProvider;
    public Provider<AfcInfo> afcInfoProvider;
    /**
     * Keyed by AppContainer.class. This factory is the way into the child scope that
     * AppContainerSubcomponentImpl implements.
     */
    public Provider<AppContainerInjectorModule.AppContainerSubcomponent.Factory> appContainerSubcomponentFactoryProvider;

  public Provider<AppLockObserver> appLockManagerProvider;
    public Provider<Application> appProvider;
    /**
     * These providers are handed to the nested subcomponents' initialize methods when a
     * subcomponent is created. They must already be assigned before any factory below runs, or a
     * nested provider would capture a null reference.
     * <p>
     * These fields are public and non-final. Every provider a subcomponent reads must be assigned
     * before that subcomponent is created or injects anything, or the call fails with a
     * NullPointerException.
     */
    public Provider<AppState> appStateProvider;
    public Provider<AuthFlow> authManagerProvider;
    public Provider<PassCodeStorage> bindAuthStorageApiProvider;
    public Provider<AppPreferences> bindSettingsStorageApiProvider;
    public Provider<BootScreenFragmentModule.BootScreenFragmentSubcomponent.BootScreenFragmentSubcomponentFactory> bootScreenFragmentSubcomponentFactoryProvider;
    public Provider<CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;
    public Provider<ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory> chatContainerActivitySubcomponentFactoryProvider;

  public Provider<ChatManager> chatProvider;
    /**
     * This factory serves the auth-package CongratsFragment. The child scope has a field with the
     * same name that serves a different class, so nested code must name this one through
     * AppComponentImpl.this.
     * <p>
     * Serves the CongratsFragment imported from the auth package. The inner class has a field with
     * the same name for a different CongratsFragment, so references from inside it must keep the
     * AppComponentImpl.this qualifier to reach this one.
     * <p>
     * Inside AppContainerSubcomponentImpl, this field is shadowed by a field of the same name typed
     * for CongratsFragmentModule.CongratsSubcomponent. It is reachable there only as
     * AppComponentImpl.this.congratsFragmentSubcomponentFactoryProvider.
     */
    public Provider<CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;
    public Provider<Context> contextProvider;
    public Provider<CountryPickerFragmentModule.CountryPickerFragmentSubcomponent.CountryPickerFragmentSubcomponentFactory> countryPickerFragmentSubcomponentFactoryProvider;
    public Provider<CountryProvider> countryRepositoryProvider;
    public Provider<DeviceIdUtils> deviceIdUtilsProvider;

  public Provider<EmailValidator> emailPatternValidatorProvider;
    public Provider<DesEncryptor> encryptHelperProvider;

  public Provider<Analytics.Tracker> eventTrackerProvider;
  /**
   * Shared by MainFragment injection and by the SuggestedStrategies, Profit and SlTpEdit view
   * model factories.
   */
  public Provider<Faq> faqProvider;
    public Provider<FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;
    public Provider<FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory> fingerprintDialogFragmentSubcomponentFactoryProvider;
    public Provider<FingerprintChecker> fingerprintUtilsProvider;

  public Provider<Interceptor> firebaseInstanceIdInterceptorProvider;
    public Provider<GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory> getStartedFragmentSubcomponentFactoryProvider;
    public Provider<ForceUpdateFragmentInjectorModule.ForceUpdateFragmentSubcomponent.Factory> forceUpdateFragmentSubcomponentFactoryProvider;
    public Provider<ForceUpdateViewModel> forceUpdateViewModelProvider;
    public Provider<InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory> instrumentsFragmentSubcomponentFactoryProvider;
    public Provider<InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory> internetConnectionFragmentSubcomponentFactoryProvider;
    public Provider<InvestmentStartModule.InvestmentStartSubcomponent.InvestmentStartSubcomponentFactory> investmentStartFragmentSubcomponentFactoryProvider;
    public Provider<InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory> inviteFriendsActivitySubcomponentFactoryProvider;
    public Provider<KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory> kycDetailsFragmentSubcomponentFactoryProvider;
    public Provider<KycFragmentInjectorModule.KycFragmentSubcomponent.Factory> kycFragmentSubcomponentFactoryProvider;
    public Provider<KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory> kycNotificationFragmentSubcomponentFactoryProvider;
    public Provider<KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory> kycStatusFragmentSubcomponentFactoryProvider;
    public Provider<LockActivityModule.LockActivitySubcomponent.LockActivitySubcomponentFactory> lockActivitySubcomponentFactoryProvider;
    public Provider<LoginActivityModule.LoginActivityComponent.LoginActivityComponentFactory> loginActivitySubcomponentFactoryProvider;
    public Provider<MainFragmentInjectorModule.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  /**
   * Held as a provider of the whole map rather than as the map itself, so consumers receive the
   * map only when they ask for it.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  public Provider<RetentionCampaignScheduler> messagingManagerProvider;
    public Provider<Set<Interceptor>> namedSetOfInterceptorProvider;
    public Provider<NotificationHelper> notificationHelperProvider;
    public Provider<OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory> onBoardingFragmentSubcomponentFactoryProvider;
    /**
     * Registered in the view model map under PartnershipViewModel.class. It is one of the
     * root-level entries that the strategy detail scope copies into its own map.
     */
    public Provider<PartnershipViewModel> partnershipViewModelProvider;
    public Provider<PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory> personalInfoFragmentSubcomponentFactoryProvider;
    public Provider<PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory> pinLockFragmentSubcomponentFactoryProvider;
    public Provider<PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory> portfolioFragmentSubcomponentFactoryProvider;
    public Provider<ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory> progressDialogActivitySubcomponentFactoryProvider;
    /**
     * Supplies a function rather than the headers themselves, so the header values are produced
     * each time the function is invoked.
     */
    public Provider<Function0<AfcHeaders>> provideAfcHeadersProvider;
    public Provider<AmplitudeUserApi> provideAmplitudeApiProvider;
    public Provider<Interceptor> provideAmplitudeAuthInterceptorProvider;
    /**
     * Supplies raw bytes rather than a String.
     */
    public Provider<byte[]> provideAmplitudeSkSuffixProvider;
    public Provider<Context> provideAppContextProvider;

  public Provider<Interceptor> provideAppsFlyerAgentInterceptorProvider;
    public Provider<String> provideAppsFlyerKeyProvider;

  public Provider<Interceptor>
      provideAppsFlyerRegistrationCookieInterceptorProvider;

  public Provider<Interceptor> provideAppsFlyerRevenueInterceptorProvider;
    public Provider<AuthConfig> provideAuthSettingsProvider;

  public Provider<Interceptor> provideAuthTokenInterceptorProvider;
    public Provider<BalanceRepository> provideBalanceRepositoryProvider;

  public Provider<ChatModule.ChatConfigProvider> provideChatConfigProvider;
  public Provider<DepartmentSettings> provideChatRepositoryProvider;
    public Provider<CommunicationRepository> provideCommunicationRepositoryProvider;
    public Provider<CountryApi> provideCountriesApiProvider;
    public Provider<String> provideDeviceIdProvider;
    public Provider<StartVersionProvider> provideDeviceRepositoryProvider;
    public Provider<DownloadManager> provideDownloadManagerProvider;

  public Provider<Interceptor> provideExceptionInterceptorProvider;
    public Provider<FeaturesRepository> provideFeaturesRepositoryProvider;
    public Provider<Gson> provideGsonProvider;
    /**
     * Two Gson providers are held side by side as separate bindings of the same type. Keep each
     * one wired to the consumer that uses it; swapping them still compiles.
     */
    public Provider<Gson> provideGsonProvider2;
    public Provider<OkHttpClient> provideHttpClientProvider;
    /**
     * As with the Gson pair, both HTTP client providers share one type, so only the field name
     * tells them apart.
     */
    public Provider<OkHttpClient> provideHttpClientProvider2;
    public Provider<ForegroundTimeStorage> provideInMemoryStorageProvider;
    public Provider<InvestmentsService> provideInvestmentRepositoryProvider;
    public Provider<InvestmentApi> provideInvestmentsApiProvider;
    public Provider<InvestmentsWs> provideInvestmentsWsProvider;

  public Provider<Interceptor> provideLocaleInterceptorProvider;
    public Provider<LocalizationRepository> provideLocalizationRepositoryProvider;
    /**
     * Public and non-final so they can be assigned after construction. Most subcomponents call get()
     * on these at inject time and see the current value. LoginSubcomponentImpl instead keeps the
     * provider objects it saw when it was built.
     */
    public Provider<AuthManager> provideLoginManagerProvider;
    public Provider<LoginService> provideLoginServiceProvider;
    public Provider<MainRouter> provideMainRouterProvider;
    public Provider<MtaApi> provideMtaApiProvider;

  public Provider<PremierProgramApi> provideMtaRepositoryProvider;
  /**
   * These public fields are read by nested classes when they build or inject, so they must be
   * assigned before any subcomponent that uses them is created or injected.
   */
  public Provider<NavigationHolder> provideNavigationHolderProvider;

  public Provider<CalendarNewsService> provideNewsApiProvider;
    public Provider<NewsRepository> provideNewsRepositoryProvider;
    public Provider<Integer> provideNoPinCodeLogoutIntervalProvider;

  public Provider<MainPageSource> providePagesRepositoryProvider;

  public Provider<PaymentApi> providePaymentsApiProvider;

  public Provider<InvoiceService> providePaymentsRepositoryProvider;
    public Provider<Integer> providePinLockIntervalProvider;
    /**
     * These fields are public and non-final so they can be assigned after construction.
     * Subcomponent initializers read them when a child is built, not when a view model is
     * requested. Any child created while one of them is still null receives that null.
     */
    public Provider<FeatureConfig> provideRemoteConfigApiProvider;
    public Provider<Long> provideRemoteConfigCacheIntervalProvider;

  public Provider<AppLockRepository> provideRepoProvider;
    public Provider<Router> provideRouterProvider;

    public Provider<UserPreferences> provideSettingsRepositoryProvider;
    public Provider<SharedPrefsStorage> provideSharedPrefsStorageProvider;

  public Provider<PasswordValidator2> provideSignInPasswordValidatorProvider;

  public Provider<Analytics> provideStatisticsProvider;

  public Provider<StoryRepository> provideStoryRepositoryProvider;

    public Provider<StrategyRepository> provideStrategyRepositoryProvider;

  public Provider<SurveyCoordinator> provideSurveyManagerProvider;
    public Provider<SurveyMonkeyRepository> provideSurveyMonkeyRepositoryProvider;
    public Provider<UrlsRepository> provideUrlsRepositoryProvider;

  public Provider<UserRepository> provideUserRepositoryApiProvider;

    public Provider<UserRepository> provideUserRepositoryProvider;
    public Provider<UserStorage> provideUserStorageProvider;
    public Provider<String> provideVersionNameProvider;
    public Provider<String> provideZendeskAppIdProvider;
    public Provider<String> provideZendeskClientIdProvider;
    public Provider<String> provideZendeskUrlProvider;

  public Provider<RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent.Factory>
      registrationFragmentSubcomponentFactoryProvider;

  public Provider<PaymentMethods> resourceManagerProvider;

  public Provider<SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.Factory>
      setFingerprintFragmentSubcomponentFactoryProvider;

  public Provider<SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent.Factory>
      setPassCodeFragmentSubcomponentFactoryProvider;
    public Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  public Provider<SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory>
      signInFragmentSubcomponentFactoryProvider;

  public Provider<SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent.Factory>
      signInWithAccountFragmentSubcomponentFactoryProvider;

  public Provider<TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.Factory>
      transactionsFragmentSubcomponentFactoryProvider;
    public Provider<VibrationUtils> vibrationUtilsProvider;
    public Provider<ViewModelFactory9> viewModelFactoryProvider;
    /**
     * Each nested subcomponent below declares its own field named viewModelProvider that hides
     * this one. That is why the nested maps write AppComponentImpl.this.viewModelProvider for this
     * entry and this.viewModelProvider for their screen's own entry. Dropping either qualifier
     * changes which provider is used.
     * <p>
     * This is the app-wide viewModelProvider. The Instruments and AccountScreen subcomponents each
     * declare their own field with this name, which shadows this one.
     * <p>
     * Inside InviteFriendsFragmentSubcomponentImpl this name is shadowed by the PartnerLinkViewModel
     * field. Reach this one there as AppComponentImpl.this.viewModelProvider.
     * <p>
     * This is the AppsFlyerViewModel entry. Every inner subcomponent declares its own field of the
     * same name, so they must reach this one as AppComponentImpl.this.viewModelProvider.
     * <p>
     * Every screen subcomponent that declares its own viewModelProvider shadows this field, so those
     * classes reach it only as AppComponentImpl.this.viewModelProvider. A bare viewModelProvider
     * there means the screen's own view model.
     * <p>
     * The view model providers are numbered, not named: viewModelProvider is AppsFlyerViewModel,
     * viewModelProvider2 is ConnectivityViewModel, and so on up to viewModelProvider16. Inner
     * subcomponents declare their own viewModelProvider field, so there the bare name means the
     * local one, not this field.
     * <p>
     * A nested scope declares a field with this same name. Unqualified code there resolves to the
     * nested field, so this one is reachable only as AppComponentImpl.this.viewModelProvider.
     * <p>
     * Inside the payment subcomponents that declare their own viewModelProvider, the unqualified
     * name means their field, not this one. Reach this provider there only as
     * AppComponentImpl.this.viewModelProvider.
     */
    public Provider<AppsFlyerViewModel> viewModelProvider;

    public Provider<StateViewModel> viewModelProvider10;

    public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

    public Provider<AppViewModel> viewModelProvider12;

    public Provider<HomeViewModel> viewModelProvider13;

    public Provider<InvestmentsViewModel> viewModelProvider14;
    public Provider<TransactionsViewModel> viewModelProvider15;

    public Provider<InvestmentActionViewModel> viewModelProvider16;

  public Provider<AppStateViewModel> viewModelProvider17;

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

  /**
   * Kept as a field because getNamedString passes this module instance directly on every call,
   * instead of going through a provider.
   */
  public final AppStringsModule resourcesIntegrationModule;

    /**
     * Each call returns an independent builder with nothing set, so both app and context must be
     * supplied before build().
     */
    public static AppComponent.AppComponentBuilder builder() {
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
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf, map);
    }

    // Injector factories keyed by the activity or fragment class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // ImmutableMap.Builder rejects null keys and values, and build() throws
        // IllegalArgumentException on a duplicate key. Every provider field read here must already
        // be assigned, and each activity or fragment class may appear only once. The expected size
        // of 34 equals the current entry count; it only presizes the builder and does not cap the
        // map.
        return (Map) ImmutableMap.builderWithExpectedSize(34).put(AppContainer.class, appContainerSubcomponentFactoryProvider)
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
                .put(ForceUpdateFragment.class, forceUpdateFragmentSubcomponentFactoryProvider)
                .put(CategoriesFragment.class, categoriesFragmentSubcomponentFactoryProvider)
                .put(InstrumentsFragment.class, instrumentsFragmentSubcomponentFactoryProvider)
                .put(PortfolioFragment.class, portfolioFragmentSubcomponentFactoryProvider)
                .put(TransactionsFragment.class, transactionsFragmentSubcomponentFactoryProvider)
                .put(ActionStatusDetailsActivity.class, actionStatusDetailsActivitySubcomponentFactoryProvider)
                .put(ChatContainerActivity.class, chatContainerActivitySubcomponentFactoryProvider).build();
    }

    // View model providers keyed by view model class, used by the view model factory.
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // Same ImmutableMap rules as the injector map: no null provider fields and no repeated
        // view model class. The size hint of 18 matches the entries listed. Each key must be the
        // class produced by the provider it is paired with, since the factory looks providers up
        // by class.
        return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, viewModelProvider3)
                .put(ConnectivityViewModel.class, viewModelProvider2).put(DepositViewModel.class, viewModelProvider4)
                .put(FilterViewModel.class, viewModelProvider5)
                .put(KycPermissionsViewModel.class, viewModelProvider6).put(AuthViewModel.class, viewModelProvider7)
                .put(BootViewModel.class, viewModelProvider8)
                .put(PortfolioViewModel.class, viewModelProvider9).put(StateViewModel.class, viewModelProvider10)
                .put(InvestmentInvoiceViewModel.class, viewModelProvider11)
                .put(AppViewModel.class, viewModelProvider12).put(HomeViewModel.class, viewModelProvider13)
                .put(InvestmentsViewModel.class, viewModelProvider14).put(TransactionsViewModel.class, viewModelProvider15)
                .put(InvestmentActionViewModel.class, viewModelProvider16).put(AppsFlyerViewModel.class, viewModelProvider)
                .put(PartnershipViewModel.class, partnershipViewModelProvider)
                .put(ForceUpdateViewModel.class, forceUpdateViewModelProvider).build();
    }

    /**
     * appStateProvider.get() is called on each invocation, so the returned string reflects
     * whatever app state the provider yields at that moment and is never stored.
     */
    private String getNamedString() {
        return GotItStringFactory.provideStringGotIt(resourcesIntegrationModule,
                appStateProvider.get());
    }

    /**
     * Each call creates a new factory over a freshly built view model map. Calling it before the
     * view model provider fields are assigned fails in ImmutableMap on a null value.
     */
    private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
    }

  // Sets up the subcomponent factories and the application-wide bindings.
  private void initialize(AppModule2 appModule, ConnectivityViewModelModule internetConnectionModule,
      MessagingModule featureModule, DepositViewModelModule onBoardingModule, FiltersModule filtersModule,
      KycModule kycModule, AuthModule authModule, AppModule dataModule, AmplitudeModule amplitudeKeyModule,
      BootScreenModule bootScreenModule, PortfolioViewModelModule mainModule, StartViewModelModule investmentStartModule,
      ProgressDialogProvidesModule progressDialogModule, GetStartedModule getStartedModule, CategoriesModule catalogModule,
      InvestmentsViewModelModule portfolioModule, WalletModule transactionsModule, ActionStatusModule actionStatusModule,
      AnalyticsModule configModule, PartnershipModule partnershipModule, ConfigModule appsFlyerModule,
      ChatManagerModule chatModule, FaqModule faqModule, AppStringsModule apiModule, Application application, Context context) {
    // Each subcomponent factory provider is an uncached anonymous Provider, so every get() builds
    // a new factory object. Nothing is created until get() is called.
    appContainerSubcomponentFactoryProvider = new Provider<AppContainerInjectorModule.AppContainerSubcomponent.Factory>() {
      @Override
      public AppContainerInjectorModule.AppContainerSubcomponent.Factory get() {
        return new AppContainerSubcomponentFactory();
      }
    };
    inviteFriendsActivitySubcomponentFactoryProvider = new Provider<InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory>() {
      @Override
      public InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory get() {
        return new InviteFriendsActivitySubcomponentFactory();
      }
    };
    internetConnectionFragmentSubcomponentFactoryProvider = new Provider<InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory>() {
      @Override
      public InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory get() {
        return new InternetConnectionFragmentSubcomponentBuilder();
      }
    };
    onBoardingFragmentSubcomponentFactoryProvider = new Provider<OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory>() {
      @Override
      public OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory get() {
        return new OnBoardingSubcomponentBuilder();
      }
    };
    filtersFragmentSubcomponentFactoryProvider = new Provider<FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory>() {
      @Override
      public FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory get() {
        return new FiltersSubcomponentBuilder();
      }
    };
    kycFragmentSubcomponentFactoryProvider = new Provider<KycFragmentInjectorModule.KycFragmentSubcomponent.Factory>() {
      @Override
      public KycFragmentInjectorModule.KycFragmentSubcomponent.Factory get() {
        return new KycSubcomponentBuilder();
      }
    };
    kycStatusFragmentSubcomponentFactoryProvider = new Provider<KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory>() {
      @Override
      public KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory get() {
        return new KycStatusFragmentSubcomponentBuilder();
      }
    };
    kycDetailsFragmentSubcomponentFactoryProvider = new Provider<KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory>() {
      @Override
      public KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory get() {
        return new KycDetailsSubcomponentBuilder();
      }
    };
    kycNotificationFragmentSubcomponentFactoryProvider = new Provider<KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory>() {
      @Override
      public KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory get() {
        return new KycNotificationSubcomponentBuilder();
      }
    };
    loginActivitySubcomponentFactoryProvider = new Provider<LoginActivityModule.LoginActivityComponent.LoginActivityComponentFactory>() {
      @Override
      public LoginActivityModule.LoginActivityComponent.LoginActivityComponentFactory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    lockActivitySubcomponentFactoryProvider = new Provider<LockActivityModule.LockActivitySubcomponent.LockActivitySubcomponentFactory>() {
      @Override
      public LockActivityModule.LockActivitySubcomponent.LockActivitySubcomponentFactory get() {
        return new LockActivityFactory();
      }
    };
    signInFragmentSubcomponentFactoryProvider = new Provider<SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory>() {
      @Override
      public SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory get() {
        return new SignInFragmentFactory();
      }
    };
    registrationFragmentSubcomponentFactoryProvider = new Provider<RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent.Factory>() {
      @Override
      public RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent.Factory get() {
        return new RegistrationSubcomponentBuilder();
      }
    };
    countryPickerFragmentSubcomponentFactoryProvider = new Provider<CountryPickerFragmentModule.CountryPickerFragmentSubcomponent.CountryPickerFragmentSubcomponentFactory>() {
      @Override
      public CountryPickerFragmentModule.CountryPickerFragmentSubcomponent.CountryPickerFragmentSubcomponentFactory get() {
        return new CountryPickerFactoryBuilder();
      }
    };
    signInWithAccountFragmentSubcomponentFactoryProvider = new Provider<SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent.Factory>() {
      @Override
      public SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent.Factory get() {
        return new SignInWithAccountSubcomponentBuilder();
      }
    };
    setPassCodeFragmentSubcomponentFactoryProvider = new Provider<SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent.Factory>() {
      @Override
      public SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent.Factory get() {
        return new SetPassCodeFragmentSubcomponentFactory();
      }
    };
    pinLockFragmentSubcomponentFactoryProvider = new Provider<PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory>() {
      @Override
      public PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory get() {
        return new PinLockFragmentFactory();
      }
    };
    setFingerprintFragmentSubcomponentFactoryProvider = new Provider<SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.Factory>() {
      @Override
      public SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.Factory get() {
        return new SetFingerprintFragmentSubcomponentFactory();
      }
    };
    fingerprintDialogFragmentSubcomponentFactoryProvider = new Provider<FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory>() {
      @Override
      public FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory get() {
        return new FingerprintDialogFragmentSubcomponentFactory();
      }
    };
    congratsFragmentSubcomponentFactoryProvider = new Provider<CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory>() {
      @Override
      public CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory get() {
        return new CongratsFragmentSubcomponentFactory();
      }
    };
    personalInfoFragmentSubcomponentFactoryProvider = new Provider<PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory>() {
      @Override
      public PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory get() {
        return new PersonalInfoFragmentSubcomponentFactory();
      }
    };
    bootScreenFragmentSubcomponentFactoryProvider = new Provider<BootScreenFragmentModule.BootScreenFragmentSubcomponent.BootScreenFragmentSubcomponentFactory>() {
      @Override
      public BootScreenFragmentModule.BootScreenFragmentSubcomponent.BootScreenFragmentSubcomponentFactory get() {
        return new BootScreenFactory();
      }
    };
    mainFragmentSubcomponentFactoryProvider = new Provider<MainFragmentInjectorModule.MainFragmentSubcomponent.Factory>() {
      @Override
      public MainFragmentInjectorModule.MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory();
      }
    };
    accountScreenFragmentSubcomponentFactoryProvider = new Provider<AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory>() {
      @Override
      public AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory get() {
        return new AccountScreenFragmentSubcomponentFactory();
      }
    };
    progressDialogActivitySubcomponentFactoryProvider = new Provider<ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory>() {
      @Override
      public ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory get() {
        return new ProgressDialogActivitySubcomponentFactory();
      }
    };
    investmentStartFragmentSubcomponentFactoryProvider = new Provider<InvestmentStartModule.InvestmentStartSubcomponent.InvestmentStartSubcomponentFactory>() {
      @Override
      public InvestmentStartModule.InvestmentStartSubcomponent.InvestmentStartSubcomponentFactory get() {
        return new InvestmentStartFragmentSubcomponentFactory();
      }
    };
    getStartedFragmentSubcomponentFactoryProvider = new Provider<GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory>() {
      @Override
      public GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory get() {
        return new GetStartedFragmentSubcomponentFactory();
      }
    };
    forceUpdateFragmentSubcomponentFactoryProvider = new Provider<ForceUpdateFragmentInjectorModule.ForceUpdateFragmentSubcomponent.Factory>() {
      @Override
      public ForceUpdateFragmentInjectorModule.ForceUpdateFragmentSubcomponent.Factory get() {
        return new ForceUpdateFragmentSubcomponentFactory();
      }
    };
    categoriesFragmentSubcomponentFactoryProvider = new Provider<CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory>() {
      @Override
      public CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory get() {
        return new CategoriesFactoryBuilder();
      }
    };
    instrumentsFragmentSubcomponentFactoryProvider = new Provider<InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory>() {
      @Override
      public InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory get() {
        return new InstrumentsComponentFactory();
      }
    };
    portfolioFragmentSubcomponentFactoryProvider = new Provider<PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory>() {
      @Override
      public PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory get() {
        return new PortfolioFragmentSubcomponentFactory();
      }
    };
    transactionsFragmentSubcomponentFactoryProvider = new Provider<TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.Factory>() {
      @Override
      public TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.Factory get() {
        return new TransactionsFragmentSubcomponentFactory();
      }
    };
    actionStatusDetailsActivitySubcomponentFactoryProvider = new Provider<ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent.Factory>() {
      @Override
      public ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent.Factory get() {
        return new ActionStatusDetailsActivitySubcomponentFactory();
      }
    };
    chatContainerActivitySubcomponentFactoryProvider = new Provider<ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory>() {
      @Override
      public ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory get() {
        return new ChatContainerActivitySubcomponentFactory();
      }
    };
    // InstanceFactory returns the same application object on every get(). Dagger's
    // InstanceFactory.create rejects null with a NullPointerException, so initialize cannot run
    // with a null application.
    appProvider = InstanceFactory.create(application);
    // DoubleCheck.provider memoizes the binding. The first get() runs the wrapped factory under a
    // lock, and every later get() returns that same object, giving one instance per component.
    // Bindings not wrapped this way run their factory on every get().
    appStateProvider = DoubleCheck.provider(AppStateFactory.create(appModule, appProvider));
    provideZendeskUrlProvider = DoubleCheck.provider(ZendeskUrlFactory.create(configModule));
    provideZendeskAppIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideZendeskAppIdFactory.create(configModule));
    provideZendeskClientIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideZendeskClientIdFactory.create(configModule));
    provideDeviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(configModule, appStateProvider));
    provideGsonProvider = DoubleCheck.provider(AnalyticsModule_ProvideGsonFactory.create(configModule));
    // This binding is unscoped, so appModule is asked again on each get(). Its only consumer here
    // is the scoped remote config API, so in practice it is read once.
    provideRemoteConfigCacheIntervalProvider = AppModule2_ProvideRemoteConfigCacheIntervalFactory.create(appModule);
    // This plain context is separate from provideAppContextProvider, which appModule derives from
    // the application. SharedPrefsManager, CountryProvider and user storage take this one.
    // DeviceIdUtils, FingerprintChecker and AfcInfo take the other.
    contextProvider = InstanceFactory.create(context);
    // This takes the first Gson, from AnalyticsModule, not provideGsonProvider2 from AppModule2. The
    // two are separate scoped instances.
    sharedPrefsManagerProvider = DoubleCheck.provider(SharedPrefsManager_Factory.create(provideGsonProvider, contextProvider));
    provideSharedPrefsStorageProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefsStorageFactory.create(dataModule,
        sharedPrefsManagerProvider));
    bindSettingsStorageApiProvider = DoubleCheck.provider(AppModule_BindSettingsStorageApiFactory.create(dataModule,
        provideSharedPrefsStorageProvider));
    // DelegateFactory is a forward reference. The Amplitude API and the auth HTTP client capture
    // it now. Its real provider must be attached with setDelegatedProvider before the first get()
    // on it, or on any scoped binding that reads it. Dagger's DelegateFactory throws
    // IllegalStateException if get() runs first.
    namedSetOfInterceptorProvider = new DelegateFactory<>();
    provideAmplitudeSkSuffixProvider = DoubleCheck.provider(AmplitudeModule_ProvideAmplitudeSkSuffixFactory.create(
        amplitudeKeyModule));
    // This interceptor is built from the byte-array provider above. Of the clients wired in this
    // method, only the Amplitude API factory receives it directly; the auth HTTP client at 368
    // does not.
    provideAmplitudeAuthInterceptorProvider = DoubleCheck.provider(AmplitudeAuthInterceptorFactory.create(
        dataModule, provideAmplitudeSkSuffixProvider));
    provideAmplitudeApiProvider = DoubleCheck.provider(AppModule_ProvideAmplitudeApiFactory.create(dataModule,
        namedSetOfInterceptorProvider, provideAmplitudeAuthInterceptorProvider));
    // The Amplitude API is scoped, so the device repository and the features repository share one
    // instance.
    provideDeviceRepositoryProvider = DoubleCheck.provider(AppModule_ProvideDeviceRepositoryFactory.create(dataModule,
        bindSettingsStorageApiProvider, provideAmplitudeApiProvider));
    // Field values are read when create is called, and a field that is still null would be
    // captured as null. For that reason every provider passed here, including the device
    // repository, must be assigned on an earlier line.
    provideRemoteConfigApiProvider = DoubleCheck.provider(AppModule2_ProvideRemoteConfigApiFactory.create(appModule,
        provideGsonProvider, appStateProvider, provideRemoteConfigCacheIntervalProvider, provideDeviceRepositoryProvider));
    provideFeaturesRepositoryProvider = DoubleCheck.provider(FeaturesRepositoryFactory.create(dataModule,
        provideRemoteConfigApiProvider, bindSettingsStorageApiProvider, provideAmplitudeApiProvider));
    faqProvider = DoubleCheck.provider(FaqFactory.create(faqModule, appProvider, provideZendeskUrlProvider,
        provideZendeskAppIdProvider, provideZendeskClientIdProvider, provideDeviceIdProvider,
        provideFeaturesRepositoryProvider));
    provideAppsFlyerKeyProvider = DoubleCheck.provider(AnalyticsModule_ProvideAppsFlyerKeyFactory.create(configModule));
    viewModelProvider = DoubleCheck.provider(ConfigModule_ViewModelFactory.create(appsFlyerModule, appProvider,
        provideAppsFlyerKeyProvider));
    // This is another forward reference. The strategy, settings, investment and balance
    // repositories, the country repository, the auth repo and the login service all capture it.
    // None of their get() calls may run before its delegate is set.
    provideInvestmentsApiProvider = new DelegateFactory<>();
    // This is the first of two HTTP clients. This one, from AppModule, feeds only the investments
    // web socket. provideHttpClientProvider2, from AuthModule, feeds the countries API. They are
    // separate instances.
    provideHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(dataModule));
    viewModelProvider2 = DoubleCheck.provider(ConnectivityViewModelModule_ViewModelFactory.create(internetConnectionModule,
        appProvider));
    provideInvestmentsWsProvider = DoubleCheck.provider(InvestmentsWsFactory.create(dataModule,
        appStateProvider, provideHttpClientProvider, viewModelProvider2));
    // This forward reference feeds only the user repository. Because that repository is scoped,
    // its first get() resolves the delegate once and keeps the result.
    provideUserRepositoryApiProvider = new DelegateFactory<>();
    provideUserRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUserRepositoryFactory.create(dataModule,
        appStateProvider, provideUserRepositoryApiProvider));
    provideStrategyRepositoryProvider = DoubleCheck.provider(StrategyRepositoryFactory.create(dataModule,
        appStateProvider, provideInvestmentsApiProvider, provideInvestmentsWsProvider, provideUserRepositoryProvider));
    provideSettingsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSettingsRepositoryFactory.create(dataModule,
        appStateProvider, provideInvestmentsApiProvider, bindSettingsStorageApiProvider));
    // The app context is derived from the application, so appProvider must be assigned before this
    // line, as it is at 293.
    provideAppContextProvider = DoubleCheck.provider(AppModule2_ProvideAppContextFactory.create(appModule, appProvider));
    provideVersionNameProvider = VersionNameFactory.create(configModule);
    deviceIdUtilsProvider = DoubleCheck.provider(DeviceIdUtils_Factory.create(provideAppContextProvider));
    afcInfoProvider = DoubleCheck.provider(AfcInfo_Factory.create(provideAppContextProvider, provideVersionNameProvider,
        deviceIdUtilsProvider, provideGsonProvider));
    provideAfcHeadersProvider = DoubleCheck.provider(AfcHeadersFactory.create(configModule,
        afcInfoProvider));
    provideInvestmentRepositoryProvider = DoubleCheck.provider(AppModule_ProvideInvestmentRepositoryFactory.create(
        dataModule, appStateProvider, provideUserRepositoryProvider, provideInvestmentsApiProvider,
        provideInvestmentsWsProvider, provideAfcHeadersProvider));
    // Auth storage and settings storage are built over the same scoped shared-prefs storage
    // instance.
    bindAuthStorageApiProvider = DoubleCheck.provider(AuthStorageApiFactory.create(authModule,
        provideSharedPrefsStorageProvider));
    provideInMemoryStorageProvider = DoubleCheck.provider(InMemoryStorageFactory.create(dataModule));
    encryptHelperProvider = DoubleCheck.provider(DesEncryptorFactory.create());
    fingerprintUtilsProvider = DoubleCheck.provider(FingerprintChecker_Factory.create(provideAppContextProvider));
    providePinLockIntervalProvider = DoubleCheck.provider(PinLockIntervalFactory.create(configModule));
    provideNoPinCodeLogoutIntervalProvider = DoubleCheck.provider(NoPinCodeLogoutIntervalFactory.create(
        configModule));
    // The pin lock and no-pin-code logout intervals are scoped Integers. The auth repo's factory
    // therefore sees the same boxed values for the life of the component.
    provideRepoProvider = DoubleCheck.provider(BaseAuthModule_ProvideRepoFactory.create(authModule, bindAuthStorageApiProvider,
        provideInMemoryStorageProvider, encryptHelperProvider, fingerprintUtilsProvider, providePinLockIntervalProvider,
        provideNoPinCodeLogoutIntervalProvider, provideInvestmentsApiProvider, provideAfcHeadersProvider));
    provideNavigationHolderProvider = DoubleCheck.provider(AppModule2_ProvideNavigationHolderFactory.create(appModule));
    // This binding is unscoped, so each get() builds a new router. All routers share the single
    // scoped NavigationHolder instance.
    provideMainRouterProvider = AppModule2_ProvideMainRouterFactory.create(appModule, provideNavigationHolderProvider);
    // Seven later view models and repositories capture this app-level view model. Being scoped,
    // the auth and investment start view models both receive the same instance.
    viewModelProvider3 = DoubleCheck.provider(AppModule2_ViewModelFactory.create(appModule, appStateProvider, faqProvider,
        viewModelProvider, provideStrategyRepositoryProvider, provideUserRepositoryProvider,
        provideFeaturesRepositoryProvider, provideSettingsRepositoryProvider, provideInvestmentRepositoryProvider,
        provideRepoProvider, provideMainRouterProvider));
    // Unlike most view models here, this one is unscoped, so each get() creates a new onboarding
    // view model. The get-started view model at 405 behaves the same way.
    viewModelProvider4 = DepositViewModelModule_ViewModelFactory.create(onBoardingModule, appStateProvider, appProvider);
    provideAuthSettingsProvider = DoubleCheck.provider(AuthModule_ProvideAuthSettingsFactory.create(authModule));
    // SetFactory.empty() always yields an empty set. The raw Provider cast only fits it to the
    // parameter's generic type. The named interceptor set arrives through the forward reference
    // from 307 instead.
    provideHttpClientProvider2 = DoubleCheck.provider(AuthModule_ProvideHttpClientFactory.create(authModule,
        provideAuthSettingsProvider, namedSetOfInterceptorProvider, (Provider) SetFactory.empty()));
    // This second Gson is a distinct scoped instance from provideGsonProvider. The countries API
    // and user storage use it.
    provideGsonProvider2 = DoubleCheck.provider(AppModule2_ProvideGsonFactory.create(appModule));
    provideCountriesApiProvider = DoubleCheck.provider(AuthModule_ProvideCountriesApiFactory.create(authModule,
        provideHttpClientProvider2, provideAuthSettingsProvider, provideGsonProvider2));
    // The country repository receives both the countries API, built on the auth HTTP client, and
    // the investments API forward reference. Its first get() therefore also needs the delegate
    // from 326.
    countryRepositoryProvider = DoubleCheck.provider(CountryProvider_Factory.create(contextProvider,
        provideCountriesApiProvider, provideInvestmentsApiProvider));
    viewModelProvider5 = DoubleCheck.provider(FiltersModule_ViewModelFactory.create(filtersModule, appStateProvider,
        (Provider) provideMainRouterProvider, countryRepositoryProvider, provideStrategyRepositoryProvider,
        provideUserRepositoryProvider));
    provideUrlsRepositoryProvider = DoubleCheck.provider(UrlsRepositoryFactory.create(dataModule,
        provideRemoteConfigApiProvider));
    viewModelProvider6 = DoubleCheck.provider(KycModule_ViewModelFactory.create(kycModule, provideMainRouterProvider,
        appStateProvider, provideUserRepositoryProvider, provideUrlsRepositoryProvider));
    // This wraps the AppsFlyer view model from 324, and the login service below captures the
    // result. Line 324 must therefore stay above 382, and 382 above 384.
    partnershipViewModelProvider = DoubleCheck.provider(PartnershipModule_PartnershipViewModelFactory.create(
        partnershipModule, viewModelProvider));
    provideLoginServiceProvider = DoubleCheck.provider(LoginServiceFactory.create(configModule,
        provideInvestmentsApiProvider, provideAfcHeadersProvider, partnershipViewModelProvider));
    provideUserStorageProvider = DoubleCheck.provider(AuthModule_ProvideUserStorageFactory.create(authModule,
        contextProvider, provideGsonProvider2));
    provideLoginManagerProvider = DoubleCheck.provider(LoginManagerFactory.create(authModule,
        provideLoginServiceProvider, provideUserStorageProvider));
    // This is a forward reference for AuthManager, which the auth view model captures before any
    // AuthManager binding is assigned in this method. The auth view model's first get() needs the
    // delegate already set.
    authManagerProvider = new DelegateFactory<>();
    viewModelProvider7 = DoubleCheck.provider(AuthModule_ViewModelFactory.create(authModule, appStateProvider,
        viewModelProvider3, provideUserRepositoryProvider, provideLoginManagerProvider, authManagerProvider,
        provideRepoProvider, bindAuthStorageApiProvider));
    viewModelProvider8 = DoubleCheck.provider(BootScreenModule_ViewModelFactory.create(bootScreenModule,
        (Provider) provideMainRouterProvider, appStateProvider, provideFeaturesRepositoryProvider));
    viewModelProvider9 = DoubleCheck.provider(PortfolioViewModelModule_ViewModelFactory.create(mainModule, provideMainRouterProvider,
        appStateProvider, provideInvestmentRepositoryProvider));
    viewModelProvider10 = DoubleCheck.provider(ProgressDialogProvidesModule_ViewModelFactory.create(progressDialogModule,
        appStateProvider));
    // In this method, the balance repository is read only by the investment start view model
    // below.
    provideBalanceRepositoryProvider = DoubleCheck.provider(AppModule_ProvideBalanceRepositoryFactory.create(dataModule,
        appStateProvider, provideInvestmentsApiProvider));
    viewModelProvider11 = DoubleCheck.provider(StartViewModelModule_ViewModelFactory.create(investmentStartModule,
        viewModelProvider3, provideUserRepositoryProvider, provideStrategyRepositoryProvider,
        provideInvestmentRepositoryProvider, provideBalanceRepositoryProvider, (Provider) provideMainRouterProvider));
    viewModelProvider12 = GetStartedModule_ViewModelFactory.create(getStartedModule, appProvider);
    forceUpdateViewModelProvider = new Provider<ForceUpdateViewModel>() {
      @Override
      public ForceUpdateViewModel get() {
        return new ForceUpdateViewModel(appProvider.get());
      }
    };
  }

  public AppComponentImpl(
      AppModule2 appModule2,
      ConnectivityViewModelModule connectivityViewModelModule,
      MessagingModule messagingModule,
      DepositViewModelModule depositViewModelModule,
      FiltersModule filtersModule,
      KycModule kycModule,
      AuthModule authModule,
      AppModule appModule,
      AmplitudeModule amplitudeModule,
      BootScreenModule bootScreenModule,
      PortfolioViewModelModule portfolioViewModelModule,
      StartViewModelModule startViewModelModule,
      ProgressDialogProvidesModule wxProvidesModule,
      GetStartedModule getStartedModule,
      CategoriesModule categoriesModule,
      InvestmentsViewModelModule investmentsViewModelModule,
      WalletModule walletModule,
      ActionStatusModule actionStatusModule,
      AnalyticsModule analyticsModule,
      PartnershipModule partnershipModule,
      ConfigModule configModule,
      ChatManagerModule chatManagerModule,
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
        connectivityViewModelModule,
        messagingModule,
        depositViewModelModule,
        filtersModule,
        kycModule,
        authModule,
        appModule,
        amplitudeModule,
        bootScreenModule,
        portfolioViewModelModule,
        startViewModelModule,
        wxProvidesModule,
        getStartedModule,
        categoriesModule,
        investmentsViewModelModule,
        walletModule,
        actionStatusModule,
        analyticsModule,
        partnershipModule,
        configModule,
        chatManagerModule,
        faqModule,
        appStringsModule,
        application,
        context);
    initialize2(
        appModule2,
        connectivityViewModelModule,
        messagingModule,
        depositViewModelModule,
        filtersModule,
        kycModule,
        authModule,
        appModule,
        amplitudeModule,
        bootScreenModule,
        portfolioViewModelModule,
        startViewModelModule,
        wxProvidesModule,
        getStartedModule,
        categoriesModule,
        investmentsViewModelModule,
        walletModule,
        actionStatusModule,
        analyticsModule,
        partnershipModule,
        configModule,
        chatManagerModule,
        faqModule,
        appStringsModule,
        application,
        context);
  }

  private void initialize2(
      final AppModule2 appModule2,
      final ConnectivityViewModelModule connectivityViewModelModule,
      final MessagingModule messagingModule,
      final DepositViewModelModule depositViewModelModule,
      final FiltersModule filtersModule,
      final KycModule kycModule,
      final AuthModule authModule,
      final AppModule appModule,
      final AmplitudeModule amplitudeModule,
      final BootScreenModule bootScreenModule,
      final PortfolioViewModelModule portfolioViewModelModule,
      final StartViewModelModule startViewModelModule,
      final ProgressDialogProvidesModule wxProvidesModule,
      final GetStartedModule getStartedModule,
      final CategoriesModule categoriesModule,
      final InvestmentsViewModelModule investmentsViewModelModule,
      final WalletModule walletModule,
      final ActionStatusModule actionStatusModule,
      final AnalyticsModule analyticsModule,
      final PartnershipModule partnershipModule,
      final ConfigModule configModule,
      final ChatManagerModule chatManagerModule,
      final FaqModule faqModule,
      final AppStringsModule appStringsModule,
      final Application applicationParam,
      final Context contextParam) {
    // provideInvestmentsApiProvider has no delegate yet at this point. That is fine because the
    // factory only keeps the provider. A get() on this repository before the delegate is set
    // further down would throw IllegalStateException.
    this.providePagesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePagesRepositoryFactory.create(
                appModule, appStateProvider, provideInvestmentsApiProvider));

    this.provideStoryRepositoryProvider =
        DoubleCheck.provider(
            StoryRepositoryFactory.create(
                appModule, appStateProvider, sharedPrefsManagerProvider));

    // This provider is not wrapped in DoubleCheck, so every lookup of HomeViewModel through the
    // view-model map builds a fresh instance. The other map entries are memoized.
    this.viewModelProvider13 =
        CategoriesModule_ViewModelFactory.create(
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
            InvestmentsViewModelModule_ViewModelFactory.create(
                investmentsViewModelModule,
                viewModelProvider3,
                provideInvestmentRepositoryProvider,
                provideRemoteConfigApiProvider,
                (Provider) provideMainRouterProvider));

    this.resourceManagerProvider =
        DoubleCheck.provider(PaymentMethods_Factory.create(contextProvider));

    this.viewModelProvider15 =
        DoubleCheck.provider(
            WalletModule_ViewModelFactory.create(
                walletModule,
                appStateProvider,
                provideBalanceRepositoryProvider,
                viewModelProvider6,
                resourceManagerProvider,
                provideMainRouterProvider));

    this.viewModelProvider16 =
        DoubleCheck.provider(
            ActionStatusModule_ViewModelFactory.create(
                actionStatusModule,
                appStateProvider,
                provideInvestmentRepositoryProvider));

    // The capacity of 17 matches the seventeen put calls below. The raw Provider casts are needed
    // because Provider<HomeViewModel> is not a Provider<ViewModel> under Java generics. Every view
    // model handed out by ViewModelFactory must have an entry here, keyed by its exact class.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(17)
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
            .put(AppsFlyerViewModel.class, (Provider) viewModelProvider)
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .build();

    // The factory itself is not memoized. Each get() returns a new ViewModelFactory, but all of
    // them share the one map provider above.
    this.viewModelFactoryProvider =
        ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider);

    // Completes the delegate providers that were created earlier to break dependency cycles.
    DelegateFactory.setDelegate(
        authManagerProvider,
        DoubleCheck.provider(
            AuthModule_AuthManagerFactory.create(
                authModule, viewModelFactoryProvider, provideMainRouterProvider)));

    // The auth token interceptor reads authManagerProvider, whose delegate is set just above.
    // Moving this line is harmless, but nothing may call get() on it before that setDelegate.
    this.provideAuthTokenInterceptorProvider =
        AuthModule_ProvideAuthTokenInterceptorFactory.create(authModule, appStateProvider, authManagerProvider);

    this.provideAppsFlyerAgentInterceptorProvider =
        AppsFlyerInterceptorFactory.create(analyticsModule, viewModelProvider);

    this.provideAppsFlyerRegistrationCookieInterceptorProvider =
        AnalyticsModule_ProvideAppsFlyerRegistrationCookieInterceptorFactory.create(analyticsModule, viewModelProvider);

    this.provideLocaleInterceptorProvider = AnalyticsModule_ProvideLocaleInterceptorFactory.create(analyticsModule);

    this.provideAppsFlyerRevenueInterceptorProvider =
        AnalyticsModule_ProvideAppsFlyerRevenueInterceptorFactory.create(analyticsModule, viewModelProvider);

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
            AppModule_ProvideInvestmentsApiFactory.create(
                appModule, namedSetOfInterceptorProvider, (Provider) SetFactory.empty())));

    // Completes the second delegate. It depends on provideInvestmentsApiProvider, which is
    // completed just above. Both are already referenced by providers created before this point.
    DelegateFactory.setDelegate(
        provideUserRepositoryApiProvider,
        DoubleCheck.provider(
            AppModule_ProvideUserRepositoryApiFactory.create(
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
            MessagingModule_ViewModelFactory.create(
                messagingModule, appStateProvider, sharedPrefsManagerProvider));

    // The messaging manager is the first object App requests in injectApp. Its first get()
    // therefore also creates the user repository, the notification helper and
    // viewModelProvider17's instance.
    this.messagingManagerProvider =
        DoubleCheck.provider(
            MessagingModule_MessagingManagerFactory.create(
                messagingModule,
                provideUserRepositoryApiProvider,
                notificationHelperProvider,
                viewModelProvider17));

    this.appLockManagerProvider =
        DoubleCheck.provider(
            AppLockObserver_Factory.create(appProvider, provideRepoProvider, viewModelProvider3));

    this.eventTrackerProvider =
        DoubleCheck.provider(
            EventTrackerFactory.create(analyticsModule, viewModelProvider17, viewModelProvider));

    this.provideSurveyMonkeyRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSurveyMonkeyRepositoryFactory.create(
                appModule,
                appStateProvider,
                provideRemoteConfigApiProvider,
                bindSettingsStorageApiProvider));

    this.provideStatisticsProvider = DoubleCheck.provider(AppModule2_ProvideStatisticsFactory.create(appModule2));

    this.provideSurveyManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideSurveyManagerFactory.create(
                analyticsModule, provideSurveyMonkeyRepositoryProvider, provideStatisticsProvider));

    this.vibrationUtilsProvider =
        DoubleCheck.provider(VibrationUtils_Factory.create(provideAppContextProvider));

    // The payments API is built with the same interceptor set as the investments API and the same
    // empty second set.
    this.providePaymentsApiProvider =
        DoubleCheck.provider(
            AppModule_ProvidePaymentsApiFactory.create(
                appModule, namedSetOfInterceptorProvider, (Provider) SetFactory.empty()));

    this.providePaymentsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePaymentsRepositoryFactory.create(
                appModule,
                providePaymentsApiProvider,
                resourceManagerProvider,
                provideRemoteConfigApiProvider));

    this.chatProvider = DoubleCheck.provider(ChatManagerModule_ChatFactory.create(chatManagerModule, appProvider));

    this.provideDownloadManagerProvider =
        DoubleCheck.provider(AppModule2_ProvideDownloadManagerFactory.create(appModule2, appProvider));

    this.provideLocalizationRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideLocalizationRepositoryFactory.create(appModule));

    this.provideCommunicationRepositoryProvider =
        DoubleCheck.provider(
            CommunicationRepositoryFactory.create(appModule, provideInvestmentsApiProvider));

    // News, MTA and chat-related APIs also draw on namedSetOfInterceptorProvider. Adding or
    // removing an interceptor from that set changes every one of these clients.
    this.provideNewsApiProvider =
        DoubleCheck.provider(AppModule_ProvideNewsApiFactory.create(appModule, namedSetOfInterceptorProvider));

    this.provideNewsRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideNewsRepositoryFactory.create(appModule, provideNewsApiProvider));

    this.provideRouterProvider =
        DoubleCheck.provider(BaseAuthModule_ProvideRouterFactory.create(authModule, provideNavigationHolderProvider));

    this.emailPatternValidatorProvider =
        DoubleCheck.provider(EmailValidator_Factory.create(contextProvider));

    this.provideSignInPasswordValidatorProvider =
        DoubleCheck.provider(
            AuthModule_ProvideSignInPasswordValidatorFactory.create(
                authModule, contextProvider, provideAuthSettingsProvider));

    this.provideMtaApiProvider =
        DoubleCheck.provider(AppModule_ProvideMtaApiFactory.create(appModule, namedSetOfInterceptorProvider));

    this.provideMtaRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideMtaRepositoryFactory.create(appModule, provideMtaApiProvider));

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
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    AppMembersInjector.injectMessagingManager(
        instance, messagingManagerProvider.get());
    // appLockManagerProvider is created from appProvider. It is the same Application instance the
    // component was built with, not necessarily the App being injected.
    AppMembersInjector.injectLockManager(instance, appLockManagerProvider.get());
    AppMembersInjector.injectTracker(instance, eventTrackerProvider.get());
    AppMembersInjector.injectSharedPrefs(instance, sharedPrefsManagerProvider.get());
    AppMembersInjector.injectSurveyManager(
        instance, provideSurveyManagerProvider.get());
    return instance;
  }

  // Subcomponent for the chat container activity and the chat fragments it hosts.
  public final class ChatContainerSubcomponentImpl implements ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent {
    public Provider<ChatFragmentInjectorModule.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    public Provider<ChatIntroFragmentModule.ChatIntroFragmentSubcomponent.Factory> chatIntroFragmentSubcomponentFactoryProvider;

    public Provider<ChatLanguagesInjectorModule.ChatLanguagesInjector.ChatLanguagesInjectorFactory> chatLanguagesFragmentSubcomponentFactoryProvider;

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
      this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentInjectorModule.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatFragmentInjectorModule.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactoryImpl();
        }
      };
      this.chatIntroFragmentSubcomponentFactoryProvider = new Provider<ChatIntroFragmentModule.ChatIntroFragmentSubcomponent.Factory>() {
        @Override
        public ChatIntroFragmentModule.ChatIntroFragmentSubcomponent.Factory get() {
          return new ChatIntroFragmentSubcomponentFactoryImpl();
        }
      };
      this.chatLanguagesFragmentSubcomponentFactoryProvider = new Provider<ChatLanguagesInjectorModule.ChatLanguagesInjector.ChatLanguagesInjectorFactory>() {
        @Override
        public ChatLanguagesInjectorModule.ChatLanguagesInjector.ChatLanguagesInjectorFactory get() {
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
      this.provideViewModelProvider = ChatModule_ProvideViewModelFactory.create(chatModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, AppComponentImpl.this.provideRemoteConfigApiProvider, provideChatRouterProvider, AppComponentImpl.this.provideChatConfigProvider);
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
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // get() runs once per injection, so the activity receives whatever the navigation holder
      // provider returns at that moment.
      BaseSherpaFragment_MembersInjector.injectSherpa(instance, AppComponentImpl.this.provideNavigationHolderProvider.get());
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
    private ViewModelFactory9 getViewModelFactory() {
      return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // There are 18 entries: the 17 app-level view model providers plus this subcomponent's
      // ChatContainerViewModel provider. The numbered field names do not follow key order
      // (viewModelProvider3 is AppStateViewModel, viewModelProvider2 is ConnectivityViewModel).
      // Because of the raw casts, the field types are the only guide to which provider goes under
      // which key.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).build();
    }

    public final class ChatFragmentSubcomponentFactoryImpl implements ChatFragmentInjectorModule.ChatFragmentSubcomponent.Factory {
      @Override
      public ChatFragmentInjectorModule.ChatFragmentSubcomponent create(ChatFragment instance) {
        // A null fragment throws NullPointerException here, before any module or subcomponent is
        // created.
        Preconditions.checkNotNull(instance);
        // Each fragment instance gets its own new ChatNavigationViewModelModule.
        return new ChatFragmentSubcomponentImpl(new ChatNavigationViewModelModule(), instance);
      }
    }

    public final class ChatFragmentSubcomponentImpl implements ChatFragmentInjectorModule.ChatFragmentSubcomponent {
      /**
       * This shadows AppComponentImpl.viewModelProvider. Inside this class the bare name means
       * this ChatNavigationViewModel provider.
       */
      public Provider<ChatNavigationViewModel> viewModelProvider;

      public ChatFragmentSubcomponentImpl(ChatNavigationViewModelModule chatFragmentModuleParam,
          ChatFragment chatFragmentParam) {

        initialize(chatFragmentModuleParam, chatFragmentParam);
      }

      private void initialize(final ChatNavigationViewModelModule chatFragmentModuleParam,
          final ChatFragment chatFragmentParam) {
        // provideChatRouterProvider is the enclosing container's field. So every chat fragment
        // created through one container shares the router provider built for that container's
        // activity.
        this.viewModelProvider = ChatNavigationViewModelModule_ViewModelFactory.create(chatFragmentModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, provideChatRouterProvider);
      }

      @Override
      public void inject(ChatFragment chatFragment) {
        injectChatFragment(chatFragment);
      }

      @CanIgnoreReturnValue
      private ChatFragment injectChatFragment(ChatFragment instance) {
        // Only the view model factory is injected here. Unlike the container activity, the
        // fragment gets no androidInjector.
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // There are 19 entries: the container's 18 plus ChatNavigationViewModel mapped to this
        // subcomponent's own field. The bare provideViewModelProvider resolves to the enclosing
        // container's ChatContainerViewModel provider, and the bare viewModelProvider resolves to
        // this class's field.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).put(ChatNavigationViewModel.class, (Provider) viewModelProvider).build();
      }
    }

    public final class ChatIntroFragmentSubcomponentFactoryImpl implements ChatIntroFragmentModule.ChatIntroFragmentSubcomponent.Factory {
      @Override
      public ChatIntroFragmentModule.ChatIntroFragmentSubcomponent create(ChatIntroFragment instance) {
        // A null fragment throws NullPointerException before the module is created.
        Preconditions.checkNotNull(instance);
        return new ChatIntroFragmentSubcomponentImpl(new ChatLanguageViewModelModule(), instance);
      }
    }

    public final class ChatIntroFragmentSubcomponentImpl implements ChatIntroFragmentModule.ChatIntroFragmentSubcomponent {
      /**
       * This shadows AppComponentImpl.viewModelProvider in the same way as the chat fragment's
       * field does.
       */
      public Provider<ChatLanguageViewModel> viewModelProvider;

      public ChatIntroFragmentSubcomponentImpl(ChatLanguageViewModelModule chatIntroModuleParam,
          ChatIntroFragment chatIntroFragmentParam) {

        initialize(chatIntroModuleParam, chatIntroFragmentParam);
      }

      private void initialize(final ChatLanguageViewModelModule chatIntroModuleParam,
          final ChatIntroFragment chatIntroFragmentParam) {
        // Uses the enclosing container's router provider, so this fragment shares routing with the
        // other chat fragments under the same activity.
        this.viewModelProvider = ChatLanguageViewModelModule_ViewModelFactory.create(chatIntroModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, provideChatRouterProvider);
      }

      @Override
      public void inject(ChatIntroFragment chatIntroFragment) {
        injectChatIntroFragment(chatIntroFragment);
      }

      @CanIgnoreReturnValue
      private ChatIntroFragment injectChatIntroFragment(ChatIntroFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 18 shared entries plus ChatLanguageViewModel. Bare names resolve to this class first
        // and then to the enclosing container.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).put(ChatLanguageViewModel.class, (Provider) viewModelProvider).build();
      }
    }

    /**
     * This type is named ChatLanguagesInjector rather than a ...Subcomponent type. It follows the
     * same pattern as the other two chat fragment factories.
     */
    public final class ChatLanguagesFragmentSubcomponentFactoryImpl implements ChatLanguagesInjectorModule.ChatLanguagesInjector.ChatLanguagesInjectorFactory {
      @Override
      public ChatLanguagesInjectorModule.ChatLanguagesInjector create(ChatLanguagesFragment instance) {
        // A null fragment throws NullPointerException before the module is created.
        Preconditions.checkNotNull(instance);
        return new ChatLanguagesFragmentSubcomponentImpl(new ChatDepartmentsModule(), instance);
      }
    }

    public final class ChatLanguagesFragmentSubcomponentImpl implements ChatLanguagesInjectorModule.ChatLanguagesInjector {
      /**
       * This shadows AppComponentImpl.viewModelProvider. Here the bare name means the
       * ChatDepartmentsViewModel provider.
       */
      public Provider<ChatDepartmentsViewModel> viewModelProvider;

      public ChatLanguagesFragmentSubcomponentImpl(ChatDepartmentsModule chatLanguagesModuleParam,
          ChatLanguagesFragment chatLanguagesFragmentParam) {

        initialize(chatLanguagesModuleParam, chatLanguagesFragmentParam);
      }

      private void initialize(final ChatDepartmentsModule chatLanguagesModuleParam,
          final ChatLanguagesFragment chatLanguagesFragmentParam) {
        // Like the other chat fragments, this reads the enclosing container's router provider at
        // construction time.
        this.viewModelProvider = ChatDepartmentsModule_ViewModelFactory.create(chatLanguagesModuleParam, AppComponentImpl.this.appProvider, AppComponentImpl.this.provideChatRepositoryProvider, provideChatRouterProvider);
      }

      @Override
      public void inject(ChatLanguagesFragment chatLanguagesFragment) {
        injectChatLanguagesFragment(chatLanguagesFragment);
      }

      @CanIgnoreReturnValue
      private ChatLanguagesFragment injectChatLanguagesFragment(
          ChatLanguagesFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 18 shared entries plus ChatDepartmentsViewModel mapped to this subcomponent's
        // provider, for 19 in total.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(ChatContainerViewModel.class, (Provider) provideViewModelProvider).put(ChatDepartmentsViewModel.class, (Provider) viewModelProvider).build();
      }
    }
  }

  /**
   * Entry point for the chat container subcomponent. Each activity instance gets a new ChatModule,
   * and therefore its own router provider and container view model provider. Two container
   * activities never share them.
   * <p>
   * Builds one chat subcomponent per activity, each with a new ChatModule, so no module state is
   * shared between activities.
   */
  public final class ChatActivitySubcomponentFactory implements ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory {
    @Override
    public ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent create(ChatContainerActivity instance) {
      // A null activity throws NullPointerException before any wiring happens.
      Preconditions.checkNotNull(instance);
      return new ChatContainerSubcomponentImpl(new ChatModule(), instance);
    }

        public ChatActivitySubcomponentFactory() {}
  }

  /**
   * Each screen has a pair of classes. The Factory's create rejects null and builds the Impl. The
   * Impl's inject writes the screen's dependencies, fetching values from the root providers at
   * that moment.
   */
  public final class ActionStatusDetailsActivitySubcomponentImpl
      implements ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent {

    /**
     * inject(...) discards the returned activity. The annotation lets that call ignore the result
     * without an Error Prone warning.
     */
    @CanIgnoreReturnValue
    private ActionStatusDetailsActivity injectActionStatusDetailsActivity(
        ActionStatusDetailsActivity activity) {
      // The activity receives the dispatching injector so that fragments it hosts can be injected
      // through it.
      activity.androidInjector = AppComponentImpl.this.getDispatchingAndroidInjectorOfObject();
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(
          activity, AppComponentImpl.this.getViewModelFactory());
      // chatProvider.get() runs again on every injection. Whether two activities share one chat
      // instance depends on how chatProvider is bound, not on this method.
      ActionStatusDetailsMembersInjector.injectChat(activity, AppComponentImpl.this.chatProvider.get());
      return activity;
    }

    public ActionStatusDetailsActivitySubcomponentImpl(ActionStatusDetailsActivity activity) {}

    @Override
    public void inject(ActionStatusDetailsActivity activity) {
      injectActionStatusDetailsActivity(activity);
    }
  }

  public final class ActionStatusDetailsActivitySubcomponentFactory
      implements ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent.Factory {
    public ActionStatusDetailsActivitySubcomponentFactory() {}

    @Override
    public ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent create(
        ActionStatusDetailsActivity activity) {
      // The constructor ignores its argument, so this check is the only place a null activity is
      // rejected.
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ActionStatusDetailsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects TransactionsFragment. It has no providers of its own, so it only draws on the
   * app-level graph.
   */
  public final class TransactionsFragmentSubcomponentImpl
      implements TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent {
    @CanIgnoreReturnValue
    private TransactionsFragment injectTransactionsFragment(TransactionsFragment fragment) {
      // This fragment gets the root view model factory, so it can only ask for view models bound
      // app-wide.
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      TransactionsFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      TransactionsFragmentMembersInjector.injectChat(fragment, AppComponentImpl.this.chatProvider.get());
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
    /**
     * The AccessMarker overload only delegates; the marker is never read, and callers pass null.
     */
    public TransactionsFragmentSubcomponentImpl(TransactionsFragment fragment, AccessMarker marker) {
      this(fragment);
    }
  }

  public final class TransactionsFragmentSubcomponentFactory
      implements TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.Factory {
    public TransactionsFragmentSubcomponentFactory() {}

    @Override
    public TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent create(
        TransactionsFragment fragment) {
      // The constructor keeps nothing, so a null fragment is stopped here at creation.
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new TransactionsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for PortfolioFragment. It keeps no per-screen state: everything comes from the
   * enclosing component's providers.
   */
  public final class PortfolioFragmentImpl implements PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent {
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
  public final class PortfolioFragmentSubcomponentFactory implements PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory {
    public PortfolioFragmentSubcomponentFactory() {}

    @Override
    public PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent create(PortfolioFragment portfolioFragmentParam) {
      if (portfolioFragmentParam == null) {
        throw new NullPointerException();
      }
      return new PortfolioFragmentImpl(portfolioFragmentParam);
    }
  }

  public final class InstrumentsFragmentSubcomponentImpl
      implements InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent {
    public Provider<InstrumentsFragment> arg0Provider;

    public Provider<List<Instrument>> provideInstrumentsProvider;

    /**
     * Inside this class, an unqualified viewModelProvider means this field, the
     * InstrumentsViewModel provider. The outer field with the same name can only be reached as
     * AppComponentImpl.this.viewModelProvider, and the map below keys it to a different class. If
     * either field is renamed without updating the map, the two bindings get swapped.
     */
    public Provider<InstrumentsViewModel> viewModelProvider;

    /**
     * This copies the 17 app-wide entries from the enclosing component and adds one entry for this
     * screen, which gives the expected size of 18 (17 + 1). The size is only a capacity hint. A
     * key added twice makes build() throw IllegalArgumentException, so a screen's own class must
     * never also be bound app-wide.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The raw (Provider) casts are needed because Java generics are invariant, so a
      // Provider<FilterViewModel> is not a Provider<BaseViewModel>. The casts are unchecked, so a
      // provider put under the wrong class key still compiles.
      return ImmutableMap
          .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18)
          .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
          .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
          .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
          .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
          .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
          .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
          .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
          .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
          .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
          .put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11)
          .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
          .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
          .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
          .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
          .put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16)
          .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
          .put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider)
          .put(InstrumentsViewModel.class, (Provider) viewModelProvider)
          .build();
    }

    /**
     * A new map and a new factory are built on every call. The map holds providers, not view
     * models, so building it creates no view model.
     */
    private ViewModelFactory9 getViewModelFactory() {
      return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each provider is passed into the next create call. Assigning them in
     * another order would pass a still-null field to the later create.
     */
    private void initialize(InstrumentsModule instrumentsModule, InstrumentsFragment fragment) {
      arg0Provider = InstanceFactory.create(fragment);
      provideInstrumentsProvider = InstrumentsModule_Companion_ProvideInstrumentsFactory.create(instrumentsModule, arg0Provider);
      viewModelProvider =
          InstrumentsModule_ViewModelFactory.create(
              instrumentsModule,
              (Provider) AppComponentImpl.this.provideMainRouterProvider,
              AppComponentImpl.this.appStateProvider,
              provideInstrumentsProvider);
    }

    @CanIgnoreReturnValue
    private InstrumentsFragment injectInstrumentsFragment(InstrumentsFragment fragment) {
      // This calls this subcomponent's own getViewModelFactory, not
      // AppComponentImpl.this.getViewModelFactory(), because only this map holds the
      // InstrumentsViewModel entry.
      FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
      return fragment;
    }

    public InstrumentsFragmentSubcomponentImpl(
        InstrumentsModule instrumentsModule, InstrumentsFragment fragment) {
      initialize(instrumentsModule, fragment);
    }

    @Override
    public void inject(InstrumentsFragment fragment) {
      injectInstrumentsFragment(fragment);
    }
  }

  public final class InstrumentsComponentFactory
      implements InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory {
        public InstrumentsComponentFactory() {
        }

    @Override
    public InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent create(
        InstrumentsFragment fragment) {
      // This fragment is actually used: initialize builds arg0Provider from it. It therefore must
      // not be null when it is handed on.
      if (fragment == null) {
        throw new NullPointerException();
      }
      // A new InstrumentsModule is made for each create call, so no module instance is shared
      // between fragments.
      return new InstrumentsFragmentSubcomponentImpl(new InstrumentsModule(), fragment);
    }
  }

    /**
     * Holds no state and ignores the fragment passed to its constructor. Fields are filled only
     * when inject is called on an instance.
     */
    public final class CategoriesFragmentSubcomponentImpl implements CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent {
        public CategoriesFragmentSubcomponentImpl(final CategoriesFragment categoriesFragment) {}

        @Override
        public void inject(final CategoriesFragment categoriesFragment) {
            injectCategoriesFragment(categoriesFragment);
        }

        @CanIgnoreReturnValue
        private CategoriesFragment injectCategoriesFragment(final CategoriesFragment instance) {
            // Uses the outer component's view model factory, not a per-screen one. This fragment
            // can resolve only the view model classes in the app-level map and has no screen-local
            // entry.
            FragmentViewModelInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
            // The auth manager is read once, at injection. The fragment keeps that instance even
            // if the provider would return a different one later.
            CategoriesFragmentMembersInjector.injectAuthManager(instance,
                    AppComponentImpl.this.authManagerProvider.get());
            return instance;
        }
    }

    /**
     * A new subcomponent is created for every call. Nothing is cached across fragments.
     */
    public final class CategoriesFactoryBuilder implements CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory {
        public CategoriesFactoryBuilder() {}

        @Override
        public CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent create(final CategoriesFragment categoriesFragment) {
            // Rejects null before construction, so the subcomponent is never built around a
            // missing fragment.
            if (categoriesFragment == null) {
                throw new NullPointerException();
            }
            return new CategoriesFragmentSubcomponentImpl(categoriesFragment);
        }
    }

  public final class GetStartedFragmentSubcomponentImpl
      implements GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent {

    @CanIgnoreReturnValue
    private GetStartedFragment injectGetStartedFragment(GetStartedFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      // GetStartedInjector sets the auth manager after the view model factory. Both values come
      // from the root component.
      GetStartedInjector.injectAuthManager(fragment, AppComponentImpl.this.authManagerProvider.get());
      return fragment;
    }

    public GetStartedFragmentSubcomponentImpl(GetStartedFragment fragment) {}

    @Override
    public void inject(GetStartedFragment fragment) {
      injectGetStartedFragment(fragment);
    }
  }

  public final class GetStartedFragmentSubcomponentFactory
      implements GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory {
    public GetStartedFragmentSubcomponentFactory() {}

    @Override
    public GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent create(
        GetStartedFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new GetStartedFragmentSubcomponentImpl(fragment);
    }
  }

  public final class ForceUpdateFragmentSubcomponentImpl
      implements ForceUpdateFragmentInjectorModule.ForceUpdateFragmentSubcomponent {

    public ForceUpdateFragmentSubcomponentImpl(ForceUpdateFragment fragment) {}

    @Override
    public void inject(ForceUpdateFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(fragment, AppComponentImpl.this.getViewModelFactory());
      fragment.faq = AppComponentImpl.this.faqProvider.get();
    }
  }

  public final class ForceUpdateFragmentSubcomponentFactory
      implements ForceUpdateFragmentInjectorModule.ForceUpdateFragmentSubcomponent.Factory {
    @Override
    public ForceUpdateFragmentInjectorModule.ForceUpdateFragmentSubcomponent create(ForceUpdateFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new ForceUpdateFragmentSubcomponentImpl(fragment);
    }
  }

  public final class InvestmentStartFragmentSubcomponentImpl
      implements InvestmentStartModule.InvestmentStartSubcomponent {

    @CanIgnoreReturnValue
    private InvestmentStartFragment injectInvestmentStartFragment(InvestmentStartFragment fragment) {
      // This screen receives only the view model factory, through BottomSheetMembersInjector
      // rather than FragmentViewModelInjector. It gets no auth manager or chat.
      BottomSheetMembersInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      return fragment;
    }

    public InvestmentStartFragmentSubcomponentImpl(InvestmentStartFragment fragment) {}

    @Override
    public void inject(InvestmentStartFragment fragment) {
      injectInvestmentStartFragment(fragment);
    }
  }

  public final class InvestmentStartFragmentSubcomponentFactory
      implements InvestmentStartModule.InvestmentStartSubcomponent.InvestmentStartSubcomponentFactory {
    public InvestmentStartFragmentSubcomponentFactory() {}

    @Override
    public InvestmentStartModule.InvestmentStartSubcomponent create(
        InvestmentStartFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new InvestmentStartFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects a ProgressDialogActivity with the root's dispatching Android injector and the root's
   * view model factory. The activity passed to the constructor is not stored; inject() works only
   * on its own argument.
   */
  public final class ProgressDialogActivitySubcomponentImpl
      implements ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent {
    @CanIgnoreReturnValue
    private ProgressDialogActivity injectProgressDialogActivity(
        ProgressDialogActivity instance) {
      // The dispatching injector is set before the view model factory. Both come from the root, so
      // every ProgressDialogActivity gets the same shared bindings.
      instance.androidInjector = AppComponentImpl.this.getDispatchingAndroidInjectorOfObject();
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(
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

  public final class ProgressDialogActivitySubcomponentFactory
      implements ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory {
    public ProgressDialogActivitySubcomponentFactory() {}

    @Override
    public ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent create(
        ProgressDialogActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ProgressDialogActivitySubcomponentImpl(activity);
    }
  }

  public final class AccountScreenFragmentSubcomponentImpl
      implements AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent {
    /**
     * This field shadows the outer viewModelProvider, just like the Instruments subcomponent's
     * field. An unqualified viewModelProvider in this class is the PartnerViewModel provider.
     */
    public Provider<PartnerViewModel> viewModelProvider;

    /**
     * This map has the same layout as the Instruments map: the same 17 shared entries plus
     * PartnerViewModel. A view model added app-wide has to be added to both maps. Otherwise it is
     * missing from that screen's map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap
          .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18)
          .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
          .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
          .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
          .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
          .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
          .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
          .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
          .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
          .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
          .put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11)
          .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
          .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
          .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
          .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
          .put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16)
          .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
          .put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider)
          .put(PartnerViewModel.class, (Provider) viewModelProvider)
          .build();
    }

    private ViewModelFactory9 getViewModelFactory() {
      return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(PartnerViewModelModule viewModelModule, AccountScreenFragment fragment) {
      viewModelProvider =
          PartnerViewModelModule_ViewModelFactory.create(
              viewModelModule,
              AppComponentImpl.this.appStateProvider,
              (Provider) AppComponentImpl.this.provideUserRepositoryProvider,
              AppComponentImpl.this.provideUrlsRepositoryProvider,
              AppComponentImpl.this.provideMtaRepositoryProvider,
              AppComponentImpl.this.provideRepoProvider,
              (Provider) AppComponentImpl.this.provideMainRouterProvider);
    }

    @CanIgnoreReturnValue
    private AccountScreenFragment injectAccountScreenFragment(AccountScreenFragment fragment) {
      // This uses the subcomponent's own factory so that the PartnerViewModel entry is in the map
      // the fragment receives.
      FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
      AccountScreenFragmentMembersInjector.injectChat(fragment, AppComponentImpl.this.chatProvider.get());
      AccountScreenFragmentMembersInjector.injectFaq(fragment, AppComponentImpl.this.faqProvider.get());
      AccountScreenFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.provideLoginManagerProvider.get());
      return fragment;
    }

    public AccountScreenFragmentSubcomponentImpl(
        PartnerViewModelModule viewModelModule, AccountScreenFragment fragment) {
      initialize(viewModelModule, fragment);
    }

    @Override
    public void inject(AccountScreenFragment fragment) {
      injectAccountScreenFragment(fragment);
    }
  }

  public final class AccountScreenFragmentSubcomponentFactory
      implements AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory {
    public AccountScreenFragmentSubcomponentFactory() {}

    @Override
    public AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent create(AccountScreenFragment fragment) {
      // initialize does not read the fragment. This check still rejects null before a module is
      // created.
      if (fragment == null) {
        throw new NullPointerException();
      }
      // A new PartnerViewModelModule is made for each create call, as with the Instruments factory.
      return new AccountScreenFragmentSubcomponentImpl(new PartnerViewModelModule(), fragment);
    }
  }

  public final class MainFragmentSubcomponentImpl
      implements MainFragmentInjectorModule.MainFragmentSubcomponent {
    @CanIgnoreReturnValue
    private MainFragment injectMainFragment(MainFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      // Auth manager, chat and FAQ are each fetched from the root at injection time. A recreated
      // fragment therefore receives whatever those providers return then.
      MainFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      MainFragmentMembersInjector.injectChat(fragment, AppComponentImpl.this.chatProvider.get());
      MainFragmentMembersInjector.injectFaq(fragment, AppComponentImpl.this.faqProvider.get());
      return fragment;
    }

        /**
         * The fragment is not kept. Everything is resolved when inject is called.
         */
        public MainFragmentSubcomponentImpl(MainFragment fragment) {

        }

        @Override
        public void inject(MainFragment fragment) {
            injectMainFragment(fragment);
        }
  }

  public final class MainFragmentSubcomponentFactory
      implements MainFragmentInjectorModule.MainFragmentSubcomponent.Factory {
    public MainFragmentSubcomponentFactory() {}

    @Override
    public MainFragmentInjectorModule.MainFragmentSubcomponent create(MainFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new MainFragmentSubcomponentImpl(fragment);
    }
  }

  public final class BootScreenFragmentSubcomponentImpl
      implements BootScreenFragmentModule.BootScreenFragmentSubcomponent {

    @CanIgnoreReturnValue
    private BootScreenFragment injectBootScreenFragment(BootScreenFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      BootScreenFragment_MembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      return fragment;
    }

    public BootScreenFragmentSubcomponentImpl(BootScreenFragment fragment) {}

    @Override
    public void inject(BootScreenFragment fragment) {
      injectBootScreenFragment(fragment);
    }
  }

  /**
   * Same pattern as the other factories: a new subcomponent per call, with null rejected.
   */
  public final class BootScreenFactory
      implements BootScreenFragmentModule.BootScreenFragmentSubcomponent.BootScreenFragmentSubcomponentFactory {
        public BootScreenFactory() {}

    @Override
    public BootScreenFragmentModule.BootScreenFragmentSubcomponent create(
        BootScreenFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new BootScreenFragmentSubcomponentImpl(fragment);
    }
  }

  public final class PersonalInfoFragmentSubcomponentImpl
      implements PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent {
    /**
     * The return value allows chaining. inject discards it because the fragment is changed in
     * place.
     */
    @CanIgnoreReturnValue
    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment fragment) {
      // PersonalInfoPresenter takes no dependencies. A new one is created on every injection.
      // getNamedString() is also called once per injection.
      BaseFragmentMembersInjector.injectPresenter(fragment, new PersonalInfoPresenter());
      // The string is fetched once per injection and written after the presenter.
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

    /**
     * The fragment is not stored. It matters only when inject is called with the instance to fill.
     */
    public PersonalInfoFragmentSubcomponentImpl(PersonalInfoFragment fragment) {}

    @Override
    public void inject(PersonalInfoFragment fragment) {
      injectPersonalInfoFragment(fragment);
    }
  }

  public final class PersonalInfoFragmentSubcomponentFactory
      implements PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory {
    public PersonalInfoFragmentSubcomponentFactory() {}

    @Override
    public PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent create(
        PersonalInfoFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new PersonalInfoFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds no state. The constructor argument is unused, and the presenter and button text are
   * supplied only during inject.
   */
  public final class CongratsFragmentSubcomponentImpl
      implements CongratsFragmentInjectorModule.CongratsFragmentSubcomponent {
        /**
         * Not cached. The router and features repository are read from their providers on every
         * call, so each presenter gets whatever those providers return at that moment.
         * <p>
         * This builds a new presenter for each injection. The Router and FeaturesRepository are read
         * from the root providers at that moment.
         */
        private CongratulationsPresenter getCongratsPresenter() {
            return new CongratulationsPresenter(
                    AppComponentImpl.this.provideRouterProvider.get(),
                    AppComponentImpl.this.provideFeaturesRepositoryProvider.get());
        }

    @CanIgnoreReturnValue
    private CongratsFragment injectCongratsFragment(CongratsFragment fragment) {
      BaseFragmentMembersInjector.injectPresenter(fragment, getCongratsPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

    public CongratsFragmentSubcomponentImpl(CongratsFragment fragment) {}

    @Override
    public void inject(CongratsFragment fragment) {
      injectCongratsFragment(fragment);
    }
  }

  public final class CongratsFragmentSubcomponentFactory
      implements CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory {
    public CongratsFragmentSubcomponentFactory() {}

    @Override
    public CongratsFragmentInjectorModule.CongratsFragmentSubcomponent create(
        CongratsFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new CongratsFragmentSubcomponentImpl(fragment);
    }
  }

  public final class FingerprintDialogFragmentSubcomponentImpl
      implements FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent {
    /**
     * Each injection gets its own FingerprintPresenter built on the AppLockRepository provider's
     * current value.
     */
    private FingerprintPresenter getFingerprintPresenter() {
      return new FingerprintPresenter(AppComponentImpl.this.provideRepoProvider.get());
    }

    @CanIgnoreReturnValue
    private FingerprintDialogFragment injectFingerprintDialogFragment(
        FingerprintDialogFragment fragment) {
      // Only the presenter is set here. Unlike the other lock-screen fragments, this one receives
      // no getNamedString() value.
      FingerprintInjector.injectPresenter(fragment, getFingerprintPresenter());
      return fragment;
    }

    /**
     * The fragment is not stored. The presenter is created at injection time.
     */
    public FingerprintDialogFragmentSubcomponentImpl(FingerprintDialogFragment fragment) {}

    @Override
    public void inject(FingerprintDialogFragment fragment) {
      injectFingerprintDialogFragment(fragment);
    }
  }

  public final class FingerprintDialogFragmentSubcomponentFactory
      implements FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory {
    public FingerprintDialogFragmentSubcomponentFactory() {}

    @Override
    public FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent create(
        FingerprintDialogFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new FingerprintDialogFragmentSubcomponentImpl(fragment);
    }
  }

  public final class SetFingerprintFragmentSubcomponentImpl
      implements SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent {
    /**
     * This returns a new PincodePresenter, built from the AppLockRepository and Router providers,
     * and it is what SetFingerprintFragment receives as its presenter.
     */
    private PincodePresenter getSetFingerprintPresenter() {
      return new PincodePresenter(
          AppComponentImpl.this.provideRepoProvider.get(),
          AppComponentImpl.this.provideRouterProvider.get());
    }

    @CanIgnoreReturnValue
    private SetFingerprintFragment injectSetFingerprintFragment(SetFingerprintFragment fragment) {
      BaseFragmentMembersInjector.injectPresenter(fragment, getSetFingerprintPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

        public SetFingerprintFragmentSubcomponentImpl(SetFingerprintFragment fragment) {

        }

        @Override
        public void inject(SetFingerprintFragment fragment) {
            injectSetFingerprintFragment(fragment);
        }
  }

  public final class SetFingerprintFragmentSubcomponentFactory
      implements SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.Factory {
    public SetFingerprintFragmentSubcomponentFactory() {}

    @Override
    public SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent create(
        SetFingerprintFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new SetFingerprintFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for PinLockFragment. Like PortfolioFragmentImpl, it ignores the fragment passed to
   * it.
   */
  public final class PinLockFragmentImpl implements PinLockFragmentInjectorModule.PinLockFragmentSubcomponent {
    public PinLockFragmentImpl(PinLockFragment pinLockFragmentParam) {}

    /**
     * Builds a new PassCodeViewModel on every call, so each inject() hands the fragment its own
     * presenter; none is shared between fragment instances.
     * <p>
     * This returns a new PassCodeViewModel, not a presenter type, and it is still passed to
     * injectPresenter below. The arguments are the AppLockRepository first, then VibrationUtils.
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

  public final class PinLockFragmentFactory implements PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory {
    public PinLockFragmentFactory() {}

    @Override
    public PinLockFragmentInjectorModule.PinLockFragmentSubcomponent create(PinLockFragment pinLockFragmentParam) {
      if (pinLockFragmentParam == null) {
        throw new NullPointerException();
      }
      return new PinLockFragmentImpl(pinLockFragmentParam);
    }
  }

  public final class SetPassCodeFragmentSubcomponentImpl
      implements SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent {
    /**
     * The constructor arguments are AppLockRepository, VibrationUtils and Router, in that order. A
     * new instance is made for each injection.
     */
    private PasscodeSetupPresenter getSetPassCodePresenter() {
      return new PasscodeSetupPresenter(
          AppComponentImpl.this.provideRepoProvider.get(),
          AppComponentImpl.this.vibrationUtilsProvider.get(),
          AppComponentImpl.this.provideRouterProvider.get());
    }

    @CanIgnoreReturnValue
    private SetPassCodeFragment injectSetPassCodeFragment(SetPassCodeFragment fragment) {
      BaseFragmentMembersInjector.injectPresenter(fragment, getSetPassCodePresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

        public SetPassCodeFragmentSubcomponentImpl(SetPassCodeFragment fragment) {

        }

        @Override
        public void inject(SetPassCodeFragment fragment) {
            injectSetPassCodeFragment(fragment);
        }
  }

  public final class SetPassCodeFragmentSubcomponentFactory
      implements SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent.Factory {
    public SetPassCodeFragmentSubcomponentFactory() {}

    @Override
    public SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent create(
        SetPassCodeFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new SetPassCodeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Null fragments are rejected before the subcomponent is built, as in every factory here.
   */
  public final class SignInWithAccountSubcomponentBuilder
      implements SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent.Factory {
    public SignInWithAccountSubcomponentBuilder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null fragment, so no
     * subcomponent is created for null. The same guard is in every factory below.
     */
    @Override
    public SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent create(SignInWithAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInWithAccountSubcomponentImpl(arg0);
    }
  }

  public final class SignInWithAccountSubcomponentImpl
      implements SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent {
    public SignInWithAccountSubcomponentImpl(SignInWithAccountFragment arg0Param) {

    }

    /**
     * Builds a new presenter on every call, so each inject gets its own SignInWithAccountPresenter. Only the
     * dependencies pulled from the providers may be shared, depending on how those providers are
     * scoped.
     */
    private SignInWithAccountPresenter getSignInWithAccountPresenter() {
      return new SignInWithAccountPresenter(
          provideLoginManagerProvider.get(),
          provideRepoProvider.get(),
          emailPatternValidatorProvider.get(),
          provideSignInPasswordValidatorProvider.get(),
          provideRouterProvider.get());
    }

    /**
     * Returns the instance so calls can be chained. Callers here drop it, which the annotation
     * permits.
     */
    @CanIgnoreReturnValue
    private SignInWithAccountFragment injectSignInWithAccountFragment(SignInWithAccountFragment instance) {
      // The presenter is set before the button text. Both are plain member injections, and neither
      // reads the other here.
      BaseFragmentMembersInjector.injectPresenter(instance, getSignInWithAccountPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(instance, AppComponentImpl.this.getNamedString());
      return instance;
    }

    @Override
    public void inject(SignInWithAccountFragment arg0) {
      injectSignInWithAccountFragment(arg0);
    }
  }

    public final class CountryPickerFactoryBuilder implements CountryPickerFragmentModule.CountryPickerFragmentSubcomponent.CountryPickerFragmentSubcomponentFactory {
        public CountryPickerFactoryBuilder() {}

        @Override
        public CountryPickerFragmentModule.CountryPickerFragmentSubcomponent create(final CountryPickerFragment countryPickerFragment) {
            if (countryPickerFragment == null) {
                throw new NullPointerException();
            }
            // Returns the subcomponent class named CountryPickerMembersInjector, not a separate
            // injector.
            return new CountryPickerMembersInjector(countryPickerFragment);
        }
    }

    /**
     * Despite its name, this is the subcomponent itself, and the factory below returns it. It
     * keeps no fields.
     */
    public final class CountryPickerMembersInjector implements CountryPickerFragmentModule.CountryPickerFragmentSubcomponent {
        public CountryPickerMembersInjector(final CountryPickerFragment countryPickerFragment) {}

        /**
         * A new CountryListPresenter is made for each injection. The country provider is called once
         * per presenter.
         */
        private CountryListPresenter getCountryPickerPresenter() {
            // Called once per injection, so every injection gets its own presenter over the
            // country repository.
            return new CountryListPresenter(AppComponentImpl.this.countryRepositoryProvider.get());
        }

        @Override
        public void inject(final CountryPickerFragment countryPickerFragment) {
            injectCountryPickerFragment(countryPickerFragment);
        }

        @CanIgnoreReturnValue
        private CountryPickerFragment injectCountryPickerFragment(final CountryPickerFragment instance) {
            // The presenter is set through the bottom sheet injector, not the fragment injectors
            // used elsewhere in this file.
            BottomSheetPresenterInjector.injectPresenter(instance, getCountryPickerPresenter());
            return instance;
        }
    }

  public final class RegistrationSubcomponentBuilder
      implements RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent.Factory {
    public RegistrationSubcomponentBuilder() {}

    @Override
    public RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent create(RegistrationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new RegistrationModule is made for every create, so module state is never shared between two
      // registration screens.
      return new RegistrationSubcomponentImpl(new RegistrationModule(), arg0);
    }
  }

  public final class RegistrationSubcomponentImpl implements RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent {
    /**
     * This is the fragment given to create, not the one later passed to inject. LoginData is
     * always derived from it.
     */
    public final RegistrationFragment arg0;

    public final RegistrationModule registrationModule;

    /**
     * Called again each time a presenter is built, so LoginData is recomputed from the create-time
     * fragment on every injection.
     */
    private LoginData getLoginData() {
      return registrationModule.provideLoginData(arg0);
    }

    /**
     * Module-based presenter with seven inputs. Only LoginData depends on this subcomponent, and
     * the rest come from the shared outer providers.
     */
    private RegistrationPresenter getRegistrationPresenter() {
      return RegistrationModule_ProvidePresenterFactory.providePresenter(
          registrationModule,
          emailPatternValidatorProvider.get(),
          countryRepositoryProvider.get(),
          provideLoginManagerProvider.get(),
          provideRouterProvider.get(),
          getLoginData(),
          provideFeaturesRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      BaseFragmentMembersInjector.injectPresenter(instance, getRegistrationPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(instance, AppComponentImpl.this.getNamedString());
      return instance;
    }

    public RegistrationSubcomponentImpl(RegistrationModule registrationModuleParam,
        RegistrationFragment argsArg0) {
      this.arg0 = argsArg0;
      this.registrationModule = registrationModuleParam;
    }

    /**
     * The argument should be the same fragment given to create. If a different one is passed, it
     * still receives a presenter whose LoginData comes from the create-time fragment.
     */
    @Override
    public void inject(RegistrationFragment arg0) {
      injectRegistrationFragment(arg0);
    }
  }

  public final class LoginActivitySubcomponentFactory
      implements LoginActivityModule.LoginActivityComponent.LoginActivityComponentFactory {
    public LoginActivitySubcomponentFactory() {}

    @Override
    public LoginActivityModule.LoginActivityComponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginSubcomponentImpl(new LoginDataModule(), arg0);
    }
  }

  /**
   * The only subcomponent here that caches. Within one instance, LoginData and LoginPresenter are
   * each built at most once.
   */
  public final class LoginSubcomponentImpl implements LoginActivityModule.LoginActivityComponent {
    public Provider<LoginActivity> arg0Provider;

    public Provider<LoginData> provideLoginDataProvider;

    public Provider<LoginPresenter> loginPresenterProvider;

    /**
     * The order is required. Each factory captures the provider fields as they are when it is
     * created. If the presenter line ran before provideLoginDataProvider was assigned, the factory
     * would keep null and fail on first get().
     */
    private void initialize(final LoginDataModule loginDataModule, final LoginActivity arg0Param) {
      // Wraps the activity so it can feed the factory chain. The activity was already null-checked
      // in create.
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // DoubleCheck builds the value lazily on the first get(), with thread-safe double-checked
      // locking, then returns that same object on later calls.
      this.provideLoginDataProvider = DoubleCheck.provider(LoginDataModule_ProvideLoginDataFactory.create(loginDataModule, arg0Provider));
      // The outer feature and router providers are captured here by reference. Reassigning those
      // outer fields after this subcomponent exists has no effect on it.
      this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(
          provideLoginDataProvider,
          provideFeaturesRepositoryProvider,
          provideRouterProvider));
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Fetched fresh on every injection rather than cached in this subcomponent.
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      LoginActivity_MembersInjector.injectSherpa(instance, provideNavigationHolderProvider.get());
      // Because of DoubleCheck, injecting twice through the same subcomponent hands both
      // activities the same presenter.
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
      // Injected through the LoginManagerFragment injector, so these two members are set on
      // LoginActivity through that injector's methods.
      LoginManagerFragment_MembersInjector.injectLoginManager(instance, provideLoginManagerProvider.get());
      LoginManagerFragment_MembersInjector.injectChat(instance, chatProvider.get());
      return instance;
    }

    /**
     * All wiring happens in initialize, before any inject call can reach the providers.
     */
    public LoginSubcomponentImpl(LoginDataModule loginDataModuleParam, LoginActivity argsArg0) {
      this.initialize(loginDataModuleParam, argsArg0);
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }
  }

  public final class LockActivityFactory
      implements LockActivityModule.LockActivitySubcomponent.LockActivitySubcomponentFactory {
    public LockActivityFactory() {}

    @Override
    public LockActivityModule.LockActivitySubcomponent create(LockActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LockSubcomponentImpl(arg0);
    }
  }

  public final class LockSubcomponentImpl implements LockActivityModule.LockActivitySubcomponent {
    public LockSubcomponentImpl(LockActivity arg0Param) {

    }

    /**
     * The lock screen only receives the Android injector. No presenter or view-model factory is
     * set.
     */
    @CanIgnoreReturnValue
    private LockActivity injectLockActivity(LockActivity instance) {
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      return instance;
    }

    @Override
    public void inject(LockActivity arg0) {
      injectLockActivity(arg0);
    }
  }

  /**
   * Injector for SignInFragment. It does not keep the fragment and builds a fresh presenter per
   * injection.
   */
  public final class SignInFragmentImpl implements SignInFragmentInjectorModule.SignInFragmentSubcomponent {
    public SignInFragmentImpl(SignInFragment signInFragmentParam) {}

    /**
     * The same five dependencies as the sign-in-with-account presenter, but passed in a different
     * order to match SignInPresenter's constructor.
     * <p>
     * Each argument is resolved with get() at the moment the presenter is built, not when the
     * subcomponent is created.
     */
    private SignInPresenter getSignInPresenter() {
      return new SignInPresenter(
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
   * Despite its name, this factory creates the sign-in subcomponent for SignInFragment.
   */
  public final class StopInvestmentFragmentFactory
      implements SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory {
    public StopInvestmentFragmentFactory() {}

    @Override
    public SignInFragmentInjectorModule.SignInFragmentSubcomponent create(SignInFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInFragmentImpl(arg0);
    }
  }

  public final class KycSubcomponentBuilder implements KycFragmentInjectorModule.KycFragmentSubcomponent.Factory {
    public KycSubcomponentBuilder() {}

    @Override
    public KycFragmentInjectorModule.KycFragmentSubcomponent create(KycFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new KycSubcomponentImpl(arg0);
    }
  }

  public final class KycSubcomponentImpl implements KycFragmentInjectorModule.KycFragmentSubcomponent {
    public KycSubcomponentImpl(KycFragment arg0Param) {

    }

    /**
     * The KYC screens and the connectivity screen use FragmentViewModelInjector. The bottom-sheet
     * screens use BottomSheetMembersInjector. Both receive the outer view-model factory, fetched
     * once per injection.
     */
    @CanIgnoreReturnValue
    private KycFragment injectKycFragment(KycFragment instance) {
      FragmentViewModelInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(KycFragment arg0) {
      injectKycFragment(arg0);
    }
  }

  /**
   * Builds a KycDetailsSubcomponentImpl per fragment.
   */
  public final class KycDetailsSubcomponentBuilder implements KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory {
    public KycDetailsSubcomponentBuilder() {
    }

    public KycDetailsSubcomponentBuilder(AccessMarker marker) {
      this();
    }

    @Override
    public KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent create(KycDetailsFragment fragment) {
      // A null fragment fails here with NullPointerException instead of producing a subcomponent
      // with no fragment.
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new KycDetailsSubcomponentImpl(fragment, null);
    }
  }

  /**
   * Injects KycDetailsFragment with the app-level view model factory only.
   */
  public final class KycDetailsSubcomponentImpl implements KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent {
    public KycDetailsSubcomponentImpl(KycDetailsFragment fragment, AccessMarker marker) {
      this(fragment);
    }

    @CanIgnoreReturnValue
    private KycDetailsFragment injectKycDetailsFragment(KycDetailsFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(fragment, AppComponentImpl.this.getViewModelFactory());
      return fragment;
    }

    public KycDetailsSubcomponentImpl(KycDetailsFragment fragment) {
    }

    @Override
    public void inject(KycDetailsFragment fragment) {
      injectKycDetailsFragment(fragment);
    }
  }

  public final class KycNotificationSubcomponentBuilder
      implements KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory {
    public KycNotificationSubcomponentBuilder() {}

    @Override
    public KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent create(KycNotificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new KycNotificationSubcomponentImpl(arg0);
    }
  }

  /**
   * Bottom-sheet fragments get only the root view model factory. The subcomponent holds no state
   * of its own.
   */
  public final class KycNotificationSubcomponentImpl
      implements KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent {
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

  public final class KycStatusFragmentSubcomponentBuilder implements KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory {
    @Override
    public KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent create(KycStatusFragment arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new KycStatusFragmentSubcomponentImpl(arg0);
    }
    public KycStatusFragmentSubcomponentBuilder() {}
  }

  public final class KycStatusFragmentSubcomponentImpl implements KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent {
    /**
     * The fragment is not stored. Only the view model factory is injected.
     */
    public KycStatusFragmentSubcomponentImpl(KycStatusFragment arg0) {
    }

    @CanIgnoreReturnValue
    private KycStatusFragment injectKycStatusFragment(KycStatusFragment instance) {
      FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(KycStatusFragment arg0) {
      injectKycStatusFragment(arg0);
    }
  }

  public final class FiltersSubcomponentBuilder
      implements FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory {
    public FiltersSubcomponentBuilder() {}

    @Override
    public FiltersFragmentInjectorModule.FiltersFragmentSubcomponent create(FiltersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FiltersSubcomponentImpl(arg0);
    }
  }

  /**
   * Same shape as the KYC notification subcomponent, applied to FiltersFragment.
   */
  public final class FiltersSubcomponentImpl implements FiltersFragmentInjectorModule.FiltersFragmentSubcomponent {
    public FiltersSubcomponentImpl(FiltersFragment arg0Param) {

    }

    @CanIgnoreReturnValue
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(FiltersFragment arg0) {
      injectFiltersFragment(arg0);
    }
  }

  public final class OnBoardingSubcomponentBuilder
      implements OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory {
    public OnBoardingSubcomponentBuilder() {}

    @Override
    public OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent create(OnBoardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnBoardingSubcomponentImpl(arg0);
    }
  }

  /**
   * OnBoardingFragment gets the root view model factory and an auth manager. The manager is taken
   * from the root provider at each injection.
   */
  public final class OnBoardingSubcomponentImpl
      implements OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent {
    /**
     * The view-model factory is injected first, then the auth flow. The auth flow is read from
     * authManagerProvider when inject runs.
     */
    @CanIgnoreReturnValue
    private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(
          instance, AppComponentImpl.this.getViewModelFactory());
      // get() runs on every inject call, so the provider's own scoping decides whether fragments
      // share one auth manager.
      OnBoardingFragmentMembersInjector.injectAuthManager(
          instance, AppComponentImpl.this.authManagerProvider.get());
      return instance;
    }

    public OnBoardingSubcomponentImpl(OnBoardingFragment arg) {}

    @Override
    public void inject(OnBoardingFragment arg) {
      injectOnBoardingFragment(arg);
    }
  }

  public final class InternetConnectionFragmentSubcomponentBuilder implements InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory {
    @Override
    public InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent create(InternetConnectionFragment arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new InternetConnectionFragmentSubcomponentImpl(arg0);
    }
    public InternetConnectionFragmentSubcomponentBuilder() {}
  }

  public final class InternetConnectionFragmentSubcomponentImpl implements InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent {
    /**
     * The fragment is not stored. Only the view model factory is injected.
     */
    public InternetConnectionFragmentSubcomponentImpl(InternetConnectionFragment arg0) {
    }

    @CanIgnoreReturnValue
    private InternetConnectionFragment injectInternetConnectionFragment(
        InternetConnectionFragment instance) {
      FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(InternetConnectionFragment arg0) {
      injectInternetConnectionFragment(arg0);
    }
  }

  /**
   * Subcomponent for one InviteFriendsActivity. It owns the factory for the InviteFriendsFragment
   * subcomponent hosted inside that activity.
   */
  public final class InviteFriendsActivitySubcomponentImpl
      implements InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent {
    public Provider<InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory>
        inviteFriendsFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("unused")
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A new injector and a new map are made on every call. The string-keyed map is always empty,
      // so lookups depend only on the class-keyed entries.
      return DispatchingAndroidInjector_Factory.newInstance(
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
          new Provider<InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory>() {
            @Override
            public InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory get() {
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
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(inviteFriendsActivity, getDispatchingAndroidInjectorOfObject());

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
        implements InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent {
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
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // The unqualified viewModelProvider here resolves to this class's own PartnerLinkViewModel
        // field. AppsFlyerViewModel is qualified with AppComponentImpl.this for that reason;
        // dropping the qualifier would map it to the PartnerLinkViewModel provider. The 18 entries
        // match the expected size of 18. ImmutableMap rejects a duplicate key at build() and a
        // null value at put(), so a repeated view model class, or a provider field that is still
        // null, fails here. A new map is built on every call.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>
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
      private ViewModelFactory9 getViewModelFactory() {
        // Builds a fresh view model map for each factory.
        return new ViewModelFactory9(
            getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final InviteFriendsModule inviteFriendsModuleParam,
          final InviteFriendsFragment inviteFriendsFragmentArg) {
        // Wraps the very fragment given to create(), so the ProgramSource built next is tied to
        // this fragment instance.
        this.fragmentProvider = InstanceFactory.create(inviteFriendsFragmentArg);
        // Takes fragmentProvider by value, so it has to stay after the line above. Swapping the
        // two would pass null.
        this.provideDataProvider =
            DoubleCheck.provider(InviteFriendsModule_Companion_ProvideDataFactory.create(inviteFriendsModuleParam, fragmentProvider));
        // The enclosing component's appStateProvider, provideUserRepositoryProvider and
        // provideUrlsRepositoryProvider are read at this moment, not later. They must already be
        // assigned when the fragment subcomponent is created, or null is passed on.
        // provideDataProvider must be assigned on the line above for the same reason.
        this.viewModelProvider =
            DoubleCheck.provider(
                InviteFriendsModule_ViewModelFactory.create(
                    inviteFriendsModuleParam, appStateProvider, (Provider) provideUserRepositoryProvider, provideUrlsRepositoryProvider, provideDataProvider));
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
        InviteFriendsFragmentMembersInjector.injectFaq(inviteFriendsFragment,faqProvider.get());
        InviteFriendsFragmentMembersInjector.injectAuthManager(inviteFriendsFragment, authManagerProvider.get());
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
        implements InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory {
      public InviteFriendsFragmentSubcomponentFactory() {}

      @Override
      public InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent create(InviteFriendsFragment inviteFriendsFragmentArg) {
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
      implements InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory {
    public InviteFriendsActivitySubcomponentFactory() {}

    @Override
    public InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent create(InviteFriendsActivity inviteFriendsActivityArg) {
      // Rejects null before the subcomponent is built. The exception carries no message.
      if (inviteFriendsActivityArg == null) {
        throw new NullPointerException();
      }
      return new InviteFriendsActivitySubcomponentImpl(inviteFriendsActivityArg);
    }
  }

  /**
   * Holds the screen-level subcomponents that sit under an AppContainer. Each screen builds its
   * own view model map, which adds one screen-specific entry to the seventeen shared root entries.
   * <p>
   * Subcomponent for AppContainer. Its factory fields reuse some outer field names, and
   * unqualified references here resolve to these fields.
   * <p>
   * A non-static inner class, so each instance is tied to one AppComponentImpl. Its map combines
   * that instance's providers with its own, which lets screens under AppContainer resolve either
   * set.
   * <p>
   * Subcomponent for AppContainer. It owns the fragment factory providers and nests the
   * subcomponents that need AppContainer-level fields.
   * <p>
   * Container for the investment screens. Each nested factory creates a fresh module on every
   * create call, so module state is never shared between two screens or between two creations of
   * the same screen.
   * <p>
   * Groups the screens whose view models are scoped to a single subcomponent instance. Each
   * nested subcomponent reuses the seventeen app-level view model providers and adds exactly one
   * provider of its own.
   * <p>
   * Holds the screen subcomponents that need a per-screen view-model map. They are inner classes
   * so that they can read the root component's provider fields directly.
   * <p>
   * Child scope nested inside the root component. As a non-static inner class, each instance is
   * tied to one AppComponentImpl and reads the root's providers directly. Its own fields add the
   * factories for screens hosted under the app container.
   * <p>
   * This class is an inner class, not a static one, so it and its nested subcomponents read
   * their app-wide providers from the enclosing AppComponentImpl through AppComponentImpl.this.
   */
  public final class AppContainerSubcomponentImpl
      implements AppContainerInjectorModule.AppContainerSubcomponent {
    /**
     * Providers declared here are registered only in this inner class's map. A screen listed
     * only here cannot be injected through the outer component's fields.
     */
    public Provider<AboutTraderFragmentInjectorModule.AboutTraderFragmentSubcomponent.Factory> aboutTraderFragmentSubcomponentFactoryProvider;

    public Provider<CalendarBannerFragmentModule.CalendarBannerFragmentSubcomponent.CalendarBannerFragmentSubcomponentFactory> calendarBannerFragmentSubcomponentFactoryProvider;

    public Provider<CalendarEventBindingModule.CalendarEventFragmentSubcomponent.CalendarEventFragmentSubcomponentFactory> calendarEventFragmentSubcomponentFactoryProvider;

    public Provider<CalendarEventsModule.CalendarEventsSubcomponent.CalendarEventsSubcomponentFactory> calendarEventsFragmentSubcomponentFactoryProvider;

    public Provider<ChangePassCodeModule.ChangePassCodeComponent.ChangePassCodeComponentFactory> changePassCodeFragmentSubcomponentFactoryProvider;

    public Provider<ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent.Factory> confirmationFragmentSubcomponentFactoryProvider;

    /**
     * Same name as the outer congratsFragmentSubcomponentFactoryProvider but a different type.
     * Inside this class and its nested classes, the unqualified name means this field.
     * <p>
     * Shadows the outer congratsFragmentSubcomponentFactoryProvider, which has a different factory
     * type. Inside this class the unqualified name means this field; use AppComponentImpl.this for
     * the outer one.
     * <p>
     * Shadows the outer field of the same name. Inside this class an unqualified or
     * this-qualified reference reaches this provider, which is keyed to the investments
     * CongratsFragment, not the auth one.
     * <p>
     * The name matches the root's auth congrats field, but the type differs. This one is
     * registered under the fully qualified investments-package CongratsFragment class, so the
     * two entries get distinct keys.
     */
    public Provider<CongratsFragmentModule.CongratsSubcomponent.CongratsSubcomponentFactory> congratsFragmentSubcomponentFactoryProvider;

    public Provider<CongratsWithBenefitsFragmentInjectorModule.CongratsWithBenefitsFragmentSubcomponent.Factory> congratsWithBenefitsFragmentSubcomponentFactoryProvider;

    public Provider<DepositSuggestFragmentInjectorModule.DepositSuggestFragmentSubcomponent.Factory> depositSuggestFragmentSubcomponentFactoryProvider;

    public Provider<DetailsFragmentModule.DetailsFragmentSubcomponent.Builder> detailsFragmentSubcomponentFactoryProvider;

    public Provider<EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent.Factory> editAlertFragmentSubcomponentFactoryProvider;

    public Provider<HintDialogFragmentInjectorModule.HintDialogFragmentSubcomponent.Factory> hintDialogFragmentSubcomponentFactoryProvider;

    public Provider<InvestmentDetailsFragmentModule.InvestmentDetailsFragmentSubcomponent.Factory> investmentDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Shadows the outer class's inviteFriendsFragment factory provider name with the container
     * variant. The same qualification rule applies.
     */
    public Provider<InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory> inviteFriendsFragmentSubcomponentFactoryProvider;

    public Provider<PaymentsFrameFragmentInjectorModule.PaymentsFrameFragmentSubcomponent.Factory> paymentsFrameFragmentSubcomponentFactoryProvider;

    public Provider<PaymentsListFragmentInjectorModule.PaymentsListFragmentSubcomponent.Factory> paymentsListFragmentSubcomponentFactoryProvider;

    public Provider<PdfPaymentBindingModule.PdfPaymentSubcomponent.PdfPaymentSubcomponentFactory> pdfPaymentFragmentSubcomponentFactoryProvider;

    public Provider<PortfolioPaymentInjectorModule.PortfolioPaymentInjector.PortfolioPaymentInjectorFactory> portfolioPaymentFragmentSubcomponentFactoryProvider;

    public Provider<PortfolioTabsFragmentModule.PortfolioTabsFragmentInjector.PortfolioTabsFragmentSubcomponentFactory> portfolioTabsFragmentSubcomponentFactoryProvider;

    public Provider<ProfitFragmentInjectorModule.ProfitFragmentSubcomponent.ProfitFragmentSubcomponentFactory> profitFragmentSubcomponentFactoryProvider;

    public Provider<PropertiesFragmentInjectorModule.PropertiesFragmentSubcomponent.Factory> propertiesFragmentSubcomponentFactoryProvider;

    public Provider<QrCodeFragmentInjectorModule.QrCodeFragmentSubcomponent.Factory> qrCodeFragmentSubcomponentFactoryProvider;

    public Provider<RateUsFeedbackModule.RateUsFeedbackSubcomponent.RateUsFeedbackSubcomponentFactory> rateUsFeedbackFragmentSubcomponentFactoryProvider;

    public Provider<RateUsTrickyDialogModule.RateUsTrickyDialogSubcomponent.RateUsTrickyDialogSubcomponentBuilder> rateUsTrickyDialogFragmentSubcomponentFactoryProvider;

    public Provider<RefundsFragmentInjectorModule.RefundsFragmentSubcomponent.Factory> refundsFragmentSubcomponentFactoryProvider;
    public Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.SubcomponentFactory> settingsFragmentSubcomponentFactoryProvider;

    public Provider<SlTpEditBindingModule.SlTpEditSubcomponent.SlTpEditSubcomponentFactory> slTpEditFragmentSubcomponentFactoryProvider;

    public Provider<SlTpFragmentModule.SlTpFragmentSubcomponent.SlTpFragmentSubcomponentFactory> slTpFragmentSubcomponentFactoryProvider;

    public Provider<StopInvestmentFragmentInjectorModule.StopInvestmentFragmentSubcomponent.Factory> stopInvestmentFragmentSubcomponentFactoryProvider;

    public Provider<StoryInjectorModule.StoryFragmentSubcomponent.StoryFragmentSubcomponentFactory> storyFragmentSubcomponentFactoryProvider;

    public Provider<StrategiesFragmentInjectorModule.StrategiesFragmentSubcomponent.Factory> strategiesFragmentSubcomponentFactoryProvider;

    public Provider<StrategyDetailFragmentModule.StrategyDetailFragmentSubcomponent.Factory> strategyDetailFragmentSubcomponentFactoryProvider;

    public Provider<SuggestedStrategiesModule.SuggestedStrategiesSubcomponent.SubcomponentBuilder> suggestedStrategiesFragmentSubcomponentFactoryProvider;

    public Provider<TraderStrategiesFragmentInjectorModule.TraderStrategiesFragmentSubcomponent.Factory> traderStrategiesFragmentSubcomponentFactoryProvider;

    public Provider<AndroidInjectorModule.TraderStrategiesSubcomponent.TraderStrategiesSubcomponentFactory> traderStrategiesWidgetFragmentSubcomponentFactoryProvider;

    public Provider<VerificationFragmentModule.VerificationFragmentSubcomponent.Builder> verificationFragmentSubcomponentFactoryProvider;

    public Provider<WalletFragmentModule.WalletFragmentInjector.WalletFragmentInjectorFactory> walletFragmentSubcomponentFactoryProvider;

    public Provider<WebPaymentFragmentInjectorModule.WebPaymentFragmentSubcomponent.Factory> webPaymentFragmentSubcomponentFactoryProvider;

    /**
     * Per-fragment graph for RefundsFragment. Its provider fields are assigned once, in the
     * constructor through initialize(), before inject() can be reached.
     */
    public final class RefundsFragmentSubcomponentImpl
        implements RefundsFragmentInjectorModule.RefundsFragmentSubcomponent {
      public Provider<RefundsFragment> arg0Provider;

      public Provider<RefundsData> provideDataProvider;

      public Provider<RefundsViewModel> viewModelProvider;

      /**
       * Builds a new map on each call. Each injection therefore gets a fresh map and a fresh
       * factory that point at the same providers.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // The expected size of 18 is the 17 shared root entries plus the one Refunds entry.
        // Guava's builder rejects duplicate keys at build(), so a screen entry must not reuse a
        // shared class key. Guava also rejects null values, so viewModelProvider must already be
        // assigned.
        return ImmutableMap
            .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(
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
            .put(PartnershipViewModel.class,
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
        this.arg0Provider = InstanceFactory.create(arg);
        // The data provider must exist before the view model provider is built, since it is the
        // view model factory's last argument.
        this.provideDataProvider =
            DoubleCheck.provider(
                RefundsModule_ProvideDataFactory.create(
                    refundsModule, arg0Provider));
        // The raw Provider casts in the map mean a wrong class-to-provider pairing would not fail
        // at compile time. The provider built here must stay registered under
        // RefundsViewModel.class.
        this.viewModelProvider =
            DoubleCheck.provider(
                RefundsModule_ViewModelFactory.create(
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
        FragmentViewModelInjector.injectViewModelFactory(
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
        implements RefundsFragmentInjectorModule.RefundsFragmentSubcomponent.Factory {
      public RefundsFragmentSubcomponentBuilderImpl() {}

      @Override
      public RefundsFragmentInjectorModule.RefundsFragmentSubcomponent create(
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
        implements PropertiesFragmentInjectorModule.PropertiesFragmentSubcomponent {
      public Provider<PropertiesFragment> arg0Provider;

      public Provider<PropertiesData> provideDataProvider;

      public Provider<PaymentViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus PaymentViewModel. The same
       * no-duplicate-key and no-null-value rules from Guava apply.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(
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
            .put(PartnershipViewModel.class,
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
        this.arg0Provider = InstanceFactory.create(arg);
        this.provideDataProvider =
            PropertiesModule_ProvideDataFactory.create(propertiesModule, arg0Provider);
        // Takes the features repository in addition to the dependencies Refunds uses. The data
        // provider above must already be set, because it is the last argument.
        this.viewModelProvider =
            PropertiesModule_ViewModelFactory.create(
                propertiesModule,
                    AppComponentImpl.this.appStateProvider,
                    AppComponentImpl.this.providePaymentsRepositoryProvider,
                    AppComponentImpl.this.provideUserRepositoryProvider,
                    AppComponentImpl.this.provideBalanceRepositoryProvider,
                    AppComponentImpl.this.provideFeaturesRepositoryProvider,
                    (Provider) AppComponentImpl.this.provideMainRouterProvider,
                    provideDataProvider);
      }

      @CanIgnoreReturnValue
      private PropertiesFragment injectPropertiesFragment(PropertiesFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(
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
        implements PropertiesFragmentInjectorModule.PropertiesFragmentSubcomponent.Factory {
      public PropertiesFragmentSubcomponentBuilderImpl() {}

      @Override
      public PropertiesFragmentInjectorModule.PropertiesFragmentSubcomponent create(PropertiesFragment fragment) {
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
        implements PaymentsListFragmentInjectorModule.PaymentsListFragmentSubcomponent {
      public Provider<PaymentsListFragment> arg0Provider;

      public Provider<PaymentsListData> provideDataProvider;

      public Provider<PaymentsListViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus PaymentsListViewModel.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(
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
            .put(PartnershipViewModel.class,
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

        this.arg0Provider = InstanceFactory.create(arg);
        this.provideDataProvider =
            DoubleCheck.provider(
                PaymentsListModule_ProvideDataFactory.create(
                    paymentsListModule, arg0Provider));
        // One of the inputs is the root's KycPermissionsViewModel provider, viewModelProvider6.
        // That same provider is also registered in the map under KycPermissionsViewModel.class.
        this.viewModelProvider =
            DoubleCheck.provider(
                PaymentsListViewModel_Factory.create(
                    paymentsListModule,
                    AppComponentImpl.this.appStateProvider,
                        AppComponentImpl.this.providePaymentsRepositoryProvider,
                        (Provider) AppComponentImpl.this.provideUserRepositoryProvider,
                        AppComponentImpl.this.provideBalanceRepositoryProvider,
                        AppComponentImpl.this.viewModelProvider6,
                        (Provider) AppComponentImpl.this.provideMainRouterProvider,
                        provideDataProvider));
      }

      @CanIgnoreReturnValue
      private PaymentsListFragment injectPaymentsListFragment(PaymentsListFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        PaymentsListFragmentMembersInjector.injectChat(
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
        implements PaymentsListFragmentInjectorModule.PaymentsListFragmentSubcomponent.Factory {
      public PaymentsListFragmentSubcomponentBuilderImpl() {}

      @Override
      public PaymentsListFragmentInjectorModule.PaymentsListFragmentSubcomponent create(PaymentsListFragment fragment) {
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
        implements ChangePassCodeModule.ChangePassCodeComponent {
      public Provider<ChangePassCodeViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus ChangePassCodeViewModel.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(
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
            .put(PartnershipViewModel.class,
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
          final ChangePassCodeViewModelModule viewModelModule, final ChangePassCodeFragment arg) {

        // The view model depends only on root providers, including vibrationUtilsProvider. Those
        // root fields must be assigned before this subcomponent is created.
        this.viewModelProvider =
            ChangePassCodeViewModelModule_ViewModelFactory.create(
                viewModelModule,
                    AppComponentImpl.this.appStateProvider,
                    AppComponentImpl.this.provideRepoProvider,
                    AppComponentImpl.this.vibrationUtilsProvider,
                    (Provider) AppComponentImpl.this.provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private ChangePassCodeFragment injectChangePassCodeFragment(ChangePassCodeFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        return instance;
      }

      public ChangePassCodeComponentImpl(
          ChangePassCodeViewModelModule viewModelModule, ChangePassCodeFragment arg) {

        initialize(viewModelModule, arg);
      }

      @Override
      public void inject(ChangePassCodeFragment arg) {
        injectChangePassCodeFragment(arg);
      }
    }

    public final class ChangePassCodeComponentFactoryImpl
        implements ChangePassCodeModule.ChangePassCodeComponent.ChangePassCodeComponentFactory {
      public ChangePassCodeComponentFactoryImpl() {}

      @Override
      public ChangePassCodeModule.ChangePassCodeComponent create(
          ChangePassCodeFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // A fresh ChangePassCodeViewModelModule is created for each subcomponent.
        return new ChangePassCodeComponentImpl(
            new ChangePassCodeViewModelModule(),
            fragment);
      }
    }

    /**
     * SettingsFragment graph. Its one per-screen binding is ScreenViewModel, created through
     * ViewModelProviderModule.
     */
    public final class SettingsFragmentSubcomponentImpl
        implements SettingsFragmentModule.SettingsFragmentSubcomponent {
      public Provider<ScreenViewModel> viewModelProvider;

      /**
       * The expected size is 18: the 17 shared entries plus ScreenViewModel.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap
            .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(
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
            .put(PartnershipViewModel.class,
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
            ViewModelProviderModule_ViewModelFactory.create(
                viewModelProviderModule,
                    AppComponentImpl.this.appStateProvider,
                    AppComponentImpl.this.provideRepoProvider,
                    AppComponentImpl.this.provideUserRepositoryProvider,
                    AppComponentImpl.this.provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(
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
        implements SettingsFragmentModule.SettingsFragmentSubcomponent.SubcomponentFactory {
      public SettingsFragmentSubcomponentBuilderImpl() {}

      @Override
      public SettingsFragmentModule.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // A fresh ViewModelProviderModule is created for each subcomponent.
        return new SettingsFragmentSubcomponentImpl(new ViewModelProviderModule(), fragment);
      }
    }

    @SuppressWarnings("unused")
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // Same shape as in the activity subcomponent: a new injector per call and an empty
      // string-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

        // Maps each injectable screen class to the provider of its injector factory.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The map is rebuilt on every call and reads each provider field at that moment, so
            // every field it names must already be assigned. Guava's ImmutableMap rejects null
            // values with a NullPointerException, so one unset provider breaks the whole lookup
            // rather than just its own screen.
            return (Map) ImmutableMap.builderWithExpectedSize(71).put(AppContainer.class, AppComponentImpl.this.appContainerSubcomponentFactoryProvider).put(InviteFriendsActivity.class, AppComponentImpl.this.inviteFriendsActivitySubcomponentFactoryProvider).put(InternetConnectionFragment.class, AppComponentImpl.this.internetConnectionFragmentSubcomponentFactoryProvider).put(OnBoardingFragment.class, AppComponentImpl.this.onBoardingFragmentSubcomponentFactoryProvider).put(FiltersFragment.class, AppComponentImpl.this.filtersFragmentSubcomponentFactoryProvider).put(KycFragment.class, AppComponentImpl.this.kycFragmentSubcomponentFactoryProvider).put(KycStatusFragment.class, AppComponentImpl.this.kycStatusFragmentSubcomponentFactoryProvider).put(KycDetailsFragment.class, AppComponentImpl.this.kycDetailsFragmentSubcomponentFactoryProvider).put(KycNotificationFragment.class, AppComponentImpl.this.kycNotificationFragmentSubcomponentFactoryProvider).put(LoginActivity.class, AppComponentImpl.this.loginActivitySubcomponentFactoryProvider).put(LockActivity.class, AppComponentImpl.this.lockActivitySubcomponentFactoryProvider).put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, AppComponentImpl.this.registrationFragmentSubcomponentFactoryProvider).put(CountryPickerFragment.class, AppComponentImpl.this.countryPickerFragmentSubcomponentFactoryProvider).put(SignInWithAccountFragment.class, AppComponentImpl.this.signInWithAccountFragmentSubcomponentFactoryProvider).put(SetPassCodeFragment.class, AppComponentImpl.this.setPassCodeFragmentSubcomponentFactoryProvider).put(PinLockFragment.class, AppComponentImpl.this.pinLockFragmentSubcomponentFactoryProvider).put(SetFingerprintFragment.class, AppComponentImpl.this.setFingerprintFragmentSubcomponentFactoryProvider).put(FingerprintDialogFragment.class, AppComponentImpl.this.fingerprintDialogFragmentSubcomponentFactoryProvider).put(CongratsFragment.class, AppComponentImpl.this.congratsFragmentSubcomponentFactoryProvider).put(PersonalInfoFragment.class, AppComponentImpl.this.personalInfoFragmentSubcomponentFactoryProvider).put(BootScreenFragment.class, AppComponentImpl.this.bootScreenFragmentSubcomponentFactoryProvider).put(MainFragment.class, AppComponentImpl.this.mainFragmentSubcomponentFactoryProvider).put(AccountScreenFragment.class, AppComponentImpl.this.accountScreenFragmentSubcomponentFactoryProvider).put(ProgressDialogActivity.class, AppComponentImpl.this.progressDialogActivitySubcomponentFactoryProvider).put(InvestmentStartFragment.class, AppComponentImpl.this.investmentStartFragmentSubcomponentFactoryProvider).put(GetStartedFragment.class, AppComponentImpl.this.getStartedFragmentSubcomponentFactoryProvider).put(CategoriesFragment.class, AppComponentImpl.this.categoriesFragmentSubcomponentFactoryProvider).put(InstrumentsFragment.class, AppComponentImpl.this.instrumentsFragmentSubcomponentFactoryProvider).put(PortfolioFragment.class, AppComponentImpl.this.portfolioFragmentSubcomponentFactoryProvider).put(TransactionsFragment.class, AppComponentImpl.this.transactionsFragmentSubcomponentFactoryProvider).put(ActionStatusDetailsActivity.class, AppComponentImpl.this.actionStatusDetailsActivitySubcomponentFactoryProvider).put(ChatContainerActivity.class, AppComponentImpl.this.chatContainerActivitySubcomponentFactoryProvider).put(SettingsFragment.class, AppContainerSubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider).put(ChangePassCodeFragment.class, this.changePassCodeFragmentSubcomponentFactoryProvider).put(PaymentsListFragment.class, this.paymentsListFragmentSubcomponentFactoryProvider).put(PropertiesFragment.class, AppContainerSubcomponentImpl.this.propertiesFragmentSubcomponentFactoryProvider).put(RefundsFragment.class, AppContainerSubcomponentImpl.this.refundsFragmentSubcomponentFactoryProvider).put(VerificationFragment.class, AppContainerSubcomponentImpl.this.verificationFragmentSubcomponentFactoryProvider).put(WebPaymentFragment.class, AppContainerSubcomponentImpl.this.webPaymentFragmentSubcomponentFactoryProvider).put(QrCodeFragment.class, AppContainerSubcomponentImpl.this.qrCodeFragmentSubcomponentFactoryProvider).put(PdfPaymentFragment.class, this.pdfPaymentFragmentSubcomponentFactoryProvider).put(ConfirmationFragment.class, this.confirmationFragmentSubcomponentFactoryProvider).put(DetailsFragment.class, this.detailsFragmentSubcomponentFactoryProvider).put(DepositSuggestFragment.class, this.depositSuggestFragmentSubcomponentFactoryProvider).put(StrategyDetailFragment.class, AppContainerSubcomponentImpl.this.strategyDetailFragmentSubcomponentFactoryProvider).put(AboutTraderFragment.class, this.aboutTraderFragmentSubcomponentFactoryProvider).put(StrategiesFragment.class, AppContainerSubcomponentImpl.this.strategiesFragmentSubcomponentFactoryProvider).put(InvestmentDetailsFragment.class, this.investmentDetailsFragmentSubcomponentFactoryProvider).put(PortfolioTabsFragment.class, AppContainerSubcomponentImpl.this.portfolioTabsFragmentSubcomponentFactoryProvider).put(WalletFragment.class, AppContainerSubcomponentImpl.this.walletFragmentSubcomponentFactoryProvider).put(PortfolioPaymentFragment.class, this.portfolioPaymentFragmentSubcomponentFactoryProvider).put(StopInvestmentFragment.class, AppContainerSubcomponentImpl.this.stopInvestmentFragmentSubcomponentFactoryProvider).put(HintDialogFragment.class, this.hintDialogFragmentSubcomponentFactoryProvider).put(RateUsTrickyDialogFragment.class, AppContainerSubcomponentImpl.this.rateUsTrickyDialogFragmentSubcomponentFactoryProvider).put(RateUsFeedbackFragment.class, AppContainerSubcomponentImpl.this.rateUsFeedbackFragmentSubcomponentFactoryProvider).put(CalendarEventsFragment.class, this.calendarEventsFragmentSubcomponentFactoryProvider).put(CalendarEventFragment.class, this.calendarEventFragmentSubcomponentFactoryProvider).put(CalendarBannerFragment.class, this.calendarBannerFragmentSubcomponentFactoryProvider).put(InviteFriendsFragment.class, this.inviteFriendsFragmentSubcomponentFactoryProvider).put(TraderStrategiesFragment.class, AppContainerSubcomponentImpl.this.traderStrategiesFragmentSubcomponentFactoryProvider).put(TraderStrategiesWidgetFragment.class, AppContainerSubcomponentImpl.this.traderStrategiesWidgetFragmentSubcomponentFactoryProvider).put(EditAlertFragment.class, this.editAlertFragmentSubcomponentFactoryProvider).put(SlTpFragment.class, AppContainerSubcomponentImpl.this.slTpFragmentSubcomponentFactoryProvider).put(SlTpEditFragment.class, AppContainerSubcomponentImpl.this.slTpEditFragmentSubcomponentFactoryProvider).put(ProfitFragment.class, AppContainerSubcomponentImpl.this.profitFragmentSubcomponentFactoryProvider).put(SuggestedStrategiesFragment.class, AppContainerSubcomponentImpl.this.suggestedStrategiesFragmentSubcomponentFactoryProvider).put(StoryFragment.class, AppContainerSubcomponentImpl.this.storyFragmentSubcomponentFactoryProvider).put(PaymentsFrameFragment.class, this.paymentsFrameFragmentSubcomponentFactoryProvider).put(CongratsWithBenefitsFragment.class, this.congratsWithBenefitsFragmentSubcomponentFactoryProvider).put(com.miralio.investments.presentation.auth.congrats.CongratsFragment.class, this.congratsFragmentSubcomponentFactoryProvider).build();
        }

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
    private void initialize(final AppContainer arg0) {this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.SubcomponentFactory>() {
      @Override
      public SettingsFragmentModule.SettingsFragmentSubcomponent.SubcomponentFactory get() {
        return new SettingsFragmentSubcomponentBuilderImpl();
      }};
    this.changePassCodeFragmentSubcomponentFactoryProvider = new Provider<ChangePassCodeModule.ChangePassCodeComponent.ChangePassCodeComponentFactory>() {
      @Override
      public ChangePassCodeModule.ChangePassCodeComponent.ChangePassCodeComponentFactory get() {
        return new ChangePassCodeComponentFactoryImpl();
      }};
    this.paymentsListFragmentSubcomponentFactoryProvider = new Provider<PaymentsListFragmentInjectorModule.PaymentsListFragmentSubcomponent.Factory>() {
      @Override
      public PaymentsListFragmentInjectorModule.PaymentsListFragmentSubcomponent.Factory get() {
        return new PaymentsListFragmentSubcomponentBuilderImpl();
      }};
    this.propertiesFragmentSubcomponentFactoryProvider = new Provider<PropertiesFragmentInjectorModule.PropertiesFragmentSubcomponent.Factory>() {
      @Override
      public PropertiesFragmentInjectorModule.PropertiesFragmentSubcomponent.Factory get() {
        return new PropertiesFragmentSubcomponentBuilderImpl();
      }};
    this.refundsFragmentSubcomponentFactoryProvider = new Provider<RefundsFragmentInjectorModule.RefundsFragmentSubcomponent.Factory>() {
      @Override
      public RefundsFragmentInjectorModule.RefundsFragmentSubcomponent.Factory get() {
        return new RefundsFragmentSubcomponentBuilderImpl();
      }};
    this.verificationFragmentSubcomponentFactoryProvider = new Provider<VerificationFragmentModule.VerificationFragmentSubcomponent.Builder>() {
      @Override
      public VerificationFragmentModule.VerificationFragmentSubcomponent.Builder get() {
        return new PaymentsSubcomponentImpl().new VerificationFragmentSubcomponentBuilder();
      }};
    this.webPaymentFragmentSubcomponentFactoryProvider = new Provider<WebPaymentFragmentInjectorModule.WebPaymentFragmentSubcomponent.Factory>() {
      @Override
      public WebPaymentFragmentInjectorModule.WebPaymentFragmentSubcomponent.Factory get() {
        return new PaymentsSubcomponentImpl().new WebPaymentFragmentSubcomponentBuilder();
      }};
    this.qrCodeFragmentSubcomponentFactoryProvider = new Provider<QrCodeFragmentInjectorModule.QrCodeFragmentSubcomponent.Factory>() {
      @Override
      public QrCodeFragmentInjectorModule.QrCodeFragmentSubcomponent.Factory get() {
        return new PaymentsSubcomponentImpl().new QrCodeFragmentSubcomponentBuilder();
      }};
    this.pdfPaymentFragmentSubcomponentFactoryProvider = new Provider<PdfPaymentBindingModule.PdfPaymentSubcomponent.PdfPaymentSubcomponentFactory>() {
      @Override
      public PdfPaymentBindingModule.PdfPaymentSubcomponent.PdfPaymentSubcomponentFactory get() {
        return new PaymentsSubcomponentImpl().new PdfPaymentFragmentSubcomponentBuilder();
      }};
    this.confirmationFragmentSubcomponentFactoryProvider = new Provider<ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent.Factory get() {
        return new PaymentsSubcomponentImpl().new ConfirmationFragmentSubcomponentBuilder();
      }};
    this.detailsFragmentSubcomponentFactoryProvider = new Provider<DetailsFragmentModule.DetailsFragmentSubcomponent.Builder>() {
      @Override
      public DetailsFragmentModule.DetailsFragmentSubcomponent.Builder get() {
        return new PaymentsSubcomponentImpl().new DetailsFragmentSubcomponentBuilder();
      }};
    this.depositSuggestFragmentSubcomponentFactoryProvider = new Provider<DepositSuggestFragmentInjectorModule.DepositSuggestFragmentSubcomponent.Factory>() {
      @Override
      public DepositSuggestFragmentInjectorModule.DepositSuggestFragmentSubcomponent.Factory get() {
        return new DepositSuggestComponentFactory();
      }};
    this.strategyDetailFragmentSubcomponentFactoryProvider = new Provider<StrategyDetailFragmentModule.StrategyDetailFragmentSubcomponent.Factory>() {
      @Override
      public StrategyDetailFragmentModule.StrategyDetailFragmentSubcomponent.Factory get() {
        return new StrategyDetailComponentFactory();
      }};
    this.aboutTraderFragmentSubcomponentFactoryProvider = new Provider<AboutTraderFragmentInjectorModule.AboutTraderFragmentSubcomponent.Factory>() {
      @Override
      public AboutTraderFragmentInjectorModule.AboutTraderFragmentSubcomponent.Factory get() {
        return new MainSubcomponentImpl().new AboutTraderFragmentSubcomponentFactory();
      }};
    this.strategiesFragmentSubcomponentFactoryProvider = new Provider<StrategiesFragmentInjectorModule.StrategiesFragmentSubcomponent.Factory>() {
      @Override
      public StrategiesFragmentInjectorModule.StrategiesFragmentSubcomponent.Factory get() {
        return new MainSubcomponentImpl().new StrategiesFragmentSubcomponentFactory();
      }};
    this.investmentDetailsFragmentSubcomponentFactoryProvider = new Provider<InvestmentDetailsFragmentModule.InvestmentDetailsFragmentSubcomponent.Factory>() {
      @Override
      public InvestmentDetailsFragmentModule.InvestmentDetailsFragmentSubcomponent.Factory get() {
        MainSubcomponentImpl main = new MainSubcomponentImpl();
        main.appContainer = AppContainerSubcomponentImpl.this;
        return main.new InvestmentDetailsFragmentSubcomponentFactory();
      }};
    this.portfolioTabsFragmentSubcomponentFactoryProvider = new Provider<PortfolioTabsFragmentModule.PortfolioTabsFragmentInjector.PortfolioTabsFragmentSubcomponentFactory>() {
      @Override
      public PortfolioTabsFragmentModule.PortfolioTabsFragmentInjector.PortfolioTabsFragmentSubcomponentFactory get() {
        return new PortfolioTabsFragmentFactory();
      }};
    this.walletFragmentSubcomponentFactoryProvider = new Provider<WalletFragmentModule.WalletFragmentInjector.WalletFragmentInjectorFactory>() {
      @Override
      public WalletFragmentModule.WalletFragmentInjector.WalletFragmentInjectorFactory get() {
        return new WalletFragmentFactory();
      }};
    this.portfolioPaymentFragmentSubcomponentFactoryProvider = new Provider<PortfolioPaymentInjectorModule.PortfolioPaymentInjector.PortfolioPaymentInjectorFactory>() {
      @Override
      public PortfolioPaymentInjectorModule.PortfolioPaymentInjector.PortfolioPaymentInjectorFactory get() {
        return new PortfolioPaymentFragmentFactory();
      }};
    this.stopInvestmentFragmentSubcomponentFactoryProvider = new Provider<StopInvestmentFragmentInjectorModule.StopInvestmentFragmentSubcomponent.Factory>() {
      @Override
      public StopInvestmentFragmentInjectorModule.StopInvestmentFragmentSubcomponent.Factory get() {
        return new StopInvestmentFragmentFactory();
      }};
    this.hintDialogFragmentSubcomponentFactoryProvider = new Provider<HintDialogFragmentInjectorModule.HintDialogFragmentSubcomponent.Factory>() {
      @Override
      public HintDialogFragmentInjectorModule.HintDialogFragmentSubcomponent.Factory get() {
        return new HintDialogFragmentFactory();
      }};
    this.rateUsTrickyDialogFragmentSubcomponentFactoryProvider = new Provider<RateUsTrickyDialogModule.RateUsTrickyDialogSubcomponent.RateUsTrickyDialogSubcomponentBuilder>() {
      @Override
      public RateUsTrickyDialogModule.RateUsTrickyDialogSubcomponent.RateUsTrickyDialogSubcomponentBuilder get() {
        return new RateUsTrickyDialogFragmentFactory();
      }};
    this.rateUsFeedbackFragmentSubcomponentFactoryProvider = new Provider<RateUsFeedbackModule.RateUsFeedbackSubcomponent.RateUsFeedbackSubcomponentFactory>() {
      @Override
      public RateUsFeedbackModule.RateUsFeedbackSubcomponent.RateUsFeedbackSubcomponentFactory get() {
        return new RateUsFeedbackFragmentFactory();
      }};
    this.calendarEventsFragmentSubcomponentFactoryProvider = new Provider<CalendarEventsModule.CalendarEventsSubcomponent.CalendarEventsSubcomponentFactory>() {
      @Override
      public CalendarEventsModule.CalendarEventsSubcomponent.CalendarEventsSubcomponentFactory get() {
        return new CalendarEventsFactoryBuilder();
      }};
    this.calendarEventFragmentSubcomponentFactoryProvider = new Provider<CalendarEventBindingModule.CalendarEventFragmentSubcomponent.CalendarEventFragmentSubcomponentFactory>() {
      @Override
      public CalendarEventBindingModule.CalendarEventFragmentSubcomponent.CalendarEventFragmentSubcomponentFactory get() {
        return new CalendarEventFactoryBuilder();
      }};
    this.calendarBannerFragmentSubcomponentFactoryProvider = new Provider<CalendarBannerFragmentModule.CalendarBannerFragmentSubcomponent.CalendarBannerFragmentSubcomponentFactory>() {
      @Override
      public CalendarBannerFragmentModule.CalendarBannerFragmentSubcomponent.CalendarBannerFragmentSubcomponentFactory get() {
        return new CalendarBannerFactoryBuilder();
      }};
    this.inviteFriendsFragmentSubcomponentFactoryProvider = new Provider<InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory>() {
      @Override
      public InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory get() {
        return new InviteFriendsFactoryBuilder();
      }};
    this.traderStrategiesFragmentSubcomponentFactoryProvider = new Provider<TraderStrategiesFragmentInjectorModule.TraderStrategiesFragmentSubcomponent.Factory>() {
      @Override
      public TraderStrategiesFragmentInjectorModule.TraderStrategiesFragmentSubcomponent.Factory get() {
        return new TraderStrategiesFactoryBuilder();
      }};
    this.traderStrategiesWidgetFragmentSubcomponentFactoryProvider = new Provider<AndroidInjectorModule.TraderStrategiesSubcomponent.TraderStrategiesSubcomponentFactory>() {
      @Override
      public AndroidInjectorModule.TraderStrategiesSubcomponent.TraderStrategiesSubcomponentFactory get() {
        return new TraderStrategiesWidgetFactoryBuilder();
      }};
    this.editAlertFragmentSubcomponentFactoryProvider = new Provider<EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent.Factory>() {
      @Override
      public EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent.Factory get() {
        return new EditAlertSubcomponentBuilder();
      }};
    this.slTpFragmentSubcomponentFactoryProvider = new Provider<SlTpFragmentModule.SlTpFragmentSubcomponent.SlTpFragmentSubcomponentFactory>() {
      @Override
      public SlTpFragmentModule.SlTpFragmentSubcomponent.SlTpFragmentSubcomponentFactory get() {
        return new SlTpSubcomponentBuilder();
      }};
    this.slTpEditFragmentSubcomponentFactoryProvider = new Provider<SlTpEditBindingModule.SlTpEditSubcomponent.SlTpEditSubcomponentFactory>() {
      @Override
      public SlTpEditBindingModule.SlTpEditSubcomponent.SlTpEditSubcomponentFactory get() {
        return new SlTpEditSubcomponentBuilder();
      }};
    this.profitFragmentSubcomponentFactoryProvider = new Provider<ProfitFragmentInjectorModule.ProfitFragmentSubcomponent.ProfitFragmentSubcomponentFactory>() {
      @Override
      public ProfitFragmentInjectorModule.ProfitFragmentSubcomponent.ProfitFragmentSubcomponentFactory get() {
        return new ProfitSubcomponentBuilder();
      }};
    this.suggestedStrategiesFragmentSubcomponentFactoryProvider = new Provider<SuggestedStrategiesModule.SuggestedStrategiesSubcomponent.SubcomponentBuilder>() {
      @Override
      public SuggestedStrategiesModule.SuggestedStrategiesSubcomponent.SubcomponentBuilder get() {
        return new SuggestedStrategiesSubcomponentBuilder();
      }};
    this.storyFragmentSubcomponentFactoryProvider = new Provider<StoryInjectorModule.StoryFragmentSubcomponent.StoryFragmentSubcomponentFactory>() {
      @Override
      public StoryInjectorModule.StoryFragmentSubcomponent.StoryFragmentSubcomponentFactory get() {
        return new StoryFragmentSubcomponentBuilder();
      }};
    this.paymentsFrameFragmentSubcomponentFactoryProvider = new Provider<PaymentsFrameFragmentInjectorModule.PaymentsFrameFragmentSubcomponent.Factory>() {
      @Override
      public PaymentsFrameFragmentInjectorModule.PaymentsFrameFragmentSubcomponent.Factory get() {
        return new PaymentsFrameFragmentSubcomponentImplFactory();
      }};
    this.congratsWithBenefitsFragmentSubcomponentFactoryProvider = new Provider<CongratsWithBenefitsFragmentInjectorModule.CongratsWithBenefitsFragmentSubcomponent.Factory>() {
      @Override
      public CongratsWithBenefitsFragmentInjectorModule.CongratsWithBenefitsFragmentSubcomponent.Factory get() {
        return new CongratsWithBenefitsFragmentSubcomponentImplFactory();
      }};
    this.congratsFragmentSubcomponentFactoryProvider = new Provider<CongratsFragmentModule.CongratsSubcomponent.CongratsSubcomponentFactory>() {
      @Override
      public CongratsFragmentModule.CongratsSubcomponent.CongratsSubcomponentFactory get() {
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
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      BaseSherpaFragment_MembersInjector.injectSherpa(instance, provideNavigationHolderProvider.get());
      AppContainerMembersInjector.injectMessagingManager(instance, messagingManagerProvider.get());
      AppContainerMembersInjector.injectAuthViewModel(instance, viewModelProvider7.get());
      return instance;
    }

    @Override
    public void inject(AppContainer arg0) {
      injectAppContainer(arg0);
    }

    public final class CongratsSubcomponentImplFactory implements CongratsFragmentModule.CongratsSubcomponent.CongratsSubcomponentFactory {
      public CongratsSubcomponentImplFactory() {}

      @Override
      public CongratsFragmentModule.CongratsSubcomponent create(com.miralio.investments.presentation.auth.congrats.CongratsFragment arg0) {
        // Each fragment gets a fresh AppLockViewModelModule, so two congrats fragments never share a
        // module instance. Null throws before anything is built.
        if (arg0 == null) {
          throw new NullPointerException();
        }
        return new CongratsSubcomponentImpl(new AppLockViewModelModule(), arg0);
      }
    }

    /**
     * Subcomponent for one CongratsFragment. Its view-model factory map is the shared outer set
     * plus AppLockViewModel.
     */
    public final class CongratsSubcomponentImpl implements CongratsFragmentModule.CongratsSubcomponent {
      public Provider<AppLockViewModel> viewModelProvider;

      public CongratsSubcomponentImpl(AppLockViewModelModule arg0, com.miralio.investments.presentation.auth.congrats.CongratsFragment arg1) {
        initialize(arg0, arg1);
      }

      /**
       * appStateProvider and provideMainRouterProvider come from the enclosing instances and are
       * read now, during construction, so they must already be assigned. A later reassignment is
       * not seen by this subcomponent.
       */
      private void initialize(final AppLockViewModelModule arg0, final com.miralio.investments.presentation.auth.congrats.CongratsFragment arg1) {this.viewModelProvider = AppLockViewModelModule_ViewModelFactory.create(arg0, appStateProvider, provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private com.miralio.investments.presentation.auth.congrats.CongratsFragment injectCongratsFragment(com.miralio.investments.presentation.auth.congrats.CongratsFragment instance) {
        // This getViewModelFactory is the subcomponent's own method, not the outer one. It yields
        // a factory whose map also holds AppLockViewModel, and a new map and factory are built on
        // every inject.
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(com.miralio.investments.presentation.auth.congrats.CongratsFragment arg0) {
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
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3).put(ConnectivityViewModel.class, (Provider) viewModelProvider2).put(DepositViewModel.class, (Provider) viewModelProvider4).put(FilterViewModel.class, (Provider) viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) viewModelProvider6).put(AuthViewModel.class, (Provider) viewModelProvider7).put(BootViewModel.class, (Provider) viewModelProvider8).put(PortfolioViewModel.class, (Provider) viewModelProvider9).put(StateViewModel.class, (Provider) viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11).put(AppViewModel.class, (Provider) viewModelProvider12).put(HomeViewModel.class, (Provider) viewModelProvider13).put(InvestmentsViewModel.class, (Provider) viewModelProvider14).put(TransactionsViewModel.class, (Provider) viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider).put(AppLockViewModel.class, (Provider) viewModelProvider).build();
      }

      /**
       * No caching: each call builds a new ImmutableMap and a new ViewModelFactory9, reading the
       * provider fields as they stand at that moment.
       */
      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }
    }

    public final class CongratsWithBenefitsFragmentSubcomponentImplFactory implements CongratsWithBenefitsFragmentInjectorModule.CongratsWithBenefitsFragmentSubcomponent.Factory {
      public CongratsWithBenefitsFragmentSubcomponentImplFactory() {}

      @Override
      public CongratsWithBenefitsFragmentInjectorModule.CongratsWithBenefitsFragmentSubcomponent create(CongratsWithBenefitsFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A fresh CongratsViewModelModule per fragment, created only after the null check passes.
        return new CongratsWithBenefitsFragmentSubcomponentImpl(new CongratsViewModelModule(), arg0);
      }
    }

    /**
     * Subcomponent for one CongratsWithBenefitsFragment. Its map is the shared outer set plus
     * CongratsViewModel.
     */
    public final class CongratsWithBenefitsFragmentSubcomponentImpl implements CongratsWithBenefitsFragmentInjectorModule.CongratsWithBenefitsFragmentSubcomponent {
      public Provider<CongratsViewModel> viewModelProvider;

      public CongratsWithBenefitsFragmentSubcomponentImpl(CongratsViewModelModule arg0, CongratsWithBenefitsFragment arg1) {
        initialize(arg0, arg1);
      }

      /**
       * As in CongratsSubcomponentImpl, the enclosing providers are read once at construction and
       * must already be set.
       */
      private void initialize(final CongratsViewModelModule arg0, final CongratsWithBenefitsFragment arg1) {this.viewModelProvider = CongratsViewModelModule_ViewModelFactory.create(arg0, appStateProvider, provideMainRouterProvider);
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
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3).put(ConnectivityViewModel.class, (Provider) viewModelProvider2).put(DepositViewModel.class, (Provider) viewModelProvider4).put(FilterViewModel.class, (Provider) viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) viewModelProvider6).put(AuthViewModel.class, (Provider) viewModelProvider7).put(BootViewModel.class, (Provider) viewModelProvider8).put(PortfolioViewModel.class, (Provider) viewModelProvider9).put(StateViewModel.class, (Provider) viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11).put(AppViewModel.class, (Provider) viewModelProvider12).put(HomeViewModel.class, (Provider) viewModelProvider13).put(InvestmentsViewModel.class, (Provider) viewModelProvider14).put(TransactionsViewModel.class, (Provider) viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider).put(CongratsViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }
    }

    public final class PaymentsFrameFragmentSubcomponentImplFactory implements PaymentsFrameFragmentInjectorModule.PaymentsFrameFragmentSubcomponent.Factory {
      public PaymentsFrameFragmentSubcomponentImplFactory() {}

      @Override
      public PaymentsFrameFragmentInjectorModule.PaymentsFrameFragmentSubcomponent create(PaymentsFrameFragment arg0) {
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
    public final class PaymentsFrameFragmentSubcomponentImpl implements PaymentsFrameFragmentInjectorModule.PaymentsFrameFragmentSubcomponent {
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
      private void initialize(final PaymentsFrameModule paymentsFrameModuleParam, final PaymentsFrameFragment arg0) {this.arg0Provider = InstanceFactory.create(arg0);
        this.provideTypeProvider = DoubleCheck.provider(PaymentsFrameModule_ProvideTypeFactory.create(paymentsFrameModuleParam, arg0Provider));
        // The module and the enclosing providers (provideMainRouterProvider, appStateProvider,
        // provideUserRepositoryProvider, provideAppContextProvider, provideDownloadManagerProvider)
        // are read once, here. Reassigning those fields later does not reach a subcomponent that
        // is already built. Unlike the view-model providers in the congrats subcomponents, this
        // one is wrapped in DoubleCheck.b.
        this.viewModelProvider = DoubleCheck.provider(PaymentsFrameModule_ViewModelFactory.create(paymentsFrameModuleParam, (Provider) provideMainRouterProvider, appStateProvider, provideTypeProvider, (Provider) provideUserRepositoryProvider, () -> { DeviceIdProvider ids = new DeviceIdProvider(); ids.setContext(provideAppContextProvider.get()); return ids; }, provideDownloadManagerProvider));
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
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) viewModelProvider3).put(ConnectivityViewModel.class, (Provider) viewModelProvider2).put(DepositViewModel.class, (Provider) viewModelProvider4).put(FilterViewModel.class, (Provider) viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) viewModelProvider6).put(AuthViewModel.class, (Provider) viewModelProvider7).put(BootViewModel.class, (Provider) viewModelProvider8).put(PortfolioViewModel.class, (Provider) viewModelProvider9).put(StateViewModel.class, (Provider) viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) viewModelProvider11).put(AppViewModel.class, (Provider) viewModelProvider12).put(HomeViewModel.class, (Provider) viewModelProvider13).put(InvestmentsViewModel.class, (Provider) viewModelProvider14).put(TransactionsViewModel.class, (Provider) viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider).put(PaymentFrameViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }
    }

        public final class StoryFragmentSubcomponentBuilder implements StoryInjectorModule.StoryFragmentSubcomponent.StoryFragmentSubcomponentFactory {
            @Override
            public StoryInjectorModule.StoryFragmentSubcomponent create(StoryFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new StoryModule is made per call, so the Story it provides lives only as long
                // as this subcomponent.
                return new StoryFragmentSubcomponentImpl(new StoryModule(), fragment);
            }
        }

        public final class SuggestedStrategiesSubcomponentBuilder implements SuggestedStrategiesModule.SuggestedStrategiesSubcomponent.SubcomponentBuilder {
            @Override
            public SuggestedStrategiesModule.SuggestedStrategiesSubcomponent create(SuggestedStrategiesFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new SuggestedStrategiesSubcomponentImpl(new SuggestedStrategiesViewModelModule(), fragment);
            }
        }

        public final class ProfitSubcomponentBuilder implements ProfitFragmentInjectorModule.ProfitFragmentSubcomponent.ProfitFragmentSubcomponentFactory {
            @Override
            public ProfitFragmentInjectorModule.ProfitFragmentSubcomponent create(ProfitFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new ProfitSubcomponentImpl(new ProfitModule(), fragment);
            }
        }

        public final class SlTpEditSubcomponentBuilder implements SlTpEditBindingModule.SlTpEditSubcomponent.SlTpEditSubcomponentFactory {
            @Override
            public SlTpEditBindingModule.SlTpEditSubcomponent create(SlTpEditFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new SlTpEditSubcomponentImpl(new SlTpEditModule(), fragment);
            }
        }

        public final class SlTpSubcomponentBuilder implements SlTpFragmentModule.SlTpFragmentSubcomponent.SlTpFragmentSubcomponentFactory {
            @Override
            public SlTpFragmentModule.SlTpFragmentSubcomponent create(SlTpFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new SlTpSubcomponentImpl(new SlTpModule(), fragment);
            }
        }

        public final class EditAlertSubcomponentBuilder implements EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent.Factory {
            @Override
            public EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent create(EditAlertFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new EditAlertSubcomponentImpl(new EditAlertProvider(), fragment);
            }
        }

        /**
         * Subcomponent for one StoryFragment. It owns the Story and the view model for that
         * fragment.
         */
        public final class StoryFragmentSubcomponentImpl implements StoryInjectorModule.StoryFragmentSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private StoryFragment injectStoryFragment(StoryFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Builds a new immutable map on every call. The expected size of 18 is the 17
                // app-wide entries plus this screen's one, and it is only a sizing hint. Guava
                // rejects duplicate keys at build(), so a screen view model class already in the
                // app-wide list would throw IllegalArgumentException here. The raw Map cast is
                // unchecked, so each provider must yield a BaseViewModel subtype. The last,
                // unqualified viewModelProvider is this subcomponent's own StoryViewModel field,
                // which shadows the outer AppsFlyer one.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(StoryViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                // A new factory is made on each injection. The providers inside it are shared, so
                // the view models it hands out are still the cached ones.
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Used in the map above but assigned only in initialize. The constructor runs
             * initialize, so the field is set before inject can be called.
             */
            public Provider<StoryViewModel> viewModelProvider;

            public Provider<StoryFragment> arg0Provider;

            public Provider<Story> provideStoryProvider;

            /**
             * Order matters here. Each create call captures the provider objects as they are at
             * that moment. So arg0Provider must be assigned before the Story factory is built, and
             * provideStoryProvider before the view model factory. Swapping the lines would hand a
             * null provider in.
             */
            private void initialize(final StoryModule storyModuleParam, final StoryFragment fragment) {
                // Wraps the fragment, already null-checked by the factory, so that the module
                // reads it only when the Story is first requested.
                this.arg0Provider = InstanceFactory.create(fragment);
                // DoubleCheck keeps the first result, so the Story is derived from the fragment
                // only once per subcomponent.
                this.provideStoryProvider = DoubleCheck.provider(StoryFactory.create(storyModuleParam, arg0Provider));
                // Also cached, so every lookup through this screen's map returns the same
                // StoryViewModel.
                this.viewModelProvider = DoubleCheck.provider(StoryModule_ViewModelFactory.create(storyModuleParam, provideStoryProvider, provideMainRouterProvider, appStateProvider, provideStoryRepositoryProvider));
            }

            public StoryFragmentSubcomponentImpl(StoryModule storyModuleParam, StoryFragment fragment) {
                this.initialize(storyModuleParam, fragment);
            }

            @Override
            public void inject(StoryFragment fragment) {
                injectStoryFragment(fragment);
            }
        }

        public final class SuggestedStrategiesSubcomponentImpl implements SuggestedStrategiesModule.SuggestedStrategiesSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private SuggestedStrategiesFragment injectSuggestedStrategiesFragment(SuggestedStrategiesFragment instance) {
                // Bottom-sheet screens receive the factory through BottomSheetMembersInjector
                // rather than FragmentViewModelInjector.
                BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries as the story map, with
                // SuggestedStrategiesViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(SuggestedStrategiesViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<Investment> provideInvestmentProvider;

            public Provider<SuggestedStrategiesViewModel> viewModelProvider;

            private void initialize(final SuggestedStrategiesViewModelModule suggestedStrategiesModuleParam, final SuggestedStrategiesFragment fragment) {
                // The investment comes from the module alone, and the fragment argument is not
                // used.
                this.provideInvestmentProvider = DoubleCheck.provider(SuggestedStrategiesViewModelModule_ProvideInvestmentFactory.create(suggestedStrategiesModuleParam));
                // The only screen-specific input is the cached investment. All other inputs are
                // app-wide providers.
                this.viewModelProvider = DoubleCheck.provider(SuggestedStrategiesViewModelModule_ViewModelFactory.create(suggestedStrategiesModuleParam, faqProvider, appStateProvider, provideInvestmentProvider, provideUserRepositoryProvider, provideStrategyRepositoryProvider, provideMainRouterProvider));
            }

            public SuggestedStrategiesSubcomponentImpl(SuggestedStrategiesViewModelModule suggestedStrategiesModuleParam, SuggestedStrategiesFragment fragment) {
                this.initialize(suggestedStrategiesModuleParam, fragment);
            }

            @Override
            public void inject(SuggestedStrategiesFragment fragment) {
                injectSuggestedStrategiesFragment(fragment);
            }
        }

        public final class ProfitSubcomponentImpl implements ProfitFragmentInjectorModule.ProfitFragmentSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private ProfitFragment injectProfitFragment(ProfitFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with FixedProfitViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(FixedProfitViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<FixedProfitViewModel> viewModelProvider;

            private void initialize(final ProfitModule profitModuleParam, final ProfitFragment fragment) {
                // Built only from the module and app-wide providers, with no fragment-derived
                // input.
                this.viewModelProvider = DoubleCheck.provider(ProfitModule_ViewModelFactory.create(profitModuleParam, faqProvider, appStateProvider, provideInvestmentRepositoryProvider, provideMainRouterProvider));
            }

            public ProfitSubcomponentImpl(ProfitModule profitModuleParam, ProfitFragment fragment) {
                this.initialize(profitModuleParam, fragment);
            }

            @Override
            public void inject(ProfitFragment fragment) {
                injectProfitFragment(fragment);
            }
        }

        public final class SlTpEditSubcomponentImpl implements SlTpEditBindingModule.SlTpEditSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private SlTpEditFragment injectSlTpEditFragment(SlTpEditFragment instance) {
                BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with LimitEditViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(LimitEditViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<Investment> provideInvestmentProvider;

            public Provider<SlTpEditFragment> arg0Provider;

            public Provider<ProtectionLevel.Limit> provideLimitProvider;

            public Provider<LimitEditViewModel> viewModelProvider;

            /**
             * The investment comes from the module alone, while the limit is read from the
             * fragment. The limit factory captures arg0Provider, so the fragment wrapper must
             * exist before it.
             */
            private void initialize(final SlTpEditModule slTpEditModuleParam, final SlTpEditFragment fragment) {
                this.provideInvestmentProvider = DoubleCheck.provider(InvestmentFactory.create(slTpEditModuleParam));
                this.arg0Provider = InstanceFactory.create(fragment);
                this.provideLimitProvider = DoubleCheck.provider(SlTpEditModule_ProvideLimitFactory.create(slTpEditModuleParam, arg0Provider));
                this.viewModelProvider = DoubleCheck.provider(LimitScreenViewModelFactory.create(slTpEditModuleParam, faqProvider, appStateProvider, provideInvestmentProvider, provideLimitProvider, provideInvestmentRepositoryProvider, (Provider) provideMainRouterProvider));
            }

            public SlTpEditSubcomponentImpl(SlTpEditModule slTpEditModuleParam, SlTpEditFragment fragment) {
                this.initialize(slTpEditModuleParam, fragment);
            }

            @Override
            public void inject(SlTpEditFragment fragment) {
                injectSlTpEditFragment(fragment);
            }
        }

        public final class SlTpSubcomponentImpl implements SlTpFragmentModule.SlTpFragmentSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private SlTpFragment injectSlTpFragment(SlTpFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with SltpViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(SltpViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<SltpViewModel> viewModelProvider;

            private void initialize(final SlTpModule slTpModuleParam, final SlTpFragment fragment) {
                // Produces the SltpViewModel through SlTpModule_ViewModelFactory. The fragment is not
                // wired in.
                this.viewModelProvider = DoubleCheck.provider(SlTpModule_ViewModelFactory.create(slTpModuleParam, appStateProvider, provideInvestmentRepositoryProvider, (Provider) provideMainRouterProvider));
            }

            public SlTpSubcomponentImpl(SlTpModule slTpModuleParam, SlTpFragment fragment) {
                this.initialize(slTpModuleParam, fragment);
            }

            @Override
            public void inject(SlTpFragment fragment) {
                injectSlTpFragment(fragment);
            }
        }

        public final class EditAlertSubcomponentImpl implements EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private EditAlertFragment injectEditAlertFragment(EditAlertFragment instance) {
                BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with InvestmentAlertViewModel as the
                // eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(InvestmentAlertViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<Investment> provideInvestmentProvider;

            public Provider<EditAlertFragment> arg0Provider;

            public Provider<InvestmentAlert2> provideAlertProvider;

            public Provider<InvestmentAlertViewModel> viewModelProvider;

            /**
             * Both the investment and the alert are read from the fragment, so arg0Provider is
             * assigned first. Both are cached, so the alert being edited is fixed for the life of
             * this subcomponent.
             */
            private void initialize(final EditAlertProvider editAlertProviderParam, final EditAlertFragment fragment) {
                this.arg0Provider = InstanceFactory.create(fragment);
                this.provideInvestmentProvider = DoubleCheck.provider(EditAlertProvider_ProvideInvestmentFactory.create(editAlertProviderParam, arg0Provider));
                this.provideAlertProvider = DoubleCheck.provider(ProvideAlertFactory.create(editAlertProviderParam, arg0Provider));
                this.viewModelProvider = DoubleCheck.provider(EditAlertProvider_ViewModelFactory.create(editAlertProviderParam, appStateProvider, provideInvestmentProvider, provideAlertProvider, provideInvestmentRepositoryProvider, provideMainRouterProvider));
            }

            public EditAlertSubcomponentImpl(EditAlertProvider editAlertProviderParam, EditAlertFragment fragment) {
                this.initialize(editAlertProviderParam, fragment);
            }

            @Override
            public void inject(EditAlertFragment fragment) {
                injectEditAlertFragment(fragment);
            }
        }

        /**
         * One instance is created per TraderStrategiesWidgetFragment by the factory below. Its
         * memoized view model provider therefore lives as long as this subcomponent.
         */
        public final class TraderStrategiesWidgetMembersInjector implements AndroidInjectorModule.TraderStrategiesSubcomponent {

            /**
             * Hides AppComponentImpl.viewModelProvider inside this class. Unqualified uses here
             * refer to this field.
             */
            public javax.inject.Provider<StrategyFeedViewModel> viewModelProvider;

            public TraderStrategiesWidgetMembersInjector(
                    final RepositoryViewModelModule repositoryViewModelModule,
                    final TraderStrategiesWidgetFragment traderStrategiesWidgetFragment) {
                // The fragment argument is passed through but not used by initialize.
                initialize(repositoryViewModelModule,  traderStrategiesWidgetFragment);
            }

            private void initialize(
                    final RepositoryViewModelModule repositoryViewModelModule,
                            final TraderStrategiesWidgetFragment traderStrategiesWidgetFragment) {
                // DoubleCheck makes the provider create its StrategyFeedViewModel lazily, at most
                // once per subcomponent, even under concurrent get calls. Two widget fragments get
                // two subcomponents and so two view models.
                this.viewModelProvider = DoubleCheck.provider(
                        RepositoryViewModelModule_ViewModelFactory.create(
                                repositoryViewModelModule,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.provideStrategyRepositoryProvider));
            }

            /**
             * Hides the outer getViewModelFactory. A new factory and map are built per call, but
             * they wrap the same memoized provider, so repeated calls still yield the same screen
             * view model.
             */
            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Hides the outer map method. This map is the app-level list plus one
             * StrategyFeedViewModel entry; a fragment asking for any other class cannot get it
             * from this factory.
             */
            private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key. A
                // screen-local key must never repeat one of the shared keys. The expected size of
                // 18 only presizes the builder: 17 shared plus 1 local. The raw casts are
                // unchecked, so a provider placed under the wrong class still compiles.
                return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(StrategyFeedViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final TraderStrategiesWidgetFragment traderStrategiesWidgetFragment) {
                injectTraderStrategiesWidgetFragment(traderStrategiesWidgetFragment);
            }

            @CanIgnoreReturnValue
            private TraderStrategiesWidgetFragment injectTraderStrategiesWidgetFragment(
                    final TraderStrategiesWidgetFragment instance) {
                // Injects this subcomponent's own factory, not the outer one, so the screen-local
                // StrategyFeedViewModel is resolvable.
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        /**
         * A new subcomponent, and therefore a new view model scope, is created per widget
         * fragment.
         */
        public final class TraderStrategiesWidgetFactoryBuilder implements AndroidInjectorModule.TraderStrategiesSubcomponent.TraderStrategiesSubcomponentFactory {

            public TraderStrategiesWidgetFactoryBuilder() {}

            @Override
            public AndroidInjectorModule.TraderStrategiesSubcomponent create(final TraderStrategiesWidgetFragment fragment) {
                // Null is rejected before any provider is built for the fragment.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // Every widget gets a fresh RepositoryViewModelModule, so module state is not
                // shared between widgets.
                return new TraderStrategiesWidgetMembersInjector(
                        new RepositoryViewModelModule(), fragment);
            }
        }

        /**
         * Mirrors TraderStrategiesWidgetMembersInjector for the full-screen fragment. The shared
         * part of its map must list the same seventeen entries as the other nested subcomponents.
         */
        public final class TraderStrategiesMembersInjector implements TraderStrategiesFragmentInjectorModule.TraderStrategiesFragmentSubcomponent {

            public javax.inject.Provider<StrategyFeedViewModel> viewModelProvider;

            public TraderStrategiesMembersInjector(
                    final RepositoryViewModelModule repositoryViewModelModule,
                    final TraderStrategiesFragment traderStrategiesFragment) {
                initialize(repositoryViewModelModule,  traderStrategiesFragment);
            }

            private void initialize(
                    final RepositoryViewModelModule repositoryViewModelModule,
                            final TraderStrategiesFragment traderStrategiesFragment) {
                // Memoized per subcomponent. This screen and the widget never share a
                // StrategyFeedViewModel instance, even though both use the same factory.
                this.viewModelProvider = DoubleCheck.provider(
                        RepositoryViewModelModule_ViewModelFactory.create(
                                repositoryViewModelModule,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.provideStrategyRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Same 17 shared entries plus this screen's StrategyFeedViewModel. Duplicate keys
                // would make build throw.
                return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(StrategyFeedViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final TraderStrategiesFragment traderStrategiesFragment) {
                injectTraderStrategiesFragment(traderStrategiesFragment);
            }

            @CanIgnoreReturnValue
            private TraderStrategiesFragment injectTraderStrategiesFragment(final TraderStrategiesFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class TraderStrategiesFactoryBuilder implements TraderStrategiesFragmentInjectorModule.TraderStrategiesFragmentSubcomponent.Factory {

            public TraderStrategiesFactoryBuilder() {}

            @Override
            public TraderStrategiesFragmentInjectorModule.TraderStrategiesFragmentSubcomponent create(final TraderStrategiesFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new module and subcomponent per fragment, as for the widget.
                return new TraderStrategiesMembersInjector(new RepositoryViewModelModule(), fragment);
            }
        }

        /**
         * Unlike the other screens, the data provider here depends on the fragment instance given
         * at creation.
         */
        public final class InviteFriendsMembersInjector implements InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent {

            /**
             * Always returns the fragment given to the constructor, never the one later passed to
             * inject.
             */
            public javax.inject.Provider<InviteFriendsFragment> arg0Provider;

            public javax.inject.Provider<ProgramSource> provideDataProvider;

            public javax.inject.Provider<PartnerLinkViewModel> viewModelProvider;

            public InviteFriendsMembersInjector(
                    final InviteFriendsModule inviteFriendsModule, final InviteFriendsFragment fragment) {
                initialize(inviteFriendsModule,  fragment);
            }

            /**
             * Order matters. arg0Provider must be assigned before provideDataProvider is built
             * from it, and provideDataProvider before viewModelProvider. Each factory receives the
             * field's value at the moment it is created.
             */
            private void initialize(
                    final InviteFriendsModule inviteFriendsModule, final InviteFriendsFragment fragment) {
                // The fragment is wrapped as a constant provider so it can feed the data factory
                // like any other dependency.
                this.arg0Provider = InstanceFactory.create(fragment);
                // Memoized, so the ProgramSource is computed once from the creation-time fragment
                // and reused for this subcomponent's lifetime.
                this.provideDataProvider = DoubleCheck.provider(
                        InviteFriendsModule_Companion_ProvideDataFactory.create(inviteFriendsModule, this.arg0Provider));
                // The PartnerLinkViewModel is created at most once per subcomponent and receives
                // the memoized ProgramSource through provideDataProvider.
                this.viewModelProvider = DoubleCheck.provider(
                        InviteFriendsModule_ViewModelFactory.create(
                                inviteFriendsModule,
                                AppComponentImpl.this.appStateProvider,
                                (Provider) AppComponentImpl.this.provideUserRepositoryProvider,
                                AppComponentImpl.this.provideUrlsRepositoryProvider,
                                this.provideDataProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus PartnerLinkViewModel, resolved through this subcomponent's
                // own provider.
                return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(PartnerLinkViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final InviteFriendsFragment inviteFriendsFragment) {
                injectInviteFriendsFragment(inviteFriendsFragment);
            }

            @CanIgnoreReturnValue
            private InviteFriendsFragment injectInviteFriendsFragment(final InviteFriendsFragment instance) {
                // The view model factory is set first. The FAQ and auth manager are then read once
                // from the outer providers and kept by the fragment.
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                InviteFriendsFragmentMembersInjector.injectFaq(instance,
                        AppComponentImpl.this.faqProvider.get());
                InviteFriendsFragmentMembersInjector.injectAuthManager(instance,
                        AppComponentImpl.this.authManagerProvider.get());
                return instance;
            }
        }

        public final class InviteFriendsFactoryBuilder implements InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent.InviteFriendsFragmentSubcomponentFactory {

            public InviteFriendsFactoryBuilder() {}

            @Override
            public InviteFriendsSubcomponent.InviteFriendsFragmentSubcomponent create(final InviteFriendsFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // Each fragment gets its own InviteFriendsModule, so the data and view model built
                // from it are per fragment.
                return new InviteFriendsMembersInjector(new InviteFriendsModule(), fragment);
            }
        }

        /**
         * The view model field is typed CalendarEventsPresenter, and the map key below is
         * CalendarEventsPresenter.class. The fragment must request that class to receive this
         * screen's instance.
         */
        public final class CalendarBannerMembersInjector implements CalendarBannerFragmentModule.CalendarBannerFragmentSubcomponent {

            public javax.inject.Provider<CalendarEventsPresenter> viewModelProvider;

            public CalendarBannerMembersInjector(
                    final CalendarBannerModule calendarBannerModule,
                    final CalendarBannerFragment fragment) {
                initialize(calendarBannerModule, fragment);
            }

            private void initialize(
                    final CalendarBannerModule calendarBannerModule,
                    final CalendarBannerFragment fragment) {
                // Memoized per subcomponent. It draws on the news repository rather than the
                // strategy repository.
                this.viewModelProvider = DoubleCheck.provider(
                        CalendarBannerModule_Companion_ViewModelFactory.create(
                                calendarBannerModule,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideNewsRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus CalendarEventsPresenter. That key must not coincide with any
                // shared key, or build throws.
                return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(CalendarEventsPresenter.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final CalendarBannerFragment calendarBannerFragment) {
                injectCalendarBannerFragment(calendarBannerFragment);
            }

            @CanIgnoreReturnValue
            private CalendarBannerFragment injectCalendarBannerFragment(final CalendarBannerFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class CalendarBannerFactoryBuilder implements CalendarBannerFragmentModule.CalendarBannerFragmentSubcomponent.CalendarBannerFragmentSubcomponentFactory {

            public CalendarBannerFactoryBuilder() {}

            @Override
            public CalendarBannerFragmentModule.CalendarBannerFragmentSubcomponent create(final CalendarBannerFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new CalendarBannerModule is created per banner fragment.
                return new CalendarBannerMembersInjector(new CalendarBannerModule(), fragment);
            }
        }

        /**
         * The screen-local entry is keyed by CalendarEventsViewModel.class and backed by this
         * subcomponent's memoized provider.
         */
        public final class CalendarEventMembersInjector implements CalendarEventBindingModule.CalendarEventFragmentSubcomponent {

            public javax.inject.Provider<CalendarEventsViewModel> viewModelProvider;

            public CalendarEventMembersInjector(
                    final CalendarEventModule calendarEventModule, final CalendarEventFragment fragment) {
                initialize(calendarEventModule,  fragment);
            }

            private void initialize(
                    final CalendarEventModule calendarEventModule, final CalendarEventFragment fragment) {
                // Memoized per subcomponent. It takes both the strategy and features repositories,
                // unlike the banner.
                this.viewModelProvider = DoubleCheck.provider(
                        CalendarEventModule_ViewModelFactory.create(
                                calendarEventModule,
                                (Provider) AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.appStateProvider,
                                (Provider) AppComponentImpl.this.provideStrategyRepositoryProvider,
                                AppComponentImpl.this.provideFeaturesRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus CalendarEventsViewModel under this subcomponent's provider.
                return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(CalendarEventsViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final CalendarEventFragment calendarEventFragment) {
                injectCalendarEventFragment(calendarEventFragment);
            }

            @CanIgnoreReturnValue
            private CalendarEventFragment injectCalendarEventFragment(final CalendarEventFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class CalendarEventFactoryBuilder implements CalendarEventBindingModule.CalendarEventFragmentSubcomponent.CalendarEventFragmentSubcomponentFactory {

            public CalendarEventFactoryBuilder() {}

            @Override
            public CalendarEventBindingModule.CalendarEventFragmentSubcomponent create(final CalendarEventFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new CalendarEventModule is created per event fragment.
                return new CalendarEventMembersInjector(new CalendarEventModule(), fragment);
            }
        }

        /**
         * Its view model comes from NewsViewModelFactory_Factory with a SearchModule but is keyed
         * as CalendarViewModel.class. The fragment must request that class.
         */
        public final class CalendarEventsMembersInjector implements CalendarEventsModule.CalendarEventsSubcomponent {

            public javax.inject.Provider<CalendarViewModel> viewModelProvider;

            public CalendarEventsMembersInjector(
                    final SearchModule searchModule,
                    final CalendarEventsFragment fragment) {
                initialize(searchModule, fragment);
            }

            private void initialize(final SearchModule searchModule, final CalendarEventsFragment fragment) {
                // Memoized per subcomponent, so repeated factory lookups from the same fragment
                // return one CalendarViewModel.
                this.viewModelProvider = DoubleCheck.provider(
                        SearchModule_ViewModelFactory.create(
                                searchModule,
                                AppComponentImpl.this.appStateProvider,
                                (Provider) AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.provideNewsRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus CalendarViewModel. Adding another local entry means updating
                // the expected size and keeping keys unique.
                return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(CalendarViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final CalendarEventsFragment calendarEventsFragment) {
                injectCalendarEventsFragment(calendarEventsFragment);
            }

            @CanIgnoreReturnValue
            private CalendarEventsFragment injectCalendarEventsFragment(final CalendarEventsFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class CalendarEventsFactoryBuilder implements CalendarEventsModule.CalendarEventsSubcomponent.CalendarEventsSubcomponentFactory {

            public CalendarEventsFactoryBuilder() {}

            @Override
            public CalendarEventsModule.CalendarEventsSubcomponent create(final CalendarEventsFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new SearchModule is created per events fragment, so module state is not shared
                // between fragments.
                return new CalendarEventsMembersInjector(new SearchModule(), fragment);
            }
        }

    /**
     * Injector for RateUsFeedbackFragment. Its own viewModelProvider shadows the root one, which
     * is why the AppsFlyer entry below is qualified.
     */
    public final class RateUsFeedbackFragmentImpl implements RateUsFeedbackModule.RateUsFeedbackSubcomponent {
      /**
       * Wraps the fragment itself so that the feedback-data binding can be derived from it.
       */
      public Provider<RateUsFeedbackFragment> fragmentProvider;

      public Provider<RateUsFeedback> provideFeedbackDataProvider;

      public Provider<FeedbackViewModel> viewModelProvider;

      public RateUsFeedbackFragmentImpl(
          FeedbackViewModelModule rateUsFeedbackModuleParam,
          RateUsFeedbackFragment rateUsFeedbackFragmentParam) {

        // initialize() must run in the constructor. The map getters read these fields and would
        // put null, which ImmutableMap rejects.
        initialize(rateUsFeedbackModuleParam, rateUsFeedbackFragmentParam);
      }

      // Shared view-model providers followed by this screen's own.
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // The expected size is 18: the 17 shared entries plus this screen's own. build() throws
        // IllegalArgumentException if the same class key is added twice. The raw Provider casts
        // bypass generic checks, so the compiler cannot catch a key paired with a provider of
        // another type.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>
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
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .put(FeedbackViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      /**
       * Builds a new map and factory on every call, so each inject() receives a separate
       * ViewModelFactory instance.
       */
      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The order is required. Each create() receives the current value of the field passed to it,
       * so fragmentProvider must be set before provideFeedbackDataProvider, and that before
       * viewModelProvider. Reordering would pass null references.
       */
      private void initialize(
          FeedbackViewModelModule rateUsFeedbackModuleParam,
          RateUsFeedbackFragment rateUsFeedbackFragmentParam) {
        this.fragmentProvider = InstanceFactory.create(rateUsFeedbackFragmentParam);
        this.provideFeedbackDataProvider =
            FeedbackViewModelModule_ProvideFeedbackDataFactory.create(
                rateUsFeedbackModuleParam, fragmentProvider);
        // Not wrapped in DoubleCheck, so this provider does not cache its result the way the
        // StopInvestment and Wallet ones do.
        this.viewModelProvider =
            FeedbackViewModelModule_ViewModelFactory.create(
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

    public final class RateUsFeedbackFragmentFactory implements RateUsFeedbackModule.RateUsFeedbackSubcomponent.RateUsFeedbackSubcomponentFactory {

      public RateUsFeedbackFragmentFactory() {}

      @Override
      public RateUsFeedbackModule.RateUsFeedbackSubcomponent create(RateUsFeedbackFragment rateUsFeedbackFragmentParam) {
        if (rateUsFeedbackFragmentParam == null) {
          throw new NullPointerException();
        }
        // A new module and subcomponent per fragment, so nothing created here outlives that
        // fragment's injector.
        return new RateUsFeedbackFragmentImpl(
            new FeedbackViewModelModule(), rateUsFeedbackFragmentParam);
      }
    }

    /**
     * Injector for RateUsTrickyDialogFragment. The fragment parameter is never read, because no
     * binding here depends on the fragment.
     */
    public final class RateUsTrickyDialogFragmentImpl implements RateUsTrickyDialogModule.RateUsTrickyDialogSubcomponent {
      public Provider<RateUsViewModel> viewModelProvider;

      public RateUsTrickyDialogFragmentImpl(
          RateUsViewModelModule rateUsTrickyDialogModuleParam,
          RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {

        initialize(rateUsTrickyDialogModuleParam, rateUsTrickyDialogFragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus RateUsViewModel, hence 18. The bare viewModelProvider
        // is this dialog's own; the root one is qualified.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>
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
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .put(RateUsViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          RateUsViewModelModule rateUsTrickyDialogModuleParam,
          RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {
        // Unlike the feedback screen, this view model takes the settings repository and no
        // fragment-derived data.
        this.viewModelProvider =
            RateUsViewModelModule_ViewModelFactory.create(
                rateUsTrickyDialogModuleParam,
                appStateProvider,
                provideSettingsRepositoryProvider,
                (Provider) provideMainRouterProvider);
      }

      @CanIgnoreReturnValue
      private RateUsTrickyDialogFragment injectRateUsTrickyDialogFragment(
          RateUsTrickyDialogFragment instance) {
        // A dialog is injected through the dialog-specific injector, while plain fragments use
        // FragmentViewModelInjector and bottom sheets use BottomSheetMembersInjector.
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {
        injectRateUsTrickyDialogFragment(rateUsTrickyDialogFragmentParam);
      }
    }

    public final class RateUsTrickyDialogFragmentFactory implements RateUsTrickyDialogModule.RateUsTrickyDialogSubcomponent.RateUsTrickyDialogSubcomponentBuilder {

      public RateUsTrickyDialogFragmentFactory() {}

      @Override
      public RateUsTrickyDialogModule.RateUsTrickyDialogSubcomponent create(
          RateUsTrickyDialogFragment rateUsTrickyDialogFragmentParam) {
        if (rateUsTrickyDialogFragmentParam == null) {
          throw new NullPointerException();
        }
        return new RateUsTrickyDialogFragmentImpl(
            new RateUsViewModelModule(), rateUsTrickyDialogFragmentParam);
      }
    }

    /**
     * Injector for HintDialogFragment. It sets two fields directly and builds no view-model map.
     */
    public final class HintDialogFragmentImpl implements HintDialogFragmentInjectorModule.HintDialogFragmentSubcomponent {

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

    public final class HintDialogFragmentFactory implements HintDialogFragmentInjectorModule.HintDialogFragmentSubcomponent.Factory {

      public HintDialogFragmentFactory() {}

      @Override
      public HintDialogFragmentInjectorModule.HintDialogFragmentSubcomponent create(HintDialogFragment hintDialogFragmentParam) {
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
    public final class StopInvestmentFragmentImpl implements StopInvestmentFragmentInjectorModule.StopInvestmentFragmentSubcomponent {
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
          InvestmentStopViewModelModule investmentStopViewModelModuleParam,
          StopInvestmentFragment stopInvestmentFragmentParam) {

        initialize(stopInvestmentModuleParam, investmentStopViewModelModuleParam, stopInvestmentFragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus two screen entries, hence 19. ConnectivityViewModel is qualified
        // here, because a bare viewModelProvider2 in this class resolves to
        // InvestmentStopViewModel.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>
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
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .put(InvestmentDetailsViewModel2.class, (Provider) viewModelProvider)
            .put(InvestmentStopViewModel.class, (Provider) viewModelProvider2)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The order is required, for the same reason as in the feedback screen. fragmentProvider
       * feeds provideScreenDataProvider, which feeds viewModelProvider. Each must be assigned
       * before the next create() reads it.
       */
      private void initialize(
          StopInvestmentModule stopInvestmentModuleParam,
          InvestmentStopViewModelModule investmentStopViewModelModuleParam,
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
                InvestmentStopViewModelModule_ViewModelFactory.create(
                    investmentStopViewModelModuleParam, appStateProvider, provideMainRouterProvider, provideInvestmentRepositoryProvider));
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

    public final class StopInvestmentFragmentFactory implements StopInvestmentFragmentInjectorModule.StopInvestmentFragmentSubcomponent.Factory {
      public StopInvestmentFragmentFactory() {}

      @Override
      public StopInvestmentFragmentInjectorModule.StopInvestmentFragmentSubcomponent create(
          StopInvestmentFragment stopInvestmentFragmentParam) {
        if (stopInvestmentFragmentParam == null) {
          throw new NullPointerException();
        }
        // Both modules are created new for each fragment, so the cached view model above belongs
        // to this fragment's injector only.
        return new StopInvestmentFragmentImpl(
            new StopInvestmentModule(), new InvestmentStopViewModelModule(), stopInvestmentFragmentParam);
      }
    }

    /**
     * Injector for PortfolioPaymentFragment. The fragment parameter is not used by any binding.
     */
    public final class PortfolioPaymentFragmentImpl implements PortfolioPaymentInjectorModule.PortfolioPaymentInjector {
      public Provider<PaymentActionsViewModel> viewModelProvider;

      public PortfolioPaymentFragmentImpl(
          PaymentActionsViewModelModule investmentViewModelModuleParam,
          PortfolioPaymentFragment portfolioPaymentFragmentParam) {

        initialize(investmentViewModelModuleParam, portfolioPaymentFragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus PaymentActionsViewModel, hence 18.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>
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
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .put(PaymentActionsViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          PaymentActionsViewModelModule investmentViewModelModuleParam,
          PortfolioPaymentFragment portfolioPaymentFragmentParam) {
        // Not cached. Each get() goes straight to the factory.
        this.viewModelProvider =
            PaymentActionsViewModelModule_ViewModelFactory.create(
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
        implements PortfolioPaymentInjectorModule.PortfolioPaymentInjector.PortfolioPaymentInjectorFactory {
      public PortfolioPaymentFragmentFactory() {}

      @Override
      public PortfolioPaymentInjectorModule.PortfolioPaymentInjector create(
          PortfolioPaymentFragment portfolioPaymentFragmentParam) {
        if (portfolioPaymentFragmentParam == null) {
          throw new NullPointerException();
        }
        return new PortfolioPaymentFragmentImpl(
            new PaymentActionsViewModelModule(), portfolioPaymentFragmentParam);
      }
    }

    /**
     * Injector for WalletFragment. Its view model is cached for the life of this subcomponent.
     */
    public final class WalletFragmentImpl implements WalletFragmentModule.WalletFragmentInjector {
      public Provider<WalletViewModel> viewModelProvider;

      public WalletFragmentImpl(
          WalletViewModelModule walletViewModelModuleParam, WalletFragment walletFragmentParam) {

        initialize(walletViewModelModuleParam, walletFragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus WalletViewModel, hence 18.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>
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
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .put(WalletViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          WalletViewModelModule walletViewModelModuleParam, WalletFragment walletFragmentParam) {
        // DoubleCheck keeps the first WalletViewModel for every later get(). viewModelProvider6 is
        // the root KycPermissionsViewModel provider, since this class does not shadow it. It is
        // passed as a Provider, not as an instance, so nothing is created until the wallet model
        // asks for it.
        this.viewModelProvider =
            DoubleCheck.provider(
                WalletViewModelModule_ViewModelFactory.create(
                    walletViewModelModuleParam,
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

    public final class WalletFragmentFactory implements WalletFragmentModule.WalletFragmentInjector.WalletFragmentInjectorFactory {
      public WalletFragmentFactory() {}

      @Override
      public WalletFragmentModule.WalletFragmentInjector create(WalletFragment walletFragmentParam) {
        if (walletFragmentParam == null) {
          throw new NullPointerException();
        }
        return new WalletFragmentImpl(new WalletViewModelModule(), walletFragmentParam);
      }
    }

    /**
     * Injector for PortfolioTabsFragment. It combines a per-screen map with the root auth manager.
     */
    public final class PortfolioTabsFragmentImpl implements PortfolioTabsFragmentModule.PortfolioTabsFragmentInjector {
      public Provider<BalanceViewModel> viewModelProvider;

      public PortfolioTabsFragmentImpl(
          UserViewModelModule userViewModelModuleParam,
          PortfolioTabsFragment portfolioTabsFragmentParam) {

        initialize(userViewModelModuleParam, portfolioTabsFragmentParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // 17 shared entries plus BalanceViewModel, hence 18.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>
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
            .put(PartnershipViewModel.class, (Provider) partnershipViewModelProvider)
            .put(BalanceViewModel.class, (Provider) viewModelProvider)
            .build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(
          UserViewModelModule userViewModelModuleParam,
          PortfolioTabsFragment portfolioTabsFragmentParam) {
        // Not wrapped in DoubleCheck, unlike WalletViewModel, even though both draw on the user
        // repository.
        this.viewModelProvider =
            UserViewModelModule_ViewModelFactory.create(
                userViewModelModuleParam,
                appStateProvider,
                (Provider) provideUserRepositoryProvider,
                (Provider) provideMainRouterProvider);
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

    public final class PortfolioTabsFragmentFactory
        implements PortfolioTabsFragmentModule.PortfolioTabsFragmentInjector.PortfolioTabsFragmentSubcomponentFactory {
      @Override
      public PortfolioTabsFragmentModule.PortfolioTabsFragmentInjector create(PortfolioTabsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PortfolioTabsFragmentImpl(new UserViewModelModule(), fragment);
      }
    }


        public final class StrategyDetailComponentFactory implements StrategyDetailFragmentModule.StrategyDetailFragmentSubcomponent.Factory {
            public StrategyDetailComponentFactory() {
            }

            @Override
            public StrategyDetailFragmentModule.StrategyDetailFragmentSubcomponent create(StrategyDetailFragment fragment) {
                // Same null rule as the other factories. It fails here instead of inside a module
                // factory that reads the fragment.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // One StrategyDetailSubcomponentImpl per fragment, so each detail screen gets its
                // own cached strategy, filter and view model.
                return new StrategyDetailSubcomponentImpl(new StrategyDetailModule(), fragment);
            }
        }

        /**
         * Holds the wiring for one strategy detail fragment. The tab subcomponents are inner
         * classes of this one and read its strategy, filter, deep-link and view-model providers
         * through StrategyDetailSubcomponentImpl.this. For that reason a tab subcomponent can only
         * be built from an instance of this class.
         */
        public final class StrategyDetailSubcomponentImpl implements StrategyDetailFragmentModule.StrategyDetailFragmentSubcomponent {
            public Provider<Boolean> provideDeepLinkProvider;

            public Provider<StrategyDetailTab> provideTabIndexProvider;

            public Provider<Strategy> provideStrategyProvider;

            public Provider<Strategy.Filter> provideStrategyFilterProvider;

            public Provider<StrategyDetailFragment> fragmentProvider;

            public Provider<StrategyDetailViewModel> viewModelProvider;

            public Provider<StrategyOverviewFragmentModule.StrategyOverviewFragmentSubcomponent.StrategyOverviewFragmentSubcomponentFactory> strategyOverviewFragmentSubcomponentFactoryProvider;

            public Provider<StatisticsInjectorModule.StatisticsInjectorSubcomponent.StatisticsInjectorSubcomponentFactory> strategyStatisticsFragmentSubcomponentFactoryProvider;

            public Provider<StrategyOrdersFragmentInjectorModule.StrategyOrdersFragmentSubcomponent.Factory> strategyOrdersFragmentSubcomponentFactoryProvider;

            public Provider<StrategyPostsFragmentInjectorModule.StrategyPostsFragmentSubcomponent.Factory> strategyPostsFragmentSubcomponentFactoryProvider;

            public Provider<FeedInvestorFragmentInjectorModule.FeedInvestorFragmentSubcomponent.Factory> feedInvestorFragmentSubcomponentFactoryProvider;

            /**
             * All wiring happens in the constructor, but nothing is resolved there. Objects are
             * built only when a provider's get() is first called.
             */
            public StrategyDetailSubcomponentImpl(StrategyDetailModule module,
            StrategyDetailFragment fragment) {
            initialize(module, fragment);

            }

            @SuppressWarnings("unchecked")
            private void initialize(StrategyDetailModule module, StrategyDetailFragment fragment) {
                // The factory has already rejected a null fragment, so this provider returns that
                // same non-null fragment on every get().
                this.fragmentProvider = InstanceFactory.create(fragment);
                // Every module factory in this method reads fragmentProvider, which is why that
                // field is assigned first. DoubleCheck keeps its first result, so the strategy is
                // derived from the fragment once per subcomponent. The detail view model and each
                // tab below then receive that same object.
                this.provideStrategyProvider = DoubleCheck.provider(StrategyDetailModule_ProvideStrategyFactory.create(module, this.fragmentProvider));
                this.provideStrategyFilterProvider = DoubleCheck.provider(StrategyFilterFactory.create(module, this.fragmentProvider));
                this.provideTabIndexProvider = DoubleCheck.provider(StrategyDetailModule_ProvideTabIndexFactory.create(module, this.fragmentProvider));
                this.provideDeepLinkProvider = DoubleCheck.provider(StrategyDetailModule_ProvideDeepLinkFactory.create(module, this.fragmentProvider));
                // The view model factory takes the provider fields as they hold right now, so the
                // strategy, filter, tab and deep-link providers above must already be assigned.
                // Moving this line earlier would pass null references. DoubleCheck keeps the first
                // StrategyDetailViewModel it builds, so this subcomponent and every child that
                // lists it in its map share one instance.
                this.viewModelProvider = DoubleCheck.provider(StrategyDetailModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideUserRepositoryProvider, AppComponentImpl.this.provideSettingsRepositoryProvider, AppComponentImpl.this.provideStrategyRepositoryProvider, AppComponentImpl.this.provideUrlsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, this.provideStrategyProvider, this.provideStrategyFilterProvider, this.provideTabIndexProvider, this.provideDeepLinkProvider, AppComponentImpl.this.provideRemoteConfigApiProvider));
                // Each get() returns a new factory object. The factory holds no state, and each of
                // its create() calls builds a separate child subcomponent with its own module and
                // its own cached view model, one per tab fragment instance.
                this.strategyOverviewFragmentSubcomponentFactoryProvider = new Provider<StrategyOverviewFragmentModule.StrategyOverviewFragmentSubcomponent.StrategyOverviewFragmentSubcomponentFactory>() {
                    @Override
                    public StrategyOverviewFragmentModule.StrategyOverviewFragmentSubcomponent.StrategyOverviewFragmentSubcomponentFactory get() {
                        return new StrategyOverviewComponentFactory();

                    }

                    ;
                };
                this.strategyStatisticsFragmentSubcomponentFactoryProvider = new Provider<StatisticsInjectorModule.StatisticsInjectorSubcomponent.StatisticsInjectorSubcomponentFactory>() {
                    @Override
                    public StatisticsInjectorModule.StatisticsInjectorSubcomponent.StatisticsInjectorSubcomponentFactory get() {
                        return new StrategyStatisticsComponentFactory();

                    }

                    ;
                };
                this.strategyOrdersFragmentSubcomponentFactoryProvider = new Provider<StrategyOrdersFragmentInjectorModule.StrategyOrdersFragmentSubcomponent.Factory>() {
                    @Override
                    public StrategyOrdersFragmentInjectorModule.StrategyOrdersFragmentSubcomponent.Factory get() {
                        return new StrategyOrdersComponentFactory();

                    }

                    ;
                };
                this.strategyPostsFragmentSubcomponentFactoryProvider = new Provider<StrategyPostsFragmentInjectorModule.StrategyPostsFragmentSubcomponent.Factory>() {
                    @Override
                    public StrategyPostsFragmentInjectorModule.StrategyPostsFragmentSubcomponent.Factory get() {
                        return new StrategyPostsComponentFactory();

                    }

                    ;
                };
                this.feedInvestorFragmentSubcomponentFactoryProvider = new Provider<FeedInvestorFragmentInjectorModule.FeedInvestorFragmentSubcomponent.Factory>() {
                    @Override
                    public FeedInvestorFragmentInjectorModule.FeedInvestorFragmentSubcomponent.Factory get() {
                        return new FeedInvestorComponentFactory();

                    }

                    ;
                };

            }

            /**
             * Injection order: the view model factory first, then the child injector used for
             * nested fragments, then the auth manager.
             */
            @CanIgnoreReturnValue
            @SuppressWarnings("unchecked")
            private StrategyDetailFragment injectStrategyDetailFragment(StrategyDetailFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectingFragment_MembersInjector.injectChildInjector(instance, getDispatchingAndroidInjectorOfObject());
        // The auth manager is resolved on each injection, not when this subcomponent is built. The
        // outer authManagerProvider must therefore be assigned before any strategy detail fragment
        // is injected.
        StrategyDetailFragment_MembersInjector.injectAuthManager(instance, AppComponentImpl.this.authManagerProvider.get());
        return instance;

            }

    /**
     * The returned instance is discarded, because the fragment is filled in place.
     */
    @Override
            public void inject(StrategyDetailFragment strategyDetailFragment) {
                injectStrategyDetailFragment(strategyDetailFragment);

            }


            /**
             * A new dispatcher, and a new map under it, is built on every call, with nothing
             * cached. Each call therefore sees whatever the provider fields hold at that moment,
             * and a changed field takes effect on the next call.
             */
            private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
                // The second, string-keyed map is always empty, so targets are matched only by
                // their Class key. A target whose class has no entry in the class-keyed map cannot
                // be resolved through this dispatcher.
                return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
            }

            // Injector factories of the application, the app container and this strategy detail screen, keyed by target class.
            private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
                // The expected size 76 is 33 root entries, plus 38 app container entries, plus 5
                // strategy detail entries. It only sizes the builder, so a wrong count costs
                // allocation and not correctness, but it should be updated when entries are added
                // or removed. ImmutableMap's build() throws IllegalArgumentException on a repeated
                // key, which is why the two CongratsFragment classes can coexist here only because
                // they come from different packages. The raw (Provider) casts are needed because
                // generics are invariant: a Provider of a specific subcomponent factory is not a
                // Provider of AndroidInjector.Factory<?>. The cast is unchecked, so it compiles
                // even if a field is paired with the wrong class.
                return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(76)
                        .put(AppContainer.class, (Provider) AppComponentImpl.this.appContainerSubcomponentFactoryProvider)
                        .put(InviteFriendsActivity.class, (Provider) AppComponentImpl.this.inviteFriendsActivitySubcomponentFactoryProvider)
                        .put(InternetConnectionFragment.class, (Provider) AppComponentImpl.this.internetConnectionFragmentSubcomponentFactoryProvider)
                        .put(OnBoardingFragment.class, (Provider) AppComponentImpl.this.onBoardingFragmentSubcomponentFactoryProvider)
                        .put(FiltersFragment.class, (Provider) AppComponentImpl.this.filtersFragmentSubcomponentFactoryProvider)
                        .put(KycFragment.class, (Provider) AppComponentImpl.this.kycFragmentSubcomponentFactoryProvider)
                        .put(KycStatusFragment.class, (Provider) AppComponentImpl.this.kycStatusFragmentSubcomponentFactoryProvider)
                        .put(KycDetailsFragment.class, (Provider) AppComponentImpl.this.kycDetailsFragmentSubcomponentFactoryProvider)
                        .put(KycNotificationFragment.class, (Provider) AppComponentImpl.this.kycNotificationFragmentSubcomponentFactoryProvider)
                        .put(LoginActivity.class, (Provider) AppComponentImpl.this.loginActivitySubcomponentFactoryProvider)
                        .put(LockActivity.class, (Provider) AppComponentImpl.this.lockActivitySubcomponentFactoryProvider)
                        .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInFragmentSubcomponentFactoryProvider)
                        .put(RegistrationFragment.class, (Provider) AppComponentImpl.this.registrationFragmentSubcomponentFactoryProvider)
                        .put(CountryPickerFragment.class, (Provider) AppComponentImpl.this.countryPickerFragmentSubcomponentFactoryProvider)
                        .put(SignInWithAccountFragment.class, (Provider) AppComponentImpl.this.signInWithAccountFragmentSubcomponentFactoryProvider)
                        .put(SetPassCodeFragment.class, (Provider) AppComponentImpl.this.setPassCodeFragmentSubcomponentFactoryProvider)
                        .put(PinLockFragment.class, (Provider) AppComponentImpl.this.pinLockFragmentSubcomponentFactoryProvider)
                        .put(SetFingerprintFragment.class, (Provider) AppComponentImpl.this.setFingerprintFragmentSubcomponentFactoryProvider)
                        .put(FingerprintDialogFragment.class, (Provider) AppComponentImpl.this.fingerprintDialogFragmentSubcomponentFactoryProvider)
                        .put(CongratsFragment.class, (Provider) AppComponentImpl.this.congratsFragmentSubcomponentFactoryProvider)
                        .put(PersonalInfoFragment.class, (Provider) AppComponentImpl.this.personalInfoFragmentSubcomponentFactoryProvider)
                        .put(BootScreenFragment.class, (Provider) AppComponentImpl.this.bootScreenFragmentSubcomponentFactoryProvider)
                        .put(MainFragment.class, (Provider) AppComponentImpl.this.mainFragmentSubcomponentFactoryProvider)
                        .put(AccountScreenFragment.class, (Provider) AppComponentImpl.this.accountScreenFragmentSubcomponentFactoryProvider)
                        .put(ProgressDialogActivity.class, (Provider) AppComponentImpl.this.progressDialogActivitySubcomponentFactoryProvider)
                        .put(InvestmentStartFragment.class, (Provider) AppComponentImpl.this.investmentStartFragmentSubcomponentFactoryProvider)
                        .put(GetStartedFragment.class, (Provider) AppComponentImpl.this.getStartedFragmentSubcomponentFactoryProvider)
                        .put(CategoriesFragment.class, (Provider) AppComponentImpl.this.categoriesFragmentSubcomponentFactoryProvider)
                        .put(InstrumentsFragment.class, (Provider) AppComponentImpl.this.instrumentsFragmentSubcomponentFactoryProvider)
                        .put(PortfolioFragment.class, (Provider) AppComponentImpl.this.portfolioFragmentSubcomponentFactoryProvider)
                        .put(TransactionsFragment.class, (Provider) AppComponentImpl.this.transactionsFragmentSubcomponentFactoryProvider)
                        .put(ActionStatusDetailsActivity.class, (Provider) AppComponentImpl.this.actionStatusDetailsActivitySubcomponentFactoryProvider)
                        .put(ChatContainerActivity.class, (Provider) AppComponentImpl.this.chatContainerActivitySubcomponentFactoryProvider)
                        .put(SettingsFragment.class, (Provider) AppContainerSubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider)
                        .put(ChangePassCodeFragment.class, (Provider) AppContainerSubcomponentImpl.this.changePassCodeFragmentSubcomponentFactoryProvider)
                        .put(PaymentsListFragment.class, (Provider) AppContainerSubcomponentImpl.this.paymentsListFragmentSubcomponentFactoryProvider)
                        .put(PropertiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.propertiesFragmentSubcomponentFactoryProvider)
                        .put(RefundsFragment.class, (Provider) AppContainerSubcomponentImpl.this.refundsFragmentSubcomponentFactoryProvider)
                        .put(VerificationFragment.class, (Provider) AppContainerSubcomponentImpl.this.verificationFragmentSubcomponentFactoryProvider)
                        .put(WebPaymentFragment.class, (Provider) AppContainerSubcomponentImpl.this.webPaymentFragmentSubcomponentFactoryProvider)
                        .put(QrCodeFragment.class, (Provider) AppContainerSubcomponentImpl.this.qrCodeFragmentSubcomponentFactoryProvider)
                        .put(PdfPaymentFragment.class, (Provider) AppContainerSubcomponentImpl.this.pdfPaymentFragmentSubcomponentFactoryProvider)
                        .put(ConfirmationFragment.class, (Provider) AppContainerSubcomponentImpl.this.confirmationFragmentSubcomponentFactoryProvider)
                        .put(DetailsFragment.class, (Provider) AppContainerSubcomponentImpl.this.detailsFragmentSubcomponentFactoryProvider)
                        .put(DepositSuggestFragment.class, (Provider) AppContainerSubcomponentImpl.this.depositSuggestFragmentSubcomponentFactoryProvider)
                        .put(StrategyDetailFragment.class, (Provider) AppContainerSubcomponentImpl.this.strategyDetailFragmentSubcomponentFactoryProvider)
                        .put(AboutTraderFragment.class, (Provider) AppContainerSubcomponentImpl.this.aboutTraderFragmentSubcomponentFactoryProvider)
                        .put(StrategiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.strategiesFragmentSubcomponentFactoryProvider)
                        .put(InvestmentDetailsFragment.class, (Provider) AppContainerSubcomponentImpl.this.investmentDetailsFragmentSubcomponentFactoryProvider)
                        .put(PortfolioTabsFragment.class, (Provider) AppContainerSubcomponentImpl.this.portfolioTabsFragmentSubcomponentFactoryProvider)
                        .put(WalletFragment.class, (Provider) AppContainerSubcomponentImpl.this.walletFragmentSubcomponentFactoryProvider)
                        .put(PortfolioPaymentFragment.class, (Provider) AppContainerSubcomponentImpl.this.portfolioPaymentFragmentSubcomponentFactoryProvider)
                        .put(StopInvestmentFragment.class, (Provider) AppContainerSubcomponentImpl.this.stopInvestmentFragmentSubcomponentFactoryProvider)
                        .put(HintDialogFragment.class, (Provider) AppContainerSubcomponentImpl.this.hintDialogFragmentSubcomponentFactoryProvider)
                        .put(RateUsTrickyDialogFragment.class, (Provider) AppContainerSubcomponentImpl.this.rateUsTrickyDialogFragmentSubcomponentFactoryProvider)
                        .put(RateUsFeedbackFragment.class, (Provider) AppContainerSubcomponentImpl.this.rateUsFeedbackFragmentSubcomponentFactoryProvider)
                        .put(CalendarEventsFragment.class, (Provider) AppContainerSubcomponentImpl.this.calendarEventsFragmentSubcomponentFactoryProvider)
                        .put(CalendarEventFragment.class, (Provider) AppContainerSubcomponentImpl.this.calendarEventFragmentSubcomponentFactoryProvider)
                        .put(CalendarBannerFragment.class, (Provider) AppContainerSubcomponentImpl.this.calendarBannerFragmentSubcomponentFactoryProvider)
                        .put(InviteFriendsFragment.class, (Provider) AppContainerSubcomponentImpl.this.inviteFriendsFragmentSubcomponentFactoryProvider)
                        .put(TraderStrategiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.traderStrategiesFragmentSubcomponentFactoryProvider)
                        .put(TraderStrategiesWidgetFragment.class, (Provider) AppContainerSubcomponentImpl.this.traderStrategiesWidgetFragmentSubcomponentFactoryProvider)
                        .put(EditAlertFragment.class, (Provider) AppContainerSubcomponentImpl.this.editAlertFragmentSubcomponentFactoryProvider)
                        .put(SlTpFragment.class, (Provider) AppContainerSubcomponentImpl.this.slTpFragmentSubcomponentFactoryProvider)
                        .put(SlTpEditFragment.class, (Provider) AppContainerSubcomponentImpl.this.slTpEditFragmentSubcomponentFactoryProvider)
                        .put(ProfitFragment.class, (Provider) AppContainerSubcomponentImpl.this.profitFragmentSubcomponentFactoryProvider)
                        .put(SuggestedStrategiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.suggestedStrategiesFragmentSubcomponentFactoryProvider)
                        .put(StoryFragment.class, (Provider) AppContainerSubcomponentImpl.this.storyFragmentSubcomponentFactoryProvider)
                        .put(PaymentsFrameFragment.class, (Provider) AppContainerSubcomponentImpl.this.paymentsFrameFragmentSubcomponentFactoryProvider)
                        .put(CongratsWithBenefitsFragment.class, (Provider) AppContainerSubcomponentImpl.this.congratsWithBenefitsFragmentSubcomponentFactoryProvider)
                        .put(com.miralio.investments.presentation.auth.congrats.CongratsFragment.class, (Provider) AppContainerSubcomponentImpl.this.congratsFragmentSubcomponentFactoryProvider)
                        .put(StrategyOverviewFragment.class, (Provider) strategyOverviewFragmentSubcomponentFactoryProvider)
                        .put(StrategyStatisticsFragment.class, (Provider) strategyStatisticsFragmentSubcomponentFactoryProvider)
                        .put(StrategyOrdersFragment.class, (Provider) strategyOrdersFragmentSubcomponentFactoryProvider)
                        .put(StrategyPostsFragment.class, (Provider) strategyPostsFragmentSubcomponentFactoryProvider)
                        .put(FeedInvestorFragment.class, (Provider) feedInvestorFragmentSubcomponentFactoryProvider).build();
            }

            // View model providers keyed by view model class; the last entry is this screen's own view model.
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // The expected size 18 is 17 root-level view models plus this screen's own. Keys
                // are limited to ViewModel subclasses, and a repeated class or a null
                // provider makes build() throw, just as in the injector map.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18)
                        .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
                        .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
                        .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
                        .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
                        .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11)
                        .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
                        .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
                        .put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
                        .put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider)
                        .put(StrategyDetailViewModel.class, (Provider) viewModelProvider).build();
            }

            /**
             * A new factory is built over a newly assembled map on every call. The map holds
             * provider references rather than view model instances, so creating an instance is
             * left to each provider when it is asked for one.
             */
            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public final class StrategyOverviewComponentFactory implements StrategyOverviewFragmentModule.StrategyOverviewFragmentSubcomponent.StrategyOverviewFragmentSubcomponentFactory {
                public StrategyOverviewComponentFactory() {
                }

                @Override
                public StrategyOverviewFragmentModule.StrategyOverviewFragmentSubcomponent create(StrategyOverviewFragment fragment) {
                    // Same null rule as the outer factories. Each overview fragment gets its own
                    // child subcomponent and module.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyOverviewComponentImpl(new StrategyDetailsViewModelModule(), fragment);

                }

                ;
            }

            public final class StrategyStatisticsComponentFactory implements StatisticsInjectorModule.StatisticsInjectorSubcomponent.StatisticsInjectorSubcomponentFactory {
                public StrategyStatisticsComponentFactory() {
                }

                @Override
                public StatisticsInjectorModule.StatisticsInjectorSubcomponent create(StrategyStatisticsFragment fragment) {
                    // Same null rule. Each statistics fragment gets its own child subcomponent.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyStatisticsComponentImpl(new StatisticsViewModelModule(), fragment);

                }

                ;
            }

            public final class StrategyOrdersComponentFactory implements StrategyOrdersFragmentInjectorModule.StrategyOrdersFragmentSubcomponent.Factory {
                public StrategyOrdersComponentFactory() {
                }

                @Override
                public StrategyOrdersFragmentInjectorModule.StrategyOrdersFragmentSubcomponent create(StrategyOrdersFragment fragment) {
                    // Same null rule. Each orders fragment gets its own child subcomponent with a
                    // new StrategyViewModelModule.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyOrdersComponentImpl(new StrategyViewModelModule(), fragment);

                }

                ;
            }

            public final class StrategyPostsComponentFactory implements StrategyPostsFragmentInjectorModule.StrategyPostsFragmentSubcomponent.Factory {
                public StrategyPostsComponentFactory() {
                }

                @Override
                public StrategyPostsFragmentInjectorModule.StrategyPostsFragmentSubcomponent create(StrategyPostsFragment fragment) {
                    // Same null rule. Each posts fragment gets its own child subcomponent.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyPostsComponentImpl(new TraderFeedViewModelModule(), fragment);

                }

                ;
            }

            public final class FeedInvestorComponentFactory implements FeedInvestorFragmentInjectorModule.FeedInvestorFragmentSubcomponent.Factory {
                public FeedInvestorComponentFactory() {
                }

                @Override
                public FeedInvestorFragmentInjectorModule.FeedInvestorFragmentSubcomponent create(FeedInvestorFragment fragment) {
                    // Same null rule. Each investor feed fragment gets its own child subcomponent.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new FeedInvestorComponentImpl(new MessagesViewModelModule(), fragment);

                }

                ;
            }

            /**
             * Adds a screen-data provider and a view model on top of the parent's providers. Both
             * are cached per overview fragment.
             */
            public final class StrategyOverviewComponentImpl implements StrategyOverviewFragmentModule.StrategyOverviewFragmentSubcomponent {
                public Provider<StrategyOverviewData> provideScreenDataProvider;

                public Provider<StrategyDetailsViewModel> viewModelProvider;

                public StrategyOverviewComponentImpl(StrategyDetailsViewModelModule module,
                StrategyOverviewFragment fragment) {
                initialize(module, fragment);

                }

                private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
                        ) {

                // 19 entries: the 17 shared by every screen, the parent's StrategyDetailViewModel,
                // and this tab's own view model. ImmutableMap's builder rejects duplicate keys
                // when build() runs, so adding a class already present throws
                // IllegalArgumentException on every injection. The expected size is only a sizing
                // hint, and a wrong count breaks nothing.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(StrategyDetailsViewModel.class, (Provider) this.viewModelProvider).build();

                        }

                /**
                 * Builds a new map and a new factory on every call. The providers inside are the
                 * shared fields, so view models cached by DoubleCheck stay the same instances
                 * across calls.
                 */
                private ViewModelFactory9 getViewModelFactory(
                ) {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(StrategyDetailsViewModelModule module, StrategyOverviewFragment fragment) {
                    // Uses the parent's strategy and filter providers rather than new ones, so the
                    // overview works from exactly the objects the detail screen resolved.
                    this.provideScreenDataProvider = DoubleCheck.provider(StrategyDetailsViewModelModule_ProvideScreenDataFactory.create(module, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, StrategyDetailSubcomponentImpl.this.provideStrategyFilterProvider));
                    // Needs provideScreenDataProvider assigned on the line above, since the
                    // field's current reference is what gets passed in.
                    this.viewModelProvider = DoubleCheck.provider(StrategyDetailsViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideStrategyRepositoryProvider, AppComponentImpl.this.provideUserRepositoryProvider, AppComponentImpl.this.provideLocalizationRepositoryProvider, this.provideScreenDataProvider, AppComponentImpl.this.provideRemoteConfigApiProvider, AppComponentImpl.this.provideMainRouterProvider));

            }

                /**
                 * Only the view model factory is injected here. No child injector or auth manager
                 * is set on this fragment.
                 */
                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyOverviewFragment injectStrategyOverviewFragment(
                StrategyOverviewFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;

                }

        @Override
                public void inject(StrategyOverviewFragment strategyOverviewFragment) {
                    injectStrategyOverviewFragment(strategyOverviewFragment);

                }

            }

            public final class StrategyStatisticsComponentImpl implements StatisticsInjectorModule.StatisticsInjectorSubcomponent {
                public Provider<StatisticsViewModel> viewModelProvider;

                public StrategyStatisticsComponentImpl(StatisticsViewModelModule module,
                StrategyStatisticsFragment fragment) {
                initialize(module, fragment);

                }

                private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
                        ) {

                // Same 17 shared entries and parent entry as the other tabs, 19 in total. Only the
                // last key differs, and each view model class may appear once.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(StatisticsViewModel.class, (Provider) this.viewModelProvider).build();

                        }

                private ViewModelFactory9 getViewModelFactory(
                ) {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(StatisticsViewModelModule module, StrategyStatisticsFragment fragment) {
                    // The strategy comes from the parent subcomponent, so statistics and the
                    // detail screen see the same cached Strategy.
                    this.viewModelProvider = DoubleCheck.provider(StatisticsViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, AppComponentImpl.this.provideStrategyRepositoryProvider));

            }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyStatisticsFragment injectStrategyStatisticsFragment(
                StrategyStatisticsFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;

                }

        @Override
                public void inject(StrategyStatisticsFragment strategyStatisticsFragment) {
                    injectStrategyStatisticsFragment(strategyStatisticsFragment);


                }

}

            public final class StrategyOrdersComponentImpl implements StrategyOrdersFragmentInjectorModule.StrategyOrdersFragmentSubcomponent {
                public Provider<OpenTradesViewModel> viewModelProvider;

                public StrategyOrdersComponentImpl(StrategyViewModelModule module,
                StrategyOrdersFragment fragment) {
                initialize(module, fragment);
            }

                private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
                ) {
                    // 19 entries, laid out as in the other tabs, with OpenTradesViewModel last.
                    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(OpenTradesViewModel.class, (Provider) this.viewModelProvider).build();

                        }

                private ViewModelFactory9 getViewModelFactory(
                        ) {
                    return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(StrategyViewModelModule module, StrategyOrdersFragment fragment) {
                    // Takes the same inputs as the statistics tab: app state, the parent's cached
                    // strategy and the strategy repository.
                    this.viewModelProvider = DoubleCheck.provider(StrategyViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, (Provider) AppComponentImpl.this.provideStrategyRepositoryProvider));

                }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyOrdersFragment injectStrategyOrdersFragment(
                StrategyOrdersFragment instance) {
                    FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                    return instance;

                }

                @Override
                public void inject(StrategyOrdersFragment strategyOrdersFragment) {
                    injectStrategyOrdersFragment(strategyOrdersFragment);
                }

            }

            public final class StrategyPostsComponentImpl implements StrategyPostsFragmentInjectorModule.StrategyPostsFragmentSubcomponent {
                public Provider<TraderFeedViewModel> viewModelProvider;

                public StrategyPostsComponentImpl(TraderFeedViewModelModule module,
                        StrategyPostsFragment fragment) {
                    initialize(module, fragment);
            }

                private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
                ) {
                    // 19 entries, laid out as in the other tabs, with TraderFeedViewModel last.
                    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(TraderFeedViewModel.class, (Provider) this.viewModelProvider).build();

                }

                private ViewModelFactory9 getViewModelFactory(
                        ) {
                    return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(TraderFeedViewModelModule module, StrategyPostsFragment fragment) {
                    // Uses the parent's strategy and deep-link flag, so a posts tab opened from a
                    // deep link sees the value the detail screen resolved.
                    this.viewModelProvider = DoubleCheck.provider(
                    TraderFeedViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideMainRouterProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, StrategyDetailSubcomponentImpl.this.provideDeepLinkProvider, AppComponentImpl.this.provideSettingsRepositoryProvider, AppComponentImpl.this.provideCommunicationRepositoryProvider));

                }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyPostsFragment injectStrategyPostsFragment(
                StrategyPostsFragment instance) {
                    FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                    return instance;

                }

                @Override
                public void inject(StrategyPostsFragment strategyPostsFragment) {
                    injectStrategyPostsFragment(strategyPostsFragment);


                }

            }

            public final class FeedInvestorComponentImpl implements FeedInvestorFragmentInjectorModule.FeedInvestorFragmentSubcomponent {
                public Provider<MessagesViewModel> viewModelProvider;

                public FeedInvestorComponentImpl(MessagesViewModelModule module,
                        FeedInvestorFragment fragment) {
                    initialize(module, fragment);
            }

                private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
                ) {

                    // 19 entries, laid out as in the other tabs, with MessagesViewModel last.
                    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(MessagesViewModel.class, (Provider) this.viewModelProvider).build();

                }

                private ViewModelFactory9 getViewModelFactory(
                        ) {
                    return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(MessagesViewModelModule module, FeedInvestorFragment fragment) {
                    // The strategy is the parent's cached one, shared with the detail view model
                    // and the other tabs.
                    this.viewModelProvider = DoubleCheck.provider(MessagesViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideCommunicationRepositoryProvider, AppComponentImpl.this.provideLocalizationRepositoryProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, AppComponentImpl.this.provideMainRouterProvider));

                }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private FeedInvestorFragment injectFeedInvestorFragment(
                        FeedInvestorFragment instance) {
                    FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                    return instance;

                }

                @Override
                public void inject(FeedInvestorFragment feedInvestorFragment) {
                    injectFeedInvestorFragment(feedInvestorFragment);


                }

            }

        }

        public final class DepositSuggestComponentFactory implements DepositSuggestFragmentInjectorModule.DepositSuggestFragmentSubcomponent.Factory {
            public DepositSuggestComponentFactory() {
            }

            @Override
            public DepositSuggestFragmentInjectorModule.DepositSuggestFragmentSubcomponent create(DepositSuggestFragment fragment) {
                // Same null rule as the other factories.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new RouterViewModelModule and subcomponent for every deposit suggest fragment.
                return new DepositSuggestComponentImpl(new RouterViewModelModule(), fragment);
            }
        }

        /**
         * Built from the container subcomponent, not from the strategy detail one. Its map
         * therefore has no StrategyDetailViewModel and ends with DepositSuggestViewModel.
         */
        public final class DepositSuggestComponentImpl implements DepositSuggestFragmentInjectorModule.DepositSuggestFragmentSubcomponent {
            public Provider<DepositSuggestViewModel> viewModelProvider;

            public DepositSuggestComponentImpl(RouterViewModelModule module, DepositSuggestFragment fragment) {
                initialize(module, fragment);
            }

            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // 18 entries: the 17 shared by every screen plus this screen's own view model.
                // StrategyDetailViewModel is absent because this subcomponent is not nested in the
                // strategy detail one, so its provider is out of reach here.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(DepositSuggestViewModel.class, (Provider) this.viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            @SuppressWarnings("unchecked")
            private void initialize(RouterViewModelModule module, DepositSuggestFragment fragment) {
                // Unlike its siblings this provider is not wrapped in DoubleCheck, so nothing in
                // this class caches the view model. Each lookup gets whatever the module factory
                // produces on that call.
                this.viewModelProvider = RouterViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, (Provider) AppComponentImpl.this.provideMainRouterProvider);
            }

            @CanIgnoreReturnValue
            @SuppressWarnings("unchecked")
            private DepositSuggestFragment injectDepositSuggestFragment(DepositSuggestFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            @Override
            public void inject(DepositSuggestFragment depositSuggestFragment) {
                injectDepositSuggestFragment(depositSuggestFragment);
            }
        }
  }

  public final class ChatContainerActivitySubcomponentFactory implements ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory {
    public ChatContainerActivitySubcomponentFactory() {}

    @Override
    public ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent create(ChatContainerActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      // Each call gets its own ChatModule instance, so two chat activities never share a module
      // object.
      return new ChatContainerSubcomponentImpl(new ChatModule(), arg0);
    }
  }

    /**
     * Factory for the MainFragment subcomponent. A null fragment fails here with
     * NullPointerException, before any subcomponent exists.
     */
    public final class MainFragmentSubcomponentBuilder implements MainFragmentInjectorModule.MainFragmentSubcomponent.Factory {
        @Override
        public MainFragmentInjectorModule.MainFragmentSubcomponent create(MainFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new MainFragmentSubcomponentImpl(fragment);
        }
    }

  /**
   * A null fragment throws NullPointerException here, before any provider is touched.
   */
  public final class SignInFragmentFactory implements SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory {

    public SignInFragmentFactory() {}

    @Override
    public SignInFragmentInjectorModule.SignInFragmentSubcomponent create(SignInFragment signInFragmentParam) {
      if (signInFragmentParam == null) {
        throw new NullPointerException();
      }
      return new SignInFragmentImpl(signInFragmentParam);
    }
  }

  public final class InviteFriendsActivityFactory implements InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory {

    public InviteFriendsActivityFactory() {}

    @Override
    public InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent create(
        InviteFriendsActivity inviteFriendsActivityParam) {
      if (inviteFriendsActivityParam == null) {
        throw new NullPointerException();
      }
      return new InviteFriendsActivitySubcomponentImpl(inviteFriendsActivityParam);
    }
  }

  /**
   * Holds the subcomponents for screens reached from the main screen. Their view model maps add
   * screen-scoped entries on top of the app-level ones.
   */
  public final class MainSubcomponentImpl implements MainBindingModule.MainSubcomponent {

    /**
     * The app container that the investment details screen opens in; its injector factories are
     * the details screen's too, as a subcomponent's are its parent's.
     */
    AppContainerSubcomponentImpl appContainer;

    /**
     * Scope for one InvestmentDetailsFragment. It also parents the active orders, history orders
     * and intro hint fragments, which read its providers directly, so those child screens share
     * its instances.
     */
    public final class InvestmentDetailsFragmentSubcomponentImpl implements InvestmentDetailsFragmentModule.InvestmentDetailsFragmentSubcomponent {
      public Provider<InvestmentDetailsFragment> arg0Provider;

      public Provider<IntroFinancialResultHintFragmentInjectorModule.IntroFinancialResultHintFragmentSubcomponent.Factory> introFinancialResultHintFragmentSubcomponentFactoryProvider;

      public Provider<InvestmentActiveOrdersFragmentInjectorModule.InvestmentActiveOrdersFragmentSubcomponent.Factory> investmentActiveOrdersFragmentSubcomponentFactoryProvider;

      public Provider<InvestmentHistoryOrdersFragmentInjectorModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory> investmentHistoryOrdersFragmentSubcomponentFactoryProvider;

      /**
       * Shared through the child subcomponents, so the details view model and the orders view
       * models observe one LiveData of tab and count.
       */
      public Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> provideCountLiveDataProvider;

      public Provider<Investment> provideInvesrtmentProvider;

      public Provider<MutableLiveData<Investment>> provideInvestmentLiveDataProvider;

      public Provider<InvestmentDetailsData> provideScreenDataProvider;

      public Provider<InvestmentDetailsViewModel> viewModelProvider;

      public Provider<InvestmentStopViewModel> viewModelProvider2;

      /**
       * Order matters: each factory receives the Provider object as it is at the call. screenData
       * must exist before investment, investment before its LiveData, and all three before the
       * view models that take them.
       */
      private void initialize(InvestmentDetailsModule3 module, InvestmentStopViewModelModule manageModule, InvestmentDetailsFragment fragment) {
        // Wraps the fragment handed to create(), which create() has already checked for null.
        arg0Provider = InstanceFactory.create(fragment);
        // DoubleCheck memoizes, so each binding below is built at most once per
        // InvestmentDetailsFragmentSubcomponentImpl and shared by everything in this scope.
        provideScreenDataProvider = DoubleCheck.provider(InvestmentDetailsModule3_ProvideScreenDataFactory.create(module, arg0Provider));
        provideCountLiveDataProvider = DoubleCheck.provider(CountLiveDataFactory.create(module));
        // The Investment is derived from the screen data, so both come from the same fragment
        // instance.
        provideInvesrtmentProvider = DoubleCheck.provider(InvestmentDetailsModule3_ProvideInvesrtmentFactory.create(module, provideScreenDataProvider));
        provideInvestmentLiveDataProvider = DoubleCheck.provider(InvestmentDetailsModule3_ProvideInvestmentLiveDataFactory.create(module, provideInvesrtmentProvider));
        // Gets the same count and investment LiveData instances that the orders child
        // subcomponents receive.
        viewModelProvider = DoubleCheck.provider(InvestmentDetailsModule3_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
            AppComponentImpl.this.provideInvestmentRepositoryProvider, (Provider) AppComponentImpl.this.provideStrategyRepositoryProvider,
            AppComponentImpl.this.provideSettingsRepositoryProvider, AppComponentImpl.this.provideBalanceRepositoryProvider,
            (Provider) AppComponentImpl.this.provideUserRepositoryProvider, provideScreenDataProvider,
            (Provider) AppComponentImpl.this.provideMainRouterProvider, provideCountLiveDataProvider,
            provideInvestmentLiveDataProvider));
        viewModelProvider2 = DoubleCheck.provider(InvestmentStopViewModelModule_ViewModelFactory.create(manageModule, AppComponentImpl.this.appStateProvider,
            AppComponentImpl.this.provideMainRouterProvider, AppComponentImpl.this.provideInvestmentRepositoryProvider));
        // These child factory providers are not memoized: every get() returns a new factory. Each
        // factory is stateless apart from its outer instance, so this only costs an allocation.
        investmentActiveOrdersFragmentSubcomponentFactoryProvider = new Provider<InvestmentActiveOrdersFragmentInjectorModule.InvestmentActiveOrdersFragmentSubcomponent.Factory>() {
          @Override
          public InvestmentActiveOrdersFragmentInjectorModule.InvestmentActiveOrdersFragmentSubcomponent.Factory get() {
            return new InvestmentActiveOrdersFragmentSubcomponentFactory();
          }
        };
        investmentHistoryOrdersFragmentSubcomponentFactoryProvider = new Provider<InvestmentHistoryOrdersFragmentInjectorModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory>() {
          @Override
          public InvestmentHistoryOrdersFragmentInjectorModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory get() {
            return new InvestmentHistoryOrdersFragmentSubcomponentFactory();
          }
        };
        introFinancialResultHintFragmentSubcomponentFactoryProvider = new Provider<IntroFinancialResultHintFragmentInjectorModule.IntroFinancialResultHintFragmentSubcomponent.Factory>() {
          @Override
          public IntroFinancialResultHintFragmentInjectorModule.IntroFinancialResultHintFragmentSubcomponent.Factory get() {
            return new IntroFinancialResultHintFragmentSubcomponentFactory();
          }
        };
      }

      /**
       * The 17 view models shared by every screen, with this screen's details and stop view models.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(InvestmentDetailsViewModel.class, (Provider) viewModelProvider).put(InvestmentStopViewModel.class, (Provider) viewModelProvider2).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The app container's injector factories (the profit and SL/TP sections inside this screen
       * among them), with this screen's orders pages and intro hint.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
            .putAll(appContainer.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
            .put(InvestmentActiveOrdersFragment.class, (Provider) investmentActiveOrdersFragmentSubcomponentFactoryProvider)
            .put(InvestmentHistoryOrdersFragment.class, (Provider) investmentHistoryOrdersFragmentSubcomponentFactoryProvider)
            .put(IntroFinancialResultHintFragment.class, (Provider) introFinancialResultHintFragmentSubcomponentFactoryProvider)
            .build(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      @CanIgnoreReturnValue
      private InvestmentDetailsFragment injectInvestmentDetailsFragment(InvestmentDetailsFragment fragment) {
        FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
        // Gives the details fragment the injector through which its child fragments get their own
        // subcomponents.
        InjectingFragment_MembersInjector.injectChildInjector(fragment, getDispatchingAndroidInjectorOfObject());
        InvestmentDetailsFragmentMembersInjector.injectChat(fragment, (ChatManager) AppComponentImpl.this.chatProvider.get());
        return fragment;
      }

      public InvestmentDetailsFragmentSubcomponentImpl(InvestmentDetailsModule3 module, InvestmentStopViewModelModule manageModule, InvestmentDetailsFragment fragment) {
        initialize(module, manageModule, fragment);
      }

      @Override
      public void inject(InvestmentDetailsFragment fragment) {
        injectInvestmentDetailsFragment(fragment);
      }

      /**
       * Scope for the intro hint dialog inside an investment details screen.
       */
      public final class IntroFinancialResultHintFragmentSubcomponentImpl implements IntroFinancialResultHintFragmentInjectorModule.IntroFinancialResultHintFragmentSubcomponent {
        public Provider<InvestmentIntroViewModel> viewModelProvider;

        public IntroFinancialResultHintFragmentSubcomponentImpl(InvestmentIntroProvidesModule module, IntroFinancialResultHintFragment fragment, AccessMarker marker) {
          this(module, fragment);
        }

        /**
         * The map lists the view models this dialog's factory can reach: the 17 app-level ones,
         * the parent's details and manage view models, and its own. That makes 20, matching the
         * expected size. ImmutableMap.Builder.build() throws IllegalArgumentException on a
         * duplicate key, so each class may appear once. The raw (Provider) casts are needed
         * because Provider is invariant and Provider<X> is not a Provider<ViewModel>.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
            ) {
          // Here the bare viewModelProvider is this class's field, while
          // AppComponentImpl.this.viewModelProvider is the AppsFlyer one.
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(20).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(InvestmentDetailsViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider).put(InvestmentStopViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider2).put(InvestmentIntroViewModel.class, (Provider) viewModelProvider).build();
        }

        /**
         * Builds a new map and factory on every call. The providers inside are the memoized ones,
         * so view model instances are still shared within the scope.
         */
        private ViewModelFactory9 getViewModelFactory() {
          return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(InvestmentIntroProvidesModule module, IntroFinancialResultHintFragment fragment) {
          // Must run before the map is built, or the map would hold a null provider for this view
          // model.
          viewModelProvider = DoubleCheck.provider(InvestmentIntroProvidesModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
              AppComponentImpl.this.provideSettingsRepositoryProvider));
        }

        @CanIgnoreReturnValue
        private IntroFinancialResultHintFragment injectIntroFinancialResultHintFragment(IntroFinancialResultHintFragment fragment) {
          // The dialog is injected through the BaseDialogFragment injector rather than the
          // BaseFragment one used by the other screens.
          BaseDialogFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
          IntroFinancialResultHintMembersInjector.injectFaq(fragment, (Faq) AppComponentImpl.this.faqProvider.get());
          return fragment;
        }

        public IntroFinancialResultHintFragmentSubcomponentImpl(InvestmentIntroProvidesModule module, IntroFinancialResultHintFragment fragment) {
          initialize(module, fragment);
        }

        @Override
        public void inject(IntroFinancialResultHintFragment fragment) {
          injectIntroFinancialResultHintFragment(fragment);
        }
      }

      public final class IntroFinancialResultHintFragmentSubcomponentFactory implements IntroFinancialResultHintFragmentInjectorModule.IntroFinancialResultHintFragmentSubcomponent.Factory {
        public IntroFinancialResultHintFragmentSubcomponentFactory() {
        }

        public IntroFinancialResultHintFragmentSubcomponentFactory(AccessMarker marker) {
          this();
        }

        @Override
        public IntroFinancialResultHintFragmentInjectorModule.IntroFinancialResultHintFragmentSubcomponent create(IntroFinancialResultHintFragment fragment) {
          // Rejects a null fragment before a module and subcomponent are created for it.
          if (fragment == null) {
            throw new NullPointerException();
          }
          // Each dialog gets a fresh InvestmentIntroProvidesModule, so no module state is shared
          // between dialogs.
          return new IntroFinancialResultHintFragmentSubcomponentImpl(new InvestmentIntroProvidesModule(), fragment, null);
        }
      }

      /**
       * Scope for the history orders tab of an investment details screen.
       */
      public final class InvestmentHistoryOrdersFragmentSubcomponentImpl implements InvestmentHistoryOrdersFragmentInjectorModule.InvestmentHistoryOrdersFragmentSubcomponent {
        public Provider<InvestmentHistoryViewModel> viewModelProvider;

        public InvestmentHistoryOrdersFragmentSubcomponentImpl(InvestmentHistoryViewModelModule module, InvestmentHistoryOrdersFragment fragment, AccessMarker marker) {
          this(module, fragment);
        }

        /**
         * Same 20-entry layout as the hint map, with InvestmentHistoryViewModel as the
         * screen-scoped entry.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
            ) {
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(20).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(InvestmentDetailsViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider).put(InvestmentStopViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider2).put(InvestmentHistoryViewModel.class, (Provider) viewModelProvider).build();
        }

        private ViewModelFactory9 getViewModelFactory() {
          return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(InvestmentHistoryViewModelModule module, InvestmentHistoryOrdersFragment fragment) {
          // Takes the parent's Investment, count LiveData and investment LiveData providers, so
          // counts posted here are seen by the details view model. Because those are memoized in
          // the parent, the parent must be fully initialized before this runs.
          viewModelProvider = DoubleCheck.provider(InvestmentHistoryViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
              AppComponentImpl.this.provideInvestmentRepositoryProvider, AppComponentImpl.this.provideStrategyRepositoryProvider,
              InvestmentDetailsFragmentSubcomponentImpl.this.provideInvesrtmentProvider, InvestmentDetailsFragmentSubcomponentImpl.this.provideCountLiveDataProvider,
              InvestmentDetailsFragmentSubcomponentImpl.this.provideInvestmentLiveDataProvider));
        }

        @CanIgnoreReturnValue
        private InvestmentHistoryOrdersFragment injectInvestmentHistoryOrdersFragment(InvestmentHistoryOrdersFragment fragment) {
          FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
          return fragment;
        }

        public InvestmentHistoryOrdersFragmentSubcomponentImpl(InvestmentHistoryViewModelModule module, InvestmentHistoryOrdersFragment fragment) {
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
      public final class InvestmentHistoryOrdersFragmentSubcomponentFactory implements InvestmentHistoryOrdersFragmentInjectorModule.InvestmentHistoryOrdersFragmentSubcomponent.Factory {
        public InvestmentHistoryOrdersFragmentSubcomponentFactory() {
        }

        public InvestmentHistoryOrdersFragmentSubcomponentFactory(AccessMarker marker) {
          this();
        }

        @Override
        public InvestmentHistoryOrdersFragmentInjectorModule.InvestmentHistoryOrdersFragmentSubcomponent create(InvestmentHistoryOrdersFragment fragment) {
          if (fragment == null) {
            throw new NullPointerException();
          }
          return new InvestmentHistoryOrdersFragmentSubcomponentImpl(new InvestmentHistoryViewModelModule(), fragment, null);
        }
      }

      /**
       * Scope for the active orders tab of an investment details screen.
       */
      public final class InvestmentActiveOrdersFragmentSubcomponentImpl implements InvestmentActiveOrdersFragmentInjectorModule.InvestmentActiveOrdersFragmentSubcomponent {
        public Provider<InvestmentOrdersViewModel> viewModelProvider;

        public InvestmentActiveOrdersFragmentSubcomponentImpl(InvestmentOrdersViewModelModule module, InvestmentActiveOrdersFragment fragment, AccessMarker marker) {
          this(module, fragment);
        }

        /**
         * Same 20-entry layout, with InvestmentOrdersViewModel as the screen-scoped entry.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
            ) {
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(20).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(InvestmentDetailsViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider).put(InvestmentStopViewModel.class, (Provider) InvestmentDetailsFragmentSubcomponentImpl.this.viewModelProvider2).put(InvestmentOrdersViewModel.class, (Provider) viewModelProvider).build();
        }

        private ViewModelFactory9 getViewModelFactory() {
          return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(InvestmentOrdersViewModelModule module, InvestmentActiveOrdersFragment fragment) {
          // Unlike the history view model, this one gets the parent's Investment and count
          // LiveData but not the investment LiveData.
          viewModelProvider = DoubleCheck.provider(InvestmentOrdersViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
              AppComponentImpl.this.provideInvestmentRepositoryProvider, AppComponentImpl.this.provideStrategyRepositoryProvider,
              InvestmentDetailsFragmentSubcomponentImpl.this.provideInvesrtmentProvider, InvestmentDetailsFragmentSubcomponentImpl.this.provideCountLiveDataProvider));
        }

        @CanIgnoreReturnValue
        private InvestmentActiveOrdersFragment injectInvestmentActiveOrdersFragment(InvestmentActiveOrdersFragment fragment) {
          FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
          return fragment;
        }

        public InvestmentActiveOrdersFragmentSubcomponentImpl(InvestmentOrdersViewModelModule module, InvestmentActiveOrdersFragment fragment) {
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
      public final class InvestmentActiveOrdersFragmentSubcomponentFactory implements InvestmentActiveOrdersFragmentInjectorModule.InvestmentActiveOrdersFragmentSubcomponent.Factory {
        public InvestmentActiveOrdersFragmentSubcomponentFactory() {
        }

        public InvestmentActiveOrdersFragmentSubcomponentFactory(AccessMarker marker) {
          this();
        }

        @Override
        public InvestmentActiveOrdersFragmentInjectorModule.InvestmentActiveOrdersFragmentSubcomponent create(InvestmentActiveOrdersFragment fragment) {
          if (fragment == null) {
            throw new NullPointerException();
          }
          return new InvestmentActiveOrdersFragmentSubcomponentImpl(new InvestmentOrdersViewModelModule(), fragment, null);
        }
      }
    }

    /**
     * Creates one InvestmentDetailsFragmentSubcomponentImpl per fragment, each with new
     * InvestmentDetailsModule3 and InvestmentDetailsModule3 instances, so no state carries over
     * between details screens.
     */
    public final class InvestmentDetailsFragmentSubcomponentFactory implements InvestmentDetailsFragmentModule.InvestmentDetailsFragmentSubcomponent.Factory {
      public InvestmentDetailsFragmentSubcomponentFactory() {
      }

      public InvestmentDetailsFragmentSubcomponentFactory(AccessMarker marker) {
        this();
      }

      @Override
      public InvestmentDetailsFragmentModule.InvestmentDetailsFragmentSubcomponent create(InvestmentDetailsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        // The trailing null fills the AccessMarker overload, which ignores it.
        return new InvestmentDetailsFragmentSubcomponentImpl(new InvestmentDetailsModule3(), new InvestmentStopViewModelModule(), fragment);
      }
    }

    /**
     * Scope for one StrategiesFragment.
     */
    public final class StrategiesFragmentSubcomponentImpl implements StrategiesFragmentInjectorModule.StrategiesFragmentSubcomponent {
      public Provider<StrategiesFragment> arg0Provider;

      public Provider<StrategiesData> provideScreenDataProvider;

      public Provider<StrategyFilterViewModel> viewModelProvider;

      public StrategiesFragmentSubcomponentImpl(StrategyScreenModule module, StrategiesFragment fragment, AccessMarker marker) {
        this(module, fragment);
      }

      /**
       * 17 app-level entries plus StrategyFilterViewModel makes 18. The investment details view models
       * are absent, because this scope is not nested in that one.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyFilterViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * screenData is assigned before the view model factory that receives it; reversing the two
       * lines would hand the factory a null provider.
       */
      private void initialize(StrategyScreenModule module, StrategiesFragment fragment) {
        // Wraps the fragment already null-checked by the factory's create().
        arg0Provider = InstanceFactory.create(fragment);
        provideScreenDataProvider = DoubleCheck.provider(StrategyScreenModule_ProvideScreenDataFactory.create(module, arg0Provider));
        viewModelProvider = DoubleCheck.provider(StrategyScreenModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider,
            AppComponentImpl.this.provideStrategyRepositoryProvider, AppComponentImpl.this.provideUserRepositoryProvider,
            AppComponentImpl.this.provideUrlsRepositoryProvider, provideScreenDataProvider,
            (Provider) AppComponentImpl.this.provideMainRouterProvider));
      }

      @CanIgnoreReturnValue
      private StrategiesFragment injectStrategiesFragment(StrategiesFragment fragment) {
        FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
        StrategiesFragment_MembersInjector.injectChat(fragment, (ChatManager) AppComponentImpl.this.chatProvider.get());
        return fragment;
      }

      public StrategiesFragmentSubcomponentImpl(StrategyScreenModule module, StrategiesFragment fragment) {
        initialize(module, fragment);
      }

      @Override
      public void inject(StrategiesFragment fragment) {
        injectStrategiesFragment(fragment);
      }
    }

    /**
     * Creates a strategies subcomponent with a fresh StrategyScreenModule per fragment.
     */
    public final class StrategiesFragmentSubcomponentFactory implements StrategiesFragmentInjectorModule.StrategiesFragmentSubcomponent.Factory {
      public StrategiesFragmentSubcomponentFactory() {
      }

      public StrategiesFragmentSubcomponentFactory(AccessMarker marker) {
        this();
      }

      @Override
      public StrategiesFragmentInjectorModule.StrategiesFragmentSubcomponent create(StrategiesFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new StrategiesFragmentSubcomponentImpl(new StrategyScreenModule(), fragment, null);
      }
    }

    /**
     * Scope for one AboutTraderFragment.
     */
    public final class AboutTraderFragmentSubcomponentImpl implements AboutTraderFragmentInjectorModule.AboutTraderFragmentSubcomponent {
      public Provider<AboutTraderFragment> arg0Provider;

      public Provider<StrategyState> provideScreenDataProvider;

      public Provider<StrategyBioTranslationViewModel> viewModelProvider;

      public AboutTraderFragmentSubcomponentImpl(AboutTraderModule module, AboutTraderFragment fragment, AccessMarker marker) {
        this(module, fragment);
      }

      /**
       * 17 app-level entries plus StrategyBioTranslationViewModel makes 18.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyBioTranslationViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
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
        FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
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
    public final class AboutTraderFragmentSubcomponentFactory implements AboutTraderFragmentInjectorModule.AboutTraderFragmentSubcomponent.Factory {
      public AboutTraderFragmentSubcomponentFactory() {
      }

      public AboutTraderFragmentSubcomponentFactory(AccessMarker marker) {
        this();
      }

      @Override
      public AboutTraderFragmentInjectorModule.AboutTraderFragmentSubcomponent create(AboutTraderFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new AboutTraderFragmentSubcomponentImpl(new AboutTraderModule(), fragment, null);
      }
    }
  }

  public final class PersonalInfoFragmentSubcomponentBuilder implements PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory {
    @Override
    public PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent create(PersonalInfoFragment arg0) {
      // A null fragment fails here with NullPointerException, so no subcomponent is ever created
      // for null.
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new PersonalInfoFragmentSubcomponentImpl(arg0);
    }
  }

  public final class FingerprintDialogFragmentSubcomponentBuilder implements FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory {
    @Override
    public FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent create(FingerprintDialogFragment arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new FingerprintDialogFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Nests the builders and implementations for the payment screens. Every screen entry map repeats
   * the app-wide view model entries from the enclosing component.
   */
  public final class PaymentsSubcomponentImpl implements PaymentsSubcomponent {
    public final class WebPaymentFragmentSubcomponentBuilder implements WebPaymentFragmentInjectorModule.WebPaymentFragmentSubcomponent.Factory {
      @Override
      public WebPaymentFragmentInjectorModule.WebPaymentFragmentSubcomponent create(WebPaymentFragment arg0) {
        // Rejects a null fragment before anything is built. Otherwise InstanceFactory would be
        // handed null later in initialize.
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module instance is made for every fragment, so no module state is shared between
        // two payment screens.
        return new WebPaymentFragmentSubcomponentImpl(new WebPaymentModule(), arg0);
      }
    }

    public final class PdfPaymentFragmentSubcomponentBuilder implements PdfPaymentBindingModule.PdfPaymentSubcomponent.PdfPaymentSubcomponentFactory {
      @Override
      public PdfPaymentBindingModule.PdfPaymentSubcomponent create(PdfPaymentFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment, as with the web payment builder.
        return new PdfPaymentFragmentSubcomponentImpl(new PdfPaymentModule(), arg0);
      }
    }

    public final class QrCodeFragmentSubcomponentBuilder implements QrCodeFragmentInjectorModule.QrCodeFragmentSubcomponent.Factory {
      @Override
      public QrCodeFragmentInjectorModule.QrCodeFragmentSubcomponent create(QrCodeFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new QrPaymentNavArgs per fragment, passed as the module of the subcomponent.
        return new QrCodeFragmentSubcomponentImpl(new QrPaymentNavArgs(), arg0);
      }
    }

    /**
     * Implements the Builder interface rather than Factory, but its create method behaves like the
     * other builders: it rejects null and makes a new module.
     */
    public final class DetailsFragmentSubcomponentBuilder implements DetailsFragmentModule.DetailsFragmentSubcomponent.Builder {
      @Override
      public DetailsFragmentModule.DetailsFragmentSubcomponent create(DetailsFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment.
        return new DetailsFragmentSubcomponentImpl(new DetailsModule(), arg0);
      }
    }

    public final class ConfirmationFragmentSubcomponentBuilder implements ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent.Factory {
      @Override
      public ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent create(ConfirmationFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment.
        return new ConfirmationFragmentSubcomponentImpl(new ConfirmationModule(), arg0);
      }
    }

    public final class VerificationFragmentSubcomponentBuilder implements VerificationFragmentModule.VerificationFragmentSubcomponent.Builder {
      @Override
      public VerificationFragmentModule.VerificationFragmentSubcomponent create(VerificationFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment.
        return new VerificationFragmentSubcomponentImpl(new VerificationModule(), arg0);
      }
    }

    /**
     * Each create call on the builder yields a new instance, so the providers built in initialize
     * belong to one fragment only.
     */
    public final class WebPaymentFragmentSubcomponentImpl implements WebPaymentFragmentInjectorModule.WebPaymentFragmentSubcomponent {
      public Provider<WebPaymentData> provideDataProvider;

      public Provider<WebPaymentFragment> fragmentProvider;

      public Provider<WebPaymentViewModel> viewModelProvider;

      /**
       * The providers are created once here. Later calls to inject reuse them but build a fresh
       * map each time.
       */
      public WebPaymentFragmentSubcomponentImpl(WebPaymentModule module,
          WebPaymentFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Expected size 18 means the 17 shared view model entries plus this screen's own entry.
        // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so this
        // screen's view model class must not also appear among the shared keys. The raw Provider
        // casts bypass generic checking, so a mismatch between a key class and its provider
        // compiles without error. Here the unqualified viewModelProvider is this subcomponent's
        // field, which shadows the outer field of the same name. The outer one is reached only
        // through AppComponentImpl.this.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(WebPaymentViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The order is required. The data provider wraps fragmentProvider, and the view model
       * provider wraps provideDataProvider. Moving a line up would pass a null field into the
       * factory call.
       */
      private void initialize(final WebPaymentModule module, final WebPaymentFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = WebPaymentDataFactory.create(module, fragmentProvider);
        // Of the payment view models, only this one also receives the download manager provider.
        this.viewModelProvider = WebPaymentModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideDownloadManagerProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private WebPaymentFragment injectWebPaymentFragment(WebPaymentFragment instance) {
        // Each call builds a new map and a new factory, so every injection gets its own factory
        // instance. The view model factory is set before the chat.
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        // get() runs once per injection. The fragment keeps whatever instance the provider returns
        // at that moment.
        WebPaymentFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(WebPaymentFragment arg0) {
        injectWebPaymentFragment(arg0);
      }
    }

    public final class PdfPaymentFragmentSubcomponentImpl implements PdfPaymentBindingModule.PdfPaymentSubcomponent {
      public Provider<PdfPaymentData> provideDataProvider;

      public Provider<PdfPaymentFragment> fragmentProvider;

      public Provider<PaymentDownloadViewModel> viewModelProvider;

      public PdfPaymentFragmentSubcomponentImpl(PdfPaymentModule module,
          PdfPaymentFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the download view model, which is 18 keys. Adding a shared
        // entry means raising the expected size in every copy of this map.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(PaymentDownloadViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Same ordering rule as the other screens: fragment, then data, then view model.
       */
      private void initialize(final PdfPaymentModule module, final PdfPaymentFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = PdfPaymentDataFactory.create(module, fragmentProvider);
        // This view model takes no payments repository or router, only app state, the download
        // manager and the screen data.
        this.viewModelProvider = PdfPaymentModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideDownloadManagerProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private PdfPaymentFragment injectPdfPaymentFragment(PdfPaymentFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time, after the factory is set.
        PdfPaymentFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(PdfPaymentFragment arg0) {
        injectPdfPaymentFragment(arg0);
      }
    }

    public final class QrCodeFragmentSubcomponentImpl implements QrCodeFragmentInjectorModule.QrCodeFragmentSubcomponent {
      public Provider<QrCodeData> provideDataProvider;

      public Provider<QrCodeFragment> fragmentProvider;

      public Provider<QrCodeViewModel> viewModelProvider;

      /**
       * The module parameter is a QrPaymentNavArgs instance. The same object is passed to both the
       * data factory and the view model factory.
       */
      public QrCodeFragmentSubcomponentImpl(QrPaymentNavArgs module, QrCodeFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the QR code view model. The unqualified viewModelProvider is
        // the local field.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(QrCodeViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final QrPaymentNavArgs module, final QrCodeFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = QrPaymentNavArgs_ProvideDataFactory.create(module, fragmentProvider);
        this.viewModelProvider = QrPaymentNavArgs_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private QrCodeFragment injectQrCodeFragment(QrCodeFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time, after the factory is set.
        QrCodeFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(QrCodeFragment arg0) {
        injectQrCodeFragment(arg0);
      }
    }

    public final class DetailsFragmentSubcomponentImpl implements DetailsFragmentModule.DetailsFragmentSubcomponent {
      public Provider<DetailsData> provideDataProvider;

      public Provider<DetailsFragment> fragmentProvider;

      public Provider<PaymentDetailViewModel> viewModelProvider;

      public DetailsFragmentSubcomponentImpl(DetailsModule module, DetailsFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the detail view model. The unqualified viewModelProvider is
        // the local field.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(PaymentDetailViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final DetailsModule module, final DetailsFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = DetailsModule_ProvideDataFactory.create(module, fragmentProvider);
        this.viewModelProvider = DetailsModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, (Provider) AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is injected after the factory and before the two shared view models.
        DetailsFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        // Besides the map-based factory, this fragment receives two shared view models directly.
        // They are taken from the same app-wide providers that the map lists under
        // PortfolioViewModel and TransactionsViewModel.
        DetailsFragment_MembersInjector.injectMainViewModel(instance, AppComponentImpl.this.viewModelProvider9.get());
        // Called after the chat and the main view model are injected. All four members are set
        // before inject returns.
        DetailsFragment_MembersInjector.injectTransactionViewModel(instance, AppComponentImpl.this.viewModelProvider15.get());
        return instance;
      }

      @Override
      public void inject(DetailsFragment arg0) {
        injectDetailsFragment(arg0);
      }
    }

    public final class ConfirmationFragmentSubcomponentImpl implements ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent {
      public Provider<ConfirmationData> provideDataProvider;

      public Provider<ConfirmationFragment> fragmentProvider;

      public Provider<DepositConfirmationViewModel> viewModelProvider;

      public ConfirmationFragmentSubcomponentImpl(ConfirmationModule module,
          ConfirmationFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the confirmation view model. The unqualified
        // viewModelProvider is the local field.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(DepositConfirmationViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final ConfirmationModule module, final ConfirmationFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = ConfirmationModule_ProvideDataFactory.create(module, fragmentProvider);
        this.viewModelProvider = ConfirmationModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time.
        ConfirmationFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(ConfirmationFragment arg0) {
        injectConfirmationFragment(arg0);
      }
    }

    public final class VerificationFragmentSubcomponentImpl implements VerificationFragmentModule.VerificationFragmentSubcomponent {
      public Provider<VerificationData> provideDataProvider;

      public Provider<VerificationFragment> fragmentProvider;

      /**
       * This field is named provideViewModelProvider, not viewModelProvider. An unqualified
       * viewModelProvider in this class would therefore resolve to the outer app-wide provider,
       * not to this screen's view model.
       */
      public Provider<VerifyCodeViewModel> provideViewModelProvider;

      public VerificationFragmentSubcomponentImpl(VerificationModule module,
          VerificationFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the verification view model, which is 18 keys. A duplicate
        // key makes build() throw.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(VerifyCodeViewModel.class, (Provider) provideViewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final VerificationModule module, final VerificationFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = VerificationModule_ProvideDataFactory.create(module, fragmentProvider);
        // Unlike the other payment screens, this view model also receives the user repository
        // provider.
        this.provideViewModelProvider = VerificationModule_ProvideViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, (Provider) AppComponentImpl.this.provideUserRepositoryProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, (Provider) AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
        FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time.
        VerificationFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(VerificationFragment arg0) {
        injectVerificationFragment(arg0);
      }
    }
  }

  /**
   * Stateless factory. Each create() call returns a new subcomponent.
   */
  public final class ProgressDialogActivitySubcomponentBuilderImpl
      implements ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent
          .Factory {
    public ProgressDialogActivitySubcomponentBuilderImpl() {}

    @Override
    public ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent create(
        ProgressDialogActivity activity) {
      // A null activity is rejected here, before any subcomponent exists, so the failure shows at
      // the call site.
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ProgressDialogActivitySubcomponentImpl(activity);
    }
  }

  public final class KycNotificationSubcomponentBuilderImpl
      implements KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent
          .Factory {
    public KycNotificationSubcomponentBuilderImpl() {}

    @Override
    public KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent create(
        KycNotificationFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new KycNotificationSubcomponentImpl(fragment);
    }
  }

  public final class FiltersSubcomponentBuilderImpl
      implements FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory {
    public FiltersSubcomponentBuilderImpl() {}

    @Override
    public FiltersFragmentInjectorModule.FiltersFragmentSubcomponent create(FiltersFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new FiltersSubcomponentImpl(fragment);
    }
  }

  public final class OnBoardingSubcomponentBuilderImpl
      implements OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory {
    public OnBoardingSubcomponentBuilderImpl() {}

    @Override
    public OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent create(OnBoardingFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new OnBoardingSubcomponentImpl(fragment);
    }
  }

  /**
   * Creates the AppContainer-level subcomponent. Each create() call returns a new, independent
   * instance.
   */
  public final class AppContainerSubcomponentFactory
      implements AppContainerInjectorModule.AppContainerSubcomponent.Factory {
    public AppContainerSubcomponentFactory() {}

    @Override
    public AppContainerInjectorModule.AppContainerSubcomponent create(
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
      implements AppComponent.AppComponentBuilder {
    public Application app;

    public Context context;

    public AppComponentBuilderImpl() {}

    @Override
    public AppComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException if app was never set. The
      // check runs before any module is created.
      Preconditions.checkBuilderRequirement(app, Application.class);
      // The same rule applies to context. Setting app alone is not enough.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Every build() call creates new module instances and a new AppComponentImpl. Calling it
      // twice gives two graphs that share nothing but app and context.
      return new AppComponentImpl(
          new AppModule2(), new ConnectivityViewModelModule(), new MessagingModule(), new DepositViewModelModule(), new FiltersModule(), new KycModule(), new AuthModule(), new AppModule(), new AmplitudeModule(), new BootScreenModule(), new PortfolioViewModelModule(), new StartViewModelModule(), new ProgressDialogProvidesModule(), new GetStartedModule(), new CategoriesModule(), new InvestmentsViewModelModule(), new WalletModule(), new ActionStatusModule(), new AnalyticsModule(), new PartnershipModule(), new ConfigModule(), new ChatManagerModule(), new FaqModule(), new AppStringsModule(), app, context);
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
