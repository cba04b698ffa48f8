/*
 * Builds ChangePassCodeViewModel instances for Dagger. The factory holds the module and one
 * provider per dependency: state, app-lock repository, vibration utils and navigator. Each get
 * resolves those providers and passes the values through the static viewModel helper to the
 * module's own viewModel method. A factory can be built with the static create method or with the
 * constructor. The static helper can also be called directly with values that are already
 * resolved.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePassCodeViewModelModule_ViewModelFactory implements Factory<ChangePassCodeViewModel> {
  public final ChangePassCodeViewModelModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<AppLockRepository> authRepositoryProvider;

  public final Provider<VibrationUtils> vibratorProvider;

  public final Provider<Navigator2> routerProvider;

  /**
   * Each provider is stored as it is given and is only read later, when get runs.
   */
  public ChangePassCodeViewModelModule_ViewModelFactory(ChangePassCodeViewModelModule module,
      Provider<AppState> stateProvider, Provider<AppLockRepository> authRepositoryProvider,
      Provider<VibrationUtils> vibratorProvider, Provider<Navigator2> routerProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.vibratorProvider = vibratorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ChangePassCodeViewModel get() {
    // Each call pulls all four dependencies fresh from their providers and asks the module for
    // another ChangePassCodeViewModel; no instance is cached.
    return viewModel(module, stateProvider.get(), authRepositoryProvider.get(), vibratorProvider.get(), routerProvider.get());
  }

  public static ChangePassCodeViewModelModule_ViewModelFactory create(ChangePassCodeViewModelModule module,
      Provider<AppState> stateProvider, Provider<AppLockRepository> authRepositoryProvider,
      Provider<VibrationUtils> vibratorProvider, Provider<Navigator2> routerProvider) {
    return new ChangePassCodeViewModelModule_ViewModelFactory(module, stateProvider, authRepositoryProvider, vibratorProvider, routerProvider);
  }

  /**
   * If the module's viewModel method returns null, this throws NullPointerException with the given
   * message instead of passing null on, because the provides method is not marked nullable.
   */
  public static ChangePassCodeViewModel viewModel(ChangePassCodeViewModelModule instance, AppState state,
      AppLockRepository authRepository, VibrationUtils vibrator, Navigator2 router) {
    return Preconditions.checkNotNull(instance.viewModel(state, authRepository, vibrator, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
