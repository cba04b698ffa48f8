/*
 * Returns the module's app-id string on every get(). It needs nothing but the module, so create
 * and the constructor take one argument.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideZendeskAppIdFactory implements Factory<String> {
  public final AnalyticsModule module;

  public AnalyticsModule_ProvideZendeskAppIdFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideZendeskAppId(module);
  }

  public static AnalyticsModule_ProvideZendeskAppIdFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideZendeskAppIdFactory(module);
  }

  public static String provideZendeskAppId(AnalyticsModule instance) {
    // The string from the module is checked only against null before it is handed on.
    return Preconditions.checkNotNull(instance.provideZendeskAppId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
