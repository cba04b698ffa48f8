/*
 * Dagger factory behind AppModule2.provideAppContext. get() takes the Application from its
 * provider and passes it, together with the module, to the static helper, which calls the module
 * method.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule2_ProvideAppContextFactory implements Factory<Context> {
  public final AppModule2 module;
  public final Provider<Application> appProvider;

  public AppModule2_ProvideAppContextFactory(AppModule2 module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(module, appProvider.get());
  }

  public static AppModule2_ProvideAppContextFactory create(AppModule2 module, Provider<Application> appProvider) {
    return new AppModule2_ProvideAppContextFactory(module, appProvider);
  }

  public static Context provideAppContext(AppModule2 instance, Application app) {
    // A null from the module becomes a NullPointerException with this message, instead of a null
    // Context reaching callers.
    return Preconditions.checkNotNull(instance.provideAppContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
