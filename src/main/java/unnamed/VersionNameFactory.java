/*
 * Dagger factory for the version name string: each call to get() passes the AnalyticsModule to the
 * static helper, which calls provideVersionName.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionNameFactory implements Factory<String> {
  public final AnalyticsModule module;

  public VersionNameFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideVersionName(module);
  }

  public static VersionNameFactory create(AnalyticsModule module) {
    return new VersionNameFactory(module);
  }

  public static String provideVersionName(AnalyticsModule instance) {
    // A null version name fails here with NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
