/*
 * Builds InvestmentHistoryViewModel for Dagger by resolving six providers on every get(). It
 * passes their values, with the module, to the module's viewModel method, which constructs the
 * view model. The static create builds the factory, and the static viewModel performs the module
 * call plus a null check, so a component can use either without an instance. The factory holds
 * providers, not results, so each get() yields whatever the module returns for freshly resolved
 * values.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentHistoryViewModelModule_ViewModelFactory implements Factory<InvestmentHistoryViewModel> {
  public final InvestmentHistoryViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<InvestmentsService> investmentRepositoryProvider;
  public final Provider<StrategyRepository> strategyRepositoryProvider;
  public final Provider<Investment> invesrtmentProvider;
  /**
   * Kotlin's Pair<ReplicationStatus, Int> appears here with Integer, because generic type
   * arguments are boxed.
   */
  public final Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider;
  public final Provider<MutableLiveData<Investment>> investmentLiveDataProvider;

  public InvestmentHistoryViewModelModule_ViewModelFactory(InvestmentHistoryViewModelModule module, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<Investment> invesrtmentProvider, Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider, Provider<MutableLiveData<Investment>> investmentLiveDataProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.invesrtmentProvider = invesrtmentProvider;
    this.countLiveDataProvider = countLiveDataProvider;
    this.investmentLiveDataProvider = investmentLiveDataProvider;
  }

  @Override
  public InvestmentHistoryViewModel get() {
    // Each provider is called once per get(), in the order of the module method's parameters. Both
    // LiveData values come from their own providers, so those bindings decide any sharing.
    return viewModel(module, appStateProvider.get(), investmentRepositoryProvider.get(), strategyRepositoryProvider.get(), invesrtmentProvider.get(), countLiveDataProvider.get(), investmentLiveDataProvider.get());
  }

  public static InvestmentHistoryViewModelModule_ViewModelFactory create(InvestmentHistoryViewModelModule module, Provider<AppState> appStateProvider, Provider<InvestmentsService> investmentRepositoryProvider, Provider<StrategyRepository> strategyRepositoryProvider, Provider<Investment> invesrtmentProvider, Provider<MutableLiveData<Pair<ReplicationStatus, Integer>>> countLiveDataProvider, Provider<MutableLiveData<Investment>> investmentLiveDataProvider) {
    return new InvestmentHistoryViewModelModule_ViewModelFactory(module, appStateProvider, investmentRepositoryProvider, strategyRepositoryProvider, invesrtmentProvider, countLiveDataProvider, investmentLiveDataProvider);
  }

  public static InvestmentHistoryViewModel viewModel(InvestmentHistoryViewModelModule instance, AppState appState, InvestmentsService investmentRepository, StrategyRepository strategyRepository, Investment invesrtment, MutableLiveData<Pair<ReplicationStatus, Integer>> countLiveData, MutableLiveData<Investment> investmentLiveData) {
    // A null from the module throws NullPointerException with this message here, before the view
    // model reaches any caller.
    return Preconditions.checkNotNull(instance.viewModel(appState, investmentRepository, strategyRepository, invesrtment, countLiveData, investmentLiveData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
