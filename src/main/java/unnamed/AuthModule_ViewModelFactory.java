/*
 * Supplies the AuthViewModel by resolving seven providers and passing the values to
 * AuthModule.viewModel. These are app state, a PushDeepLinkViewModel, the user repository, an
 * AuthManager, an AuthFlow, the app-lock repository and the pass-code storage. Every get()
 * resolves all seven again, in argument order, before the module runs. Any provider that builds a
 * new object therefore does so once per call. A null from the module throws NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModule_ViewModelFactory implements Factory<AuthViewModel> {
  public final AuthModule module;
  public final Provider<AppState> appStateProvider;
  /**
   * Supplies the PushDeepLinkViewModel passed in as the second argument.
   */
  public final Provider<PushDeepLinkViewModel> viewModelProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  /**
   * The field names and types are crossed: loginManagerProvider yields AuthManager and
   * authManagerProvider yields AuthFlow, so match them by type when editing.
   */
  public final Provider<AuthManager> loginManagerProvider;
  public final Provider<AuthFlow> authManagerProvider;
  public final Provider<AppLockRepository> repoProvider;
  public final Provider<PassCodeStorage> authStorageApiProvider;

  public AuthModule_ViewModelFactory(AuthModule module, Provider<AppState> appStateProvider, Provider<PushDeepLinkViewModel> viewModelProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> loginManagerProvider, Provider<AuthFlow> authManagerProvider, Provider<AppLockRepository> repoProvider, Provider<PassCodeStorage> authStorageApiProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.viewModelProvider = viewModelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.repoProvider = repoProvider;
    this.authStorageApiProvider = authStorageApiProvider;
  }

  @Override
  public AuthViewModel get() {
    // Argument order must follow AuthModule.viewModel's parameter list. Each argument has a
    // distinct type, so a swap fails to compile rather than passing a wrong value.
    return viewModel(module, appStateProvider.get(), viewModelProvider.get(), userRepositoryProvider.get(), loginManagerProvider.get(), authManagerProvider.get(), repoProvider.get(), authStorageApiProvider.get());
  }

  public static AuthModule_ViewModelFactory create(AuthModule module, Provider<AppState> appStateProvider, Provider<PushDeepLinkViewModel> viewModelProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> loginManagerProvider, Provider<AuthFlow> authManagerProvider, Provider<AppLockRepository> repoProvider, Provider<PassCodeStorage> authStorageApiProvider) {
    return new AuthModule_ViewModelFactory(module, appStateProvider, viewModelProvider, userRepositoryProvider, loginManagerProvider, authManagerProvider, repoProvider, authStorageApiProvider);
  }

  public static AuthViewModel viewModel(AuthModule instance, AppState appState, PushDeepLinkViewModel viewModel, UserRepository userRepository, AuthManager loginManager, AuthFlow authManager, AppLockRepository repo, PassCodeStorage authStorageApi) {
    return Preconditions.checkNotNull(instance.viewModel(appState, viewModel, userRepository, loginManager, authManager, repo, authStorageApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
