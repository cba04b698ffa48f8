/*
 * Supplies ChatLanguageViewModel to the dependency graph by calling
 * ChatLanguageViewModelModule.viewModel with an Application, a DepartmentSettings and a Router.
 * The three providers are kept unresolved until get(). get() takes one value from each and goes
 * through the static viewModel, where a null module result is rejected.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatLanguageViewModelModule_ViewModelFactory implements Factory<ChatLanguageViewModel> {
  public final ChatLanguageViewModelModule module;
  public final Provider<Application> appProvider;
  public final Provider<DepartmentSettings> chatRepositoryProvider;
  public final Provider<Router> chatRouterProvider;

  public ChatLanguageViewModelModule_ViewModelFactory(ChatLanguageViewModelModule module, Provider<Application> appProvider, Provider<DepartmentSettings> chatRepositoryProvider, Provider<Router> chatRouterProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatRouterProvider = chatRouterProvider;
  }

  @Override
  public ChatLanguageViewModel get() {
    // Nothing is cached, so each call builds another ChatLanguageViewModel from freshly requested
    // dependencies.
    return viewModel(module, appProvider.get(), chatRepositoryProvider.get(), chatRouterProvider.get());
  }

  public static ChatLanguageViewModelModule_ViewModelFactory create(ChatLanguageViewModelModule module, Provider<Application> appProvider, Provider<DepartmentSettings> chatRepositoryProvider, Provider<Router> chatRouterProvider) {
    return new ChatLanguageViewModelModule_ViewModelFactory(module, appProvider, chatRepositoryProvider, chatRouterProvider);
  }

  /**
   * Also callable without a factory; a null from the module throws NullPointerException carrying
   * the message below.
   */
  public static ChatLanguageViewModel viewModel(ChatLanguageViewModelModule instance, Application app, DepartmentSettings chatRepository, Router chatRouter) {
    return Preconditions.checkNotNull(instance.viewModel(app, chatRepository, chatRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
