/*
 * Dagger module for the app-wide objects built from the Application: the app state, the context,
 * Gson, navigation, the remote config, analytics, the download manager and the shared
 * push/deep-link view model. Most bindings are @Singleton. The cache interval and MainRouter are
 * unscoped, so each injection of MainRouter gets a new router over the one shared
 * NavigationHolder.
 */
package unnamed;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

/**
 * The application-wide pieces: the app state, the context, navigation, the remote config and the
 * app state view model that the screens share.
 */
@Module
public class AppModule2 {

    /** Seconds a fetched remote config stays fresh; 0 reads the back end's current values. */
    public static final long REMOTE_CONFIG_CACHE_SECONDS = 0L;

    @Provides
    @Singleton
    public AppState appState(Application app) {
        return new AppState(app);
    }

    @Provides
    @Singleton
    public Context provideAppContext(Application app) {
        // The context is the Application itself, so holding on to it does not keep an Activity
        // alive.
        return app;
    }

    @Provides
    public Long provideRemoteConfigCacheInterval() {
        // Boxed as Long so it can be injected into provideRemoteConfigApi by type; it is the only
        // Long binding in this module.
        return REMOTE_CONFIG_CACHE_SECONDS;
    }

    @Provides
    @Singleton
    public FeatureConfig provideRemoteConfigApi(Gson gson, AppState appState, Long remoteConfigCacheInterval,
            StartVersionProvider deviceRepository) {
        // The config source is created here from BackendRemoteConfig rather than injected.
        return new RemoteConfigRepository(gson, remoteConfigCacheInterval, new BackendRemoteConfig().remoteConfig());
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return JsonDateUtils.INSTANCE.get();
    }

    @Provides
    @Singleton
    public NavigationHolder provideNavigationHolder() {
        return new NavigationHolder();
    }

    @Provides
    public MainRouter provideMainRouter(NavigationHolder navigationHolder) {
        return new MainRouter(navigationHolder);
    }

    @Provides
    @Singleton
    public Analytics provideStatistics() {
        return Analytics.Companion.get();
    }

    @Provides
    @Singleton
    public DownloadManager provideDownloadManager(Application app) {
        // The system service is looked up once through the application and cast. getSystemService
        // may return null, and the generated factory rejects a null result.
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    @Singleton
    public PushDeepLinkViewModel viewModel(AppState appState, Faq faq, AppsFlyerViewModel viewModel,
            StrategyRepository strategyRepository, UserRepository userRepository, FeaturesRepository featuresRepository,
            UserPreferences settingsRepository, InvestmentsService investmentRepository, AppLockRepository repo,
            MainRouter mainRouter) {
        return new PushDeepLinkViewModel(appState, faq, viewModel, strategyRepository, userRepository, featuresRepository,
                settingsRepository, investmentRepository, repo, mainRouter);
    }
}
