package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule_ViewModelFactory implements Factory<ChatLanguageViewModel> {
  public final ViewModelModule module;
  public final Provider<Application> appProvider;
  public final Provider<DepartmentSettings> chatRepositoryProvider;
  public final Provider<Router> chatRouterProvider;

  public ViewModelModule_ViewModelFactory(ViewModelModule module, Provider<Application> appProvider, Provider<DepartmentSettings> chatRepositoryProvider, Provider<Router> chatRouterProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatRouterProvider = chatRouterProvider;
  }

  @Override
  public ChatLanguageViewModel get() {
    return viewModel(module, appProvider.get(), chatRepositoryProvider.get(), chatRouterProvider.get());
  }

  public static ViewModelModule_ViewModelFactory create(ViewModelModule module, Provider<Application> appProvider, Provider<DepartmentSettings> chatRepositoryProvider, Provider<Router> chatRouterProvider) {
    return new ViewModelModule_ViewModelFactory(module, appProvider, chatRepositoryProvider, chatRouterProvider);
  }

  public static ChatLanguageViewModel viewModel(ViewModelModule instance, Application app, DepartmentSettings chatRepository, Router chatRouter) {
    return Preconditions.checkNotNull(instance.viewModel(app, chatRepository, chatRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
