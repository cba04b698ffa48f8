/*
 * Dagger factory that produces a String by calling AnalyticsModule.provideZendeskUrl on every get,
 * with no caching.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZendeskUrlFactory implements Factory<String> {
    public final AnalyticsModule module;

    public ZendeskUrlFactory(AnalyticsModule module) {
      this.module = module;
    }

    @Override
    public String get() {
      return provideZendeskUrl(module);
    }

    public static ZendeskUrlFactory create(AnalyticsModule module) {
      return new ZendeskUrlFactory(module);
    }

    public static String provideZendeskUrl(AnalyticsModule instance) {
      // checkNotNull throws a NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(instance.provideZendeskUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
