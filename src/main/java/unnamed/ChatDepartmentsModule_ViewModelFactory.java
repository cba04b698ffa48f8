/*
 * Creates ChatDepartmentsViewModel instances through ChatDepartmentsModule from an Application, a
 * DepartmentSettings and a Router. The constructor and create only hold the module and the
 * providers. The static viewModel does the work both for get() and for callers that already have
 * the three values.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ChatDepartmentsViewModel. Each get() pulls all three providers and calls the
 * module again, and nothing is cached here.
 */
public final class ChatDepartmentsModule_ViewModelFactory implements Factory<ChatDepartmentsViewModel> {
  public final ChatDepartmentsModule module;

  public final Provider<Application> appProvider;

  public final Provider<DepartmentSettings> repositoryProvider;

  public final Provider<Router> routerProvider;

  /**
   * No provider is invoked during construction, so the dependencies are created no earlier than
   * the first get().
   */
  public ChatDepartmentsModule_ViewModelFactory(ChatDepartmentsModule module, Provider<Application> appProvider,
      Provider<DepartmentSettings> repositoryProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ChatDepartmentsViewModel get() {
    // The arguments are resolved left to right (application, settings, then router), matching the
    // order of the module method's parameters.
    return viewModel(module, appProvider.get(), repositoryProvider.get(), routerProvider.get());
  }

  /**
   * Takes the same parameters as the constructor and gives a static way to build the factory.
   */
  public static ChatDepartmentsModule_ViewModelFactory create(ChatDepartmentsModule module,
      Provider<Application> appProvider, Provider<DepartmentSettings> repositoryProvider,
      Provider<Router> routerProvider) {
    return new ChatDepartmentsModule_ViewModelFactory(module, appProvider, repositoryProvider, routerProvider);
  }

  public static ChatDepartmentsViewModel viewModel(ChatDepartmentsModule instance, Application app,
      DepartmentSettings repository, Router router) {
    // Throws NullPointerException with this message if the module's viewModel method returns null.
    return Preconditions.checkNotNull(instance.viewModel(app, repository, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
