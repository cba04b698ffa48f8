/*
 * Builds a HomeViewModel for the dependency graph from a CategoriesModule and eleven providers.
 * They cover routing, app state, local storage, the main page source, user preferences,
 * strategies, the user, URLs, the remote feature config, features and stories. The constructor and
 * create only store these references, so nothing is resolved until get(). Each get() resolves
 * every provider once, in declaration order, and hands the values to the static viewModel, which
 * calls the module and refuses a null result. No instance is cached here, so each get() returns
 * whatever the module method gives for that call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoriesModule_ViewModelFactory implements Factory<HomeViewModel> {
  public final CategoriesModule module;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<AppState> appStateProvider;
  public final Provider<SharedPrefsStorage> sharedPrefsStorageProvider;
  public final Provider<MainPageSource> pagesRepositoryProvider;
  public final Provider<UserPreferences> settingsRepositoryProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<UrlsRepository> urlsRepositoryProvider;
  public final Provider<FeatureConfig> remoteConfigApiProvider;
  public final Provider<FeaturesRepository> featuresRepositoryProvider;
  public final Provider<StoryRepository> storyRepositoryProvider;

  /**
   * Stores the module and all eleven providers as given; no provider is called here, so building
   * the factory never creates a dependency.
   */
  public CategoriesModule_ViewModelFactory(CategoriesModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<SharedPrefsStorage> sharedPrefsStorageProvider, Provider<MainPageSource> pagesRepositoryProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<FeaturesRepository> featuresRepositoryProvider, Provider<StoryRepository> storyRepositoryProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
    this.appStateProvider = appStateProvider;
    this.sharedPrefsStorageProvider = sharedPrefsStorageProvider;
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.urlsRepositoryProvider = urlsRepositoryProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Makes eleven provider calls per HomeViewModel. A provider that builds a new object on each
    // call therefore yields a new dependency for every view model made.
    return viewModel(module, mainRouterProvider.get(), appStateProvider.get(), sharedPrefsStorageProvider.get(), pagesRepositoryProvider.get(), settingsRepositoryProvider.get(), strategyRepositoryProvider.get(), userRepositoryProvider.get(), urlsRepositoryProvider.get(), remoteConfigApiProvider.get(), featuresRepositoryProvider.get(), storyRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters.
   */
  public static CategoriesModule_ViewModelFactory create(CategoriesModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<SharedPrefsStorage> sharedPrefsStorageProvider, Provider<MainPageSource> pagesRepositoryProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<FeaturesRepository> featuresRepositoryProvider, Provider<StoryRepository> storyRepositoryProvider) {
    return new CategoriesModule_ViewModelFactory(module, mainRouterProvider, appStateProvider, sharedPrefsStorageProvider, pagesRepositoryProvider, settingsRepositoryProvider, strategyRepositoryProvider, userRepositoryProvider, urlsRepositoryProvider, remoteConfigApiProvider, featuresRepositoryProvider, storyRepositoryProvider);
  }

  /**
   * Usable without a factory instance, by callers that already hold the dependencies. The module
   * result goes through Preconditions.checkNotNull, so a null throws NullPointerException with the
   * message below instead of reaching the caller.
   */
  public static HomeViewModel viewModel(CategoriesModule instance, MainRouter mainRouter, AppState appState, SharedPrefsStorage sharedPrefsStorage, MainPageSource pagesRepository, UserPreferences settingsRepository, StrategyRepository strategyRepository, UserRepository userRepository, UrlsRepository urlsRepository, FeatureConfig remoteConfigApi, FeaturesRepository featuresRepository, StoryRepository storyRepository) {
    return Preconditions.checkNotNull(instance.viewModel(mainRouter, appState, sharedPrefsStorage, pagesRepository, settingsRepository, strategyRepository, userRepository, urlsRepository, remoteConfigApi, featuresRepository, storyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
