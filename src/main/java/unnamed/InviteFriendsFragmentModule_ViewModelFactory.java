/*
 * Supplies a PushDeepLinkViewModel to the dependency injector. The constructor, or the create
 * method that just calls it, stores the module and ten providers. get then pulls one object from
 * each provider and hands them to the static viewModel method, which asks the module to build the
 * view model. A null result from the module becomes an exception there instead of being passed on.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsFragmentModule_ViewModelFactory implements Factory<PushDeepLinkViewModel> {
  /**
   * Module whose viewModel method does the building; the same instance is used on every get call.
   */
  public final InviteFriendsFragmentModule module;

  /**
   * Providers are kept unresolved and queried again on each get call, so whether a dependency is
   * shared or new each time is decided by the provider, not by this class.
   */
  public final Provider<AppState> stateProvider;

  public final Provider<Faq> faqProvider;

  public final Provider<AppsFlyerViewModel> appsFlyerViewModelProvider;

  public final Provider<StrategyRepository> strategyRepositoryProvider;

  public final Provider<UserApi> userRepositoryProvider;

  public final Provider<FeaturesRepository> featuresRepositoryProvider;

  public final Provider<UserPreferences> settingsRepositoryProvider;

  public final Provider<InvestmentsService> investmentRepositoryProvider;

  public final Provider<AppLockRepository> authRepositoryProvider;

  public final Provider<Navigator2> routerProvider;

  /**
   * Stores each argument as given without null checks, so a null provider only fails later, when
   * get dereferences it.
   */
  public InviteFriendsFragmentModule_ViewModelFactory(InviteFriendsFragmentModule module,
      Provider<AppState> stateProvider, Provider<Faq> faqProvider,
      Provider<AppsFlyerViewModel> appsFlyerViewModelProvider,
      Provider<StrategyRepository> strategyRepositoryProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<UserPreferences> settingsRepositoryProvider,
      Provider<InvestmentsService> investmentRepositoryProvider,
      Provider<AppLockRepository> authRepositoryProvider, Provider<Navigator2> routerProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.faqProvider = faqProvider;
    this.appsFlyerViewModelProvider = appsFlyerViewModelProvider;
    this.strategyRepositoryProvider = strategyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static entry equivalent to the constructor; callers holding the same arguments may use either.
   */
  public static InviteFriendsFragmentModule_ViewModelFactory create(InviteFriendsFragmentModule module,
      Provider<AppState> stateProvider, Provider<Faq> faqProvider,
      Provider<AppsFlyerViewModel> appsFlyerViewModelProvider,
      Provider<StrategyRepository> strategyRepositoryProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<UserPreferences> settingsRepositoryProvider,
      Provider<InvestmentsService> investmentRepositoryProvider,
      Provider<AppLockRepository> authRepositoryProvider, Provider<Navigator2> routerProvider) {
    return new InviteFriendsFragmentModule_ViewModelFactory(module, stateProvider, faqProvider, appsFlyerViewModelProvider, strategyRepositoryProvider, userRepositoryProvider, featuresRepositoryProvider, settingsRepositoryProvider, investmentRepositoryProvider, authRepositoryProvider, routerProvider);
  }

  /**
   * Usable without providers when the dependencies are already resolved.
   * Preconditions.checkNotNull throws a NullPointerException carrying the quoted message if the
   * module's method returns null, so callers never receive null.
   */
  public static PushDeepLinkViewModel viewModel(InviteFriendsFragmentModule instance,
      AppState state, Faq faq, AppsFlyerViewModel appsFlyerViewModel,
      StrategyRepository strategyRepository, UserApi userRepository,
      FeaturesRepository featuresRepository, UserPreferences settingsRepository,
      InvestmentsService investmentRepository, AppLockRepository authRepository,
      Navigator2 router) {
    return Preconditions.checkNotNull(instance.viewModel(state, faq, appsFlyerViewModel, strategyRepository, userRepository, featuresRepository, settingsRepository, investmentRepository, authRepository, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushDeepLinkViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // state first and router last, and the module's method runs again on every call.
    return viewModel(module, stateProvider.get(), faqProvider.get(), appsFlyerViewModelProvider.get(), strategyRepositoryProvider.get(), userRepositoryProvider.get(), featuresRepositoryProvider.get(), settingsRepositoryProvider.get(), investmentRepositoryProvider.get(), authRepositoryProvider.get(), routerProvider.get());
  }
}
