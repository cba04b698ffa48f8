/*
 * Hands out the Analytics object that AppModule2 builds, with get() delegating to the static
 * provideStatistics helper, which calls the module afresh each time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideStatisticsFactory implements Factory<Analytics> {
  public final AppModule2 module;

  public AppModule2_ProvideStatisticsFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    return provideStatistics(module);
  }

  public static AppModule2_ProvideStatisticsFactory create(AppModule2 module) {
    return new AppModule2_ProvideStatisticsFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so consumers
   * never receive a null Analytics.
   */
  public static Analytics provideStatistics(AppModule2 instance) {
    return Preconditions.checkNotNull(instance.provideStatistics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
