/*
 * Builds a StrategyFeedViewModel by calling RepositoryViewModelModule.viewModel with an AppState,
 * a MainRouter and a StrategyRepository. get reads each of the three providers once and hands the
 * results to the static viewModel, which can also be called directly with resolved instances. No
 * instance is kept between calls.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryViewModelModule_ViewModelFactory implements Factory<StrategyFeedViewModel> {
  public final RepositoryViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;

  /**
   * Only stores the providers; none is queried until get.
   */
  public RepositoryViewModelModule_ViewModelFactory(RepositoryViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider, Provider<StrategyRepository> strategyRepositoryProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
  }

  @Override
  public StrategyFeedViewModel get() {
    // Arguments go in the module method's parameter order: state, router, repository.
    return viewModel(module, appStateProvider.get(), mainRouterProvider.get(), strategyRepositoryProvider.get());
  }

  public static RepositoryViewModelModule_ViewModelFactory create(RepositoryViewModelModule module, Provider<AppState> appStateProvider, Provider<MainRouter> mainRouterProvider, Provider<StrategyRepository> strategyRepositoryProvider) {
    return new RepositoryViewModelModule_ViewModelFactory(module, appStateProvider, mainRouterProvider, strategyRepositoryProvider);
  }

  public static StrategyFeedViewModel viewModel(RepositoryViewModelModule instance, AppState appState, MainRouter mainRouter, StrategyRepository strategyRepository) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.viewModel(appState, mainRouter, strategyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
