/*
 * Builds InvestmentOrdersViewModel for Dagger. get() resolves five providers and hands their
 * values, with the module, to the static viewModel, which calls the module and rejects a null
 * result. create is the static way to build the factory. Only providers are stored, so values are
 * fetched again on every get() and nothing is cached here.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentOrdersViewModelModule_ViewModelFactory implements Factory<InvestmentOrdersViewModel> {
  public final InvestmentOrdersViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<Investment> invesrtmentProvider;
  /**
   * Unlike the history factory, there is no investment LiveData provider; this view model takes
   * only the count LiveData.
   */
  public final Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider;

  /**
   * The constructor only stores references; no provider is called until get().
   */
  public InvestmentOrdersViewModelModule_ViewModelFactory(InvestmentOrdersViewModelModule module, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<Investment> invesrtmentProvider, Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.invesrtmentProvider = invesrtmentProvider;
    this.countLiveDataProvider = countLiveDataProvider;
  }

  @Override
  public InvestmentOrdersViewModel get() {
    // Values go in the module method's parameter order: state, investment repository, strategy
    // repository, investment, count LiveData.
    return viewModel(module, appStateProvider.get(), investmentRepositoryProvider.get(), strategyRepositoryProvider.get(), invesrtmentProvider.get(), countLiveDataProvider.get());
  }

  public static InvestmentOrdersViewModelModule_ViewModelFactory create(InvestmentOrdersViewModelModule module, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<Investment> invesrtmentProvider, Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider) {
    return new InvestmentOrdersViewModelModule_ViewModelFactory(module, appStateProvider, investmentRepositoryProvider, strategyRepositoryProvider, invesrtmentProvider, countLiveDataProvider);
  }

  public static InvestmentOrdersViewModel viewModel(InvestmentOrdersViewModelModule instance, AppState appState, InvestmentsService investmentRepository, StrategyRepository strategyRepository, Investment invesrtment, MutableLiveData<Pair<ReplicationStatus, Integer>> countLiveData) {
    // A null from the module ends here in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.viewModel(appState, investmentRepository, strategyRepository, invesrtment, countLiveData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
