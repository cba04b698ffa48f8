/*
 * Builds a PushDeepLinkViewModel from ten injected dependencies plus AppModule2. The constructor
 * only stores the providers, and nothing is resolved until get(). get() pulls one instance from
 * each provider in field order and passes them all to the static viewModel helper. That helper
 * forwards the arguments by position to the module method and rejects a null result. Because
 * providers are resolved lazily, building this factory does not fail on a failing dependency; such
 * failures surface on the first get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule2_ViewModelFactory implements Factory<PushDeepLinkViewModel> {
  public final AppModule2 module;
  public final Provider<AppState> appStateProvider;
  public final Provider<Faq> faqProvider;
  /**
   * Supplies the AppsFlyerViewModel passed as the third dependency; settingsRepositoryProvider and
   * investmentRepositoryProvider likewise carry UserPreferences and InvestmentsService, so the
   * types decide what each field holds.
   */
  public final Provider<AppsFlyerViewModel> viewModelProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<FeaturesRepository> featuresRepositoryProvider;
  public final Provider<UserPreferences> settingsRepositoryProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;
  public final Provider<AppLockRepository> repoProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public AppModule2_ViewModelFactory(AppModule2 module, Provider<AppState> appStateProvider, Provider<Faq> faqProvider, Provider<AppsFlyerViewModel> viewModelProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FeaturesRepository> featuresRepositoryProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<AppLockRepository> repoProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.faqProvider = faqProvider;
    this.viewModelProvider = viewModelProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.repoProvider = repoProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public PushDeepLinkViewModel get() {
    // Arguments are evaluated left to right, so if, say, strategyRepositoryProvider throws,
    // userRepositoryProvider and every later provider are never asked and the module is never
    // called. Each call resolves all ten providers again, because this class caches nothing.
    return viewModel(module, appStateProvider.get(), faqProvider.get(), viewModelProvider.get(), strategyRepositoryProvider.get(), userRepositoryProvider.get(), featuresRepositoryProvider.get(), settingsRepositoryProvider.get(), investmentRepositoryProvider.get(), repoProvider.get(), mainRouterProvider.get());
  }

  public static AppModule2_ViewModelFactory create(AppModule2 module, Provider<AppState> appStateProvider, Provider<Faq> faqProvider, Provider<AppsFlyerViewModel> viewModelProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FeaturesRepository> featuresRepositoryProvider, Provider<UserPreferences> settingsRepositoryProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<AppLockRepository> repoProvider, Provider<MainRouter> mainRouterProvider) {
    return new AppModule2_ViewModelFactory(module, appStateProvider, faqProvider, viewModelProvider, strategyRepositoryProvider, userRepositoryProvider, featuresRepositoryProvider, settingsRepositoryProvider, investmentRepositoryProvider, repoProvider, mainRouterProvider);
  }

  /**
   * Static entry point that a caller already holding the ten dependencies can use without a
   * factory instance; it throws NullPointerException if the module returns null.
   */
  public static PushDeepLinkViewModel viewModel(AppModule2 instance, AppState appState, Faq faq, AppsFlyerViewModel viewModel, StrategyRepository strategyRepository, UserRepository userRepository, FeaturesRepository featuresRepository, UserPreferences settingsRepository, InvestmentsService investmentRepository, AppLockRepository repo, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, faq, viewModel, strategyRepository, userRepository, featuresRepository, settingsRepository, investmentRepository, repo, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
