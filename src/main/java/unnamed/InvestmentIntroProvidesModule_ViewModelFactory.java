/*
 * Supplies InvestmentIntroViewModel to Dagger. Each get() resolves the app state and user
 * preferences from their providers and passes them to the module's viewModel method, whose result
 * must be non-null. The static create and viewModel give a component the same construction without
 * needing a factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentIntroProvidesModule_ViewModelFactory implements Factory<InvestmentIntroViewModel> {
  public final InvestmentIntroProvidesModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<UserPreferences> settingsRepositoryProvider;

  public InvestmentIntroProvidesModule_ViewModelFactory(InvestmentIntroProvidesModule module, Provider<AppState> appStateProvider, Provider<UserPreferences> settingsRepositoryProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InvestmentIntroViewModel get() {
    return viewModel(module, appStateProvider.get(), settingsRepositoryProvider.get());
  }

  public static InvestmentIntroProvidesModule_ViewModelFactory create(InvestmentIntroProvidesModule module, Provider<AppState> appStateProvider, Provider<UserPreferences> settingsRepositoryProvider) {
    return new InvestmentIntroProvidesModule_ViewModelFactory(module, appStateProvider, settingsRepositoryProvider);
  }

  public static InvestmentIntroViewModel viewModel(InvestmentIntroProvidesModule instance, AppState appState, UserPreferences settingsRepository) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.viewModel(appState, settingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
