/*
 * Dagger factory that builds the KycPermissionsViewModel through KycModule's viewModel method.
 * create and the constructor store the module and four providers without resolving them. Each get
 * resolves the main router, app state, user repository and URLs repository, in that order, and
 * passes them to the static viewModel. That method calls the module and throws
 * NullPointerException if the result is null. A provider that throws stops the call before the
 * module is reached.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KycModule_ViewModelFactory implements Factory<KycPermissionsViewModel> {
  public final KycModule module;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<AppState> appStateProvider;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<UrlsRepository> urlsRepositoryProvider;

  public KycModule_ViewModelFactory(KycModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
    this.appStateProvider = appStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.urlsRepositoryProvider = urlsRepositoryProvider;
  }

  @Override
  public KycPermissionsViewModel get() {
    return viewModel(module, mainRouterProvider.get(), appStateProvider.get(), userRepositoryProvider.get(), urlsRepositoryProvider.get());
  }

  public static KycModule_ViewModelFactory create(KycModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider) {
    return new KycModule_ViewModelFactory(module, mainRouterProvider, appStateProvider, userRepositoryProvider, urlsRepositoryProvider);
  }

  /**
   * Static so that code holding already resolved values can build the view model without a
   * factory.
   */
  public static KycPermissionsViewModel viewModel(KycModule instance, MainRouter mainRouter, AppState appState, UserRepository userRepository, UrlsRepository urlsRepository) {
    return Preconditions.checkNotNull(instance.viewModel(mainRouter, appState, userRepository, urlsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
