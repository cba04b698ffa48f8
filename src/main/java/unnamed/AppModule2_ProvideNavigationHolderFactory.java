/*
 * Dagger factory for NavigationHolder, built from the module alone. get() delegates to
 * AppModule2.provideNavigationHolder through the static helper and keeps no instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideNavigationHolderFactory implements Factory<NavigationHolder> {
  public final AppModule2 module;

  public AppModule2_ProvideNavigationHolderFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public NavigationHolder get() {
    return provideNavigationHolder(module);
  }

  public static AppModule2_ProvideNavigationHolderFactory create(AppModule2 module) {
    return new AppModule2_ProvideNavigationHolderFactory(module);
  }

  public static NavigationHolder provideNavigationHolder(AppModule2 instance) {
    // Rejects a null holder with NullPointerException, so routers built from this binding never
    // receive null.
    return Preconditions.checkNotNull(instance.provideNavigationHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
