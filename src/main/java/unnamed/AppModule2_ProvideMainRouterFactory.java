/*
 * Dagger factory for MainRouter. get() resolves the NavigationHolder and has the module wrap it in
 * a router. The module method is unscoped, so repeated get() calls return distinct routers over
 * whatever holder the provider supplies.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule2_ProvideMainRouterFactory implements Factory<MainRouter> {
  public final AppModule2 module;
  public final Provider<NavigationHolder> navigationHolderProvider;

  public AppModule2_ProvideMainRouterFactory(AppModule2 module, Provider<NavigationHolder> navigationHolderProvider) {
    this.module = module;
    this.navigationHolderProvider = navigationHolderProvider;
  }

  @Override
  public MainRouter get() {
    // The holder provider is resolved on every call, before the module method runs.
    return provideMainRouter(module, navigationHolderProvider.get());
  }

  public static AppModule2_ProvideMainRouterFactory create(AppModule2 module, Provider<NavigationHolder> navigationHolderProvider) {
    return new AppModule2_ProvideMainRouterFactory(module, navigationHolderProvider);
  }

  public static MainRouter provideMainRouter(AppModule2 instance, NavigationHolder navigationHolder) {
    return Preconditions.checkNotNull(instance.provideMainRouter(navigationHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
