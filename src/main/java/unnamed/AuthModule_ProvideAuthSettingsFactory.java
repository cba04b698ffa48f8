/*
 * Supplies AuthConfig by calling AuthModule.provideAuthSettings with no other inputs. Each get()
 * calls the module again, and a null result throws NullPointerException instead of reaching
 * callers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideAuthSettingsFactory implements Factory<AuthConfig> {
  public final AuthModule module;

  public AuthModule_ProvideAuthSettingsFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    return provideAuthSettings(module);
  }

  public static AuthModule_ProvideAuthSettingsFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthSettingsFactory(module);
  }

  public static AuthConfig provideAuthSettings(AuthModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
