/*
 * Dagger factory that builds an InvestmentActionViewModel. Each get() call pulls a fresh AppState
 * and InvestmentsService from the two providers and passes them, with the held module, to the
 * static viewModel helper. That helper calls the module's viewModel method and rejects a null
 * result with a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionStatusModule_ViewModelFactory implements Factory<InvestmentActionViewModel> {
  public final ActionStatusModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<InvestmentsService> investmentRepositoryProvider;

  public ActionStatusModule_ViewModelFactory(ActionStatusModule module,
      Provider<AppState> stateProvider,
      Provider<InvestmentsService> investmentRepositoryProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  @Override
  public InvestmentActionViewModel get() {
    // Each call asks both providers again, so scoping depends on how those providers were bound.
    return viewModel(module, stateProvider.get(), investmentRepositoryProvider.get());
  }

  public static ActionStatusModule_ViewModelFactory create(ActionStatusModule module,
      Provider<AppState> stateProvider,
      Provider<InvestmentsService> investmentRepositoryProvider) {
    return new ActionStatusModule_ViewModelFactory(module, stateProvider, investmentRepositoryProvider);
  }

  public static InvestmentActionViewModel viewModel(ActionStatusModule instance,
      AppState state, InvestmentsService investmentRepository) {
    // A null from the module's viewModel method becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.viewModel(state, investmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
