/*
 * Returns the module's key string on each get(). The static method gives the same value without a
 * factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAppsFlyerKeyFactory implements Factory<String> {
  public final AnalyticsModule module;

  public AnalyticsModule_ProvideAppsFlyerKeyFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAppsFlyerKey(module);
  }

  public static AnalyticsModule_ProvideAppsFlyerKeyFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAppsFlyerKeyFactory(module);
  }

  public static String provideAppsFlyerKey(AnalyticsModule instance) {
    // Only a null result throws, with this message.
    return Preconditions.checkNotNull(instance.provideAppsFlyerKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
