/*
 * A Dagger factory that builds SuggestedStrategiesViewModel through the module's viewModel method.
 * It holds one provider for each of the six arguments. On every get it reads them in the module's
 * parameter order (FAQ, app state, investment, user repository, strategy repository, router) and
 * passes the values on. Nothing is kept between calls, so each get produces whatever the module
 * returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestedStrategiesViewModelModule_ViewModelFactory implements Factory<SuggestedStrategiesViewModel> {
  public final SuggestedStrategiesViewModelModule module;
  public final Provider<Faq> faqProvider;
  public final Provider<AppState> appStateProvider;
  /**
   * This provider may yield null, since the investment module forwards a nullable value; the value
   * reaches the view model unchecked.
   */
  public final Provider<Investment> investmentProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public SuggestedStrategiesViewModelModule_ViewModelFactory(SuggestedStrategiesViewModelModule module, Provider<Faq> faqProvider, Provider<AppState> appStateProvider, Provider<Investment> investmentProvider, Provider<UserRepository> userRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.faqProvider = faqProvider;
    this.appStateProvider = appStateProvider;
    this.investmentProvider = investmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public SuggestedStrategiesViewModel get() {
    // If one provider throws, the providers after it are not read and no view model is built.
    return viewModel(module, faqProvider.get(), appStateProvider.get(), investmentProvider.get(), userRepositoryProvider.get(), strategyRepositoryProvider.get(), mainRouterProvider.get());
  }

  public static SuggestedStrategiesViewModelModule_ViewModelFactory create(SuggestedStrategiesViewModelModule module, Provider<Faq> faqProvider, Provider<AppState> appStateProvider, Provider<Investment> investmentProvider, Provider<UserRepository> userRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<MainRouter> mainRouterProvider) {
    return new SuggestedStrategiesViewModelModule_ViewModelFactory(module, faqProvider, appStateProvider, investmentProvider, userRepositoryProvider, strategyRepositoryProvider, mainRouterProvider);
  }

  /**
   * Static, so the view model can be built without a factory instance. Only the module's result is
   * checked for null: a null view model throws NullPointerException with this message, while null
   * arguments such as the investment pass through.
   */
  public static SuggestedStrategiesViewModel viewModel(SuggestedStrategiesViewModelModule instance, Faq faq, AppState appState, Investment investment, UserRepository userRepository, StrategyRepository strategyRepository, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(faq, appState, investment, userRepository, strategyRepository, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
