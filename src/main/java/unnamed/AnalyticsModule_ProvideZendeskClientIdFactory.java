/*
 * Supplies the client-id string, which the module returns from a constant it declares. get() and
 * the static method differ only in whether a factory instance is used.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideZendeskClientIdFactory implements Factory<String> {
  public final AnalyticsModule module;

  public AnalyticsModule_ProvideZendeskClientIdFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideZendeskClientId(module);
  }

  public static AnalyticsModule_ProvideZendeskClientIdFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideZendeskClientIdFactory(module);
  }

  public static String provideZendeskClientId(AnalyticsModule instance) {
    // A null here would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideZendeskClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
