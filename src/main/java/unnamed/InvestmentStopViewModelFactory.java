/*
 * Dagger factory for InvestmentStopViewModel. get() reads AppState, Router and
 * InvestmentRepository from their providers and passes them to InvestmentStopModule.viewModel,
 * which builds the view model. The providers are read on every get(), so each call receives
 * whatever instances those providers hand out at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvestmentStopViewModelFactory implements Factory<InvestmentStopViewModel> {
  public final InvestmentStopModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<Router> routerProvider;

  public final Provider<InvestmentRepository> investmentRepositoryProvider;

  public InvestmentStopViewModelFactory(
      InvestmentStopModule module,
      Provider<AppState> stateProvider,
      Provider<Router> routerProvider,
      Provider<InvestmentRepository> investmentRepositoryProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  @Override
  public InvestmentStopViewModel get() {
    // Providers are resolved at request time rather than in the constructor, so building this
    // factory does not create its dependencies.
    return viewModel(module, stateProvider.get(), routerProvider.get(), investmentRepositoryProvider.get());
  }

  public static InvestmentStopViewModelFactory create(
      InvestmentStopModule module,
      Provider<AppState> stateProvider,
      Provider<Router> routerProvider,
      Provider<InvestmentRepository> investmentRepositoryProvider) {
    return new InvestmentStopViewModelFactory(module, stateProvider, routerProvider, investmentRepositoryProvider);
  }

  public static InvestmentStopViewModel viewModel(
      InvestmentStopModule instance,
      AppState appState,
      Router router,
      InvestmentRepository investmentRepository) {
    // checkNotNull turns a null from the module method into a NullPointerException that carries
    // this message.
    return Preconditions.checkNotNull(
        instance.viewModel(appState, router, investmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
