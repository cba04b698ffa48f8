/*
 * Supplies a Long to the dependency graph by asking AppModule2 for it on each get() call; this
 * class stores nothing but the module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideRemoteConfigCacheIntervalFactory implements Factory<Long> {
  public final AppModule2 module;

  public AppModule2_ProvideRemoteConfigCacheIntervalFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideRemoteConfigCacheInterval(module);
  }

  public static AppModule2_ProvideRemoteConfigCacheIntervalFactory create(AppModule2 module) {
    return new AppModule2_ProvideRemoteConfigCacheIntervalFactory(module);
  }

  /**
   * Static so a component can call the module without a factory instance; a null Long from the
   * module throws NullPointerException with the message below.
   */
  public static Long provideRemoteConfigCacheInterval(AppModule2 instance) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigCacheInterval(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
