/*
 * Builds AppState from the module and the Application supplied by the provider.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides AppState by delegating to AppModule2.appState on every get().
 */
public final class AppStateFactory implements Factory<AppState> {
  public final AppModule2 module;

  public final Provider<Application> appProvider;

  public AppStateFactory(AppModule2 module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppState get() {
    return appState(module, appProvider.get());
  }

  public static AppStateFactory create(AppModule2 module, Provider<Application> appProvider) {
    return new AppStateFactory(module, appProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null from the module into an exception carrying this
   * message, so callers never receive a null AppState.
   */
  public static AppState appState(AppModule2 instance, Application app) {
    AppState appState = instance.appState(app);
    Preconditions.checkNotNull(appState, "Cannot return null from a non-@Nullable @Provides method");
    return appState;
  }
}
