/*
 * Builds PartnerViewModel for Dagger from the module and one provider per dependency. get pulls a
 * value from each provider, in the order of the module method's parameters. It passes them, with
 * the module, to the static viewModel, which calls the module's provides method and rejects a null
 * result. create is the static way to build the factory from the same inputs.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnerViewModelModule_ViewModelFactory implements Factory<PartnerViewModel> {
  /**
   * The module instance whose viewModel method does the actual construction.
   */
  public final PartnerViewModelModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<UserApi> userRepositoryProvider;

  public final Provider<UrlsRepository> urlsRepositoryProvider;

  public final Provider<PremierProgramApi> mtaRepositoryProvider;

  public final Provider<AppLockRepository> authRepositoryProvider;

  public final Provider<Navigator2> routerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public PartnerViewModelModule_ViewModelFactory(PartnerViewModelModule module,
      Provider<AppState> stateProvider,
      Provider<UserApi> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider,
      Provider<PremierProgramApi> mtaRepositoryProvider,
      Provider<AppLockRepository> authRepositoryProvider,
      Provider<Navigator2> routerProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.urlsRepositoryProvider = urlsRepositoryProvider;
    this.mtaRepositoryProvider = mtaRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PartnerViewModel get() {
    // Nothing is cached here. Each get asks every provider again and has the module construct a
    // new PartnerViewModel.
    return viewModel(module, stateProvider.get(), userRepositoryProvider.get(), urlsRepositoryProvider.get(), mtaRepositoryProvider.get(), authRepositoryProvider.get(), routerProvider.get());
  }

  public static PartnerViewModelModule_ViewModelFactory create(PartnerViewModelModule module,
      Provider<AppState> stateProvider,
      Provider<UserApi> userRepositoryProvider, Provider<UrlsRepository> urlsRepositoryProvider,
      Provider<PremierProgramApi> mtaRepositoryProvider,
      Provider<AppLockRepository> authRepositoryProvider,
      Provider<Navigator2> routerProvider) {
    return new PartnerViewModelModule_ViewModelFactory(module, stateProvider, userRepositoryProvider, urlsRepositoryProvider, mtaRepositoryProvider, authRepositoryProvider, routerProvider);
  }

  public static PartnerViewModel viewModel(PartnerViewModelModule instance,
      AppState appPreferences, UserApi userApi, UrlsRepository urlsRepository,
      PremierProgramApi premierProgramApi, AppLockRepository appLockRepository,
      Navigator2 navigator) {
    PartnerViewModel viewModel = instance.viewModel(appPreferences, userApi, urlsRepository, premierProgramApi, appLockRepository, navigator);
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the injected class.
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
