/*
 * Builds the StrategyBioTranslationViewModel for the about-trader screen from four dependencies,
 * each resolved through its own provider, among them a StrategyState of the same type the
 * screen-data factory produces. get() resolves the app state, the localization repository, the
 * screen data and the router in that order and passes them to the module's viewModel method.
 * create wraps the providers, and the static viewModel takes ready values, so both paths end in
 * the same module call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutTraderModule_ViewModelFactory implements Factory<StrategyBioTranslationViewModel> {
  public final AboutTraderModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<LocalizationRepository> localizationRepositoryProvider;
  public final Provider<StrategyState> screenDataProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public AboutTraderModule_ViewModelFactory(AboutTraderModule module, Provider<AppState> appStateProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<StrategyState> screenDataProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.screenDataProvider = screenDataProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public StrategyBioTranslationViewModel get() {
    // All four providers are queried on each call and the factory stores no result, so every get()
    // asks the module again.
    return viewModel(module, appStateProvider.get(), localizationRepositoryProvider.get(), screenDataProvider.get(), mainRouterProvider.get());
  }

  public static AboutTraderModule_ViewModelFactory create(AboutTraderModule module, Provider<AppState> appStateProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<StrategyState> screenDataProvider, Provider<MainRouter> mainRouterProvider) {
    return new AboutTraderModule_ViewModelFactory(module, appStateProvider, localizationRepositoryProvider, screenDataProvider, mainRouterProvider);
  }

  public static StrategyBioTranslationViewModel viewModel(AboutTraderModule instance, AppState appState, LocalizationRepository localizationRepository, StrategyState screenData, MainRouter mainRouter) {
    // A null from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.viewModel(appState, localizationRepository, screenData, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
