/*
 * Dagger factory that supplies an AppViewModel by handing the Application from its provider to
 * GetStartedModule.viewModel. The static viewModel method makes that call and throws
 * NullPointerException with the given message if the module returns null.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetStartedModule_ViewModelFactory implements Factory<AppViewModel> {
  public final GetStartedModule module;

  public final Provider<Application> appProvider;

  public GetStartedModule_ViewModelFactory(GetStartedModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppViewModel get() {
    return viewModel(module, appProvider.get());
  }

  public static GetStartedModule_ViewModelFactory create(GetStartedModule module,
      Provider<Application> appProvider) {
    return new GetStartedModule_ViewModelFactory(module, appProvider);
  }

  public static AppViewModel viewModel(GetStartedModule instance, Application app) {
    return Preconditions.checkNotNull(instance.viewModel(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
