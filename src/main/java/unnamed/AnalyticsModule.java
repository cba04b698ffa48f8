package unnamed;

import android.provider.Settings;

import com.google.gson.Gson;
import com.miralio.presentation.misc.afc.AfcInfo;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;

/**
 * The app's configuration (help centre and chat accounts, attribution key, version, lock
 * intervals) and what is built from it: the request interceptors, the login service, the event
 * tracker and the survey coordinator.
 */
@Module
public class AnalyticsModule {

    /** The help centre and chat accounts and the attribution key of this build. */
    public static final String ZENDESK_URL = "https://help.miralio.example";
    public static final String ZENDESK_APP_ID = "";
    public static final String ZENDESK_CLIENT_ID = "";
    public static final String ZENDESK_ACCOUNT_KEY = "";
    public static final String APPS_FLYER_KEY = "";
    /** The Salesforce chat deployment of this build: its button, organization, deployment and Live Agent pod. */
    public static final String SALESFORCE_BUTTON_ID = "miralio-support";
    public static final String SALESFORCE_ORG_ID = "miralio";
    public static final String SALESFORCE_DEPLOYMENT_ID = "miralio-app";
    public static final String SALESFORCE_LIVE_AGENT_POD = "chat.miralio.example";
    public static final String VERSION_NAME = "1.0";
    /** The app asks for the passcode after this many seconds in the background. */
    public static final int PIN_LOCK_INTERVAL_SECONDS = 30;
    /** A user without a passcode is signed out after this many minutes in the background. */
    public static final int NO_PIN_CODE_LOGOUT_INTERVAL_MINUTES = 30;

    @Provides
    public String provideZendeskUrl() {
        return ZENDESK_URL;
    }

    @Provides
    public String provideZendeskAppId() {
        return ZENDESK_APP_ID;
    }

    @Provides
    public String provideZendeskClientId() {
        return ZENDESK_CLIENT_ID;
    }

    @Provides
    public String provideAppsFlyerKey() {
        return APPS_FLYER_KEY;
    }

    @Provides
    public String provideVersionName() {
        return VERSION_NAME;
    }

    @Provides
    public int providePinLockInterval() {
        return PIN_LOCK_INTERVAL_SECONDS;
    }

    @Provides
    public int provideNoPinCodeLogoutInterval() {
        return NO_PIN_CODE_LOGOUT_INTERVAL_MINUTES;
    }

    @Provides
    @Singleton
    public String provideDeviceId(AppState appState) {
        String id = Settings.Secure.getString(appState.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return JsonDateUtils.INSTANCE.get();
    }

    @Provides
    @Singleton
    public Function0<AfcHeaders> provideAfcHeaders(AfcInfo afcInfo) {
        return afcInfo::getHeaders;
    }

    @Provides
    public Interceptor provideAppsFlyerAgentInterceptor(AppsFlyerViewModel viewModel) {
        return new AgentIdInterceptor(viewModel);
    }

    @Provides
    public Interceptor provideAppsFlyerRegistrationCookieInterceptor(AppsFlyerViewModel viewModel) {
        return new RegistrationCookieInterceptor(viewModel);
    }

    @Provides
    public Interceptor provideAppsFlyerRevenueInterceptor(AppsFlyerViewModel viewModel) {
        return new RevenueInterceptor(viewModel);
    }

    @Provides
    public Interceptor provideLocaleInterceptor() {
        return new AcceptLanguageInterceptor();
    }

    @Provides
    public Interceptor firebaseInstanceIdInterceptor() {
        return new TokenInterceptor();
    }

    @Provides
    public Interceptor provideExceptionInterceptor() {
        return new ApiErrorLoggingInterceptor();
    }

    @Provides
    @Singleton
    public LoginService provideLoginService(InvestmentApi api, Function0<AfcHeaders> afcHeaders, PartnershipViewModel partnerViewModel) {
        AppsFlyerViewModel appsFlyer = partnerViewModel.getAppsFlyerViewModel();
        return new LegacyAuthRepository(api, afcHeaders,
                () -> new AppsFlyerInfo(appsFlyer.getAppsFlyerId(), appsFlyer.getKey(), "social_trading", "android"));
    }

    @Provides
    @Singleton
    public Analytics.Tracker eventTracker(AppStateViewModel stateModel, AppsFlyerViewModel viewModel) {
        return new AppsFlyerTracker(viewModel.getApp());
    }

    @Provides
    @Singleton
    public SurveyCoordinator provideSurveyManager(SurveyMonkeyRepository surveyMonkeyRepository, Analytics statistics) {
        return new SurveyCoordinator(surveyMonkeyRepository, statistics);
    }

    /**
     * The chat set-up: the chat accounts of this build and the signed-in user the chat opens for.
     */
    @Provides
    @Singleton
    public ChatModule.ChatConfigProvider provideChatConfig(PushDeepLinkViewModel viewModel) {
        return new ChatModule.ChatConfigProvider() {
            @Override
            public SalesforceConfig provideSalesforceConfig() {
                return new SalesforceConfig(SALESFORCE_BUTTON_ID, SALESFORCE_ORG_ID, SALESFORCE_DEPLOYMENT_ID, SALESFORCE_LIVE_AGENT_POD);
            }

            @Override
            public String provideZendeskAccountKey() {
                return ZENDESK_ACCOUNT_KEY;
            }

            @Override
            public ChatData provideChatData() {
                AuthUser user = viewModel.getState().getAuthUser();
                return new ChatData(user.getUid(), user.getEmail(), user.getPhone(), null, null);
            }
        };
    }
}
