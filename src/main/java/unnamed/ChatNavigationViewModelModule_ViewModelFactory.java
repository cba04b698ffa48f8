/*
 * Dagger factory for ChatNavigationViewModel. It keeps the module and the providers of the
 * application, department settings and router. Each get reads all three providers and passes their
 * values to the module through the static viewModel helper. Nothing is cached here, so each get
 * yields whatever the module builds.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatNavigationViewModelModule_ViewModelFactory implements Factory<ChatNavigationViewModel> {
  public final ChatNavigationViewModelModule module;

  public final Provider<Application> appProvider;

  public final Provider<DepartmentSettings> repositoryProvider;

  public final Provider<Router> routerProvider;

  public ChatNavigationViewModelModule_ViewModelFactory(ChatNavigationViewModelModule module,
      Provider<Application> appProvider,
      Provider<DepartmentSettings> repositoryProvider,
      Provider<Router> routerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The providers are read on every call, in the order app, repository, router.
   */
  @Override
  public ChatNavigationViewModel get() {
    return viewModel(module, appProvider.get(), repositoryProvider.get(), routerProvider.get());
  }

  public static ChatNavigationViewModelModule_ViewModelFactory create(ChatNavigationViewModelModule module,
      Provider<Application> appProvider, Provider<DepartmentSettings> repositoryProvider,
      Provider<Router> routerProvider) {
    return new ChatNavigationViewModelModule_ViewModelFactory(module, appProvider, repositoryProvider, routerProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module's viewModel returns null,
   * since that provides method is not marked nullable.
   */
  public static ChatNavigationViewModel viewModel(ChatNavigationViewModelModule module, Application app,
      DepartmentSettings repository, Router router) {
    return Preconditions.checkNotNull(module.viewModel(app, repository, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
