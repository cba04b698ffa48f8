/*
 * Hands out the Gson that the module obtains from JsonDateUtils, and rejects null. The factory has
 * no dependencies, so create takes only the module.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideGsonFactory implements Factory<Gson> {
  public final AnalyticsModule module;

  public AnalyticsModule_ProvideGsonFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call goes back to the module, which asks JsonDateUtils.INSTANCE for the instance.
    return provideGson(module);
  }

  public static AnalyticsModule_ProvideGsonFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
