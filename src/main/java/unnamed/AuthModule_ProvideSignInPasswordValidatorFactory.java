/*
 * Supplies the sign-in PasswordValidator2 by passing an Android Context and AuthConfig to
 * AuthModule.provideSignInPasswordValidator. Both values are fetched from their providers again on
 * every get(). A null from the module throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModule_ProvideSignInPasswordValidatorFactory implements Factory<PasswordValidator2> {
  public final AuthModule module;
  public final Provider<Context> contextProvider;
  public final Provider<AuthConfig> authSettingsProvider;

  public AuthModule_ProvideSignInPasswordValidatorFactory(AuthModule module, Provider<Context> contextProvider, Provider<AuthConfig> authSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authSettingsProvider = authSettingsProvider;
  }

  @Override
  public PasswordValidator2 get() {
    return provideSignInPasswordValidator(module, contextProvider.get(), authSettingsProvider.get());
  }

  public static AuthModule_ProvideSignInPasswordValidatorFactory create(AuthModule module, Provider<Context> contextProvider, Provider<AuthConfig> authSettingsProvider) {
    return new AuthModule_ProvideSignInPasswordValidatorFactory(module, contextProvider, authSettingsProvider);
  }

  /**
   * Static so a component that already holds the Context and AuthConfig can call the module
   * directly.
   */
  public static PasswordValidator2 provideSignInPasswordValidator(AuthModule instance, Context context, AuthConfig authSettings) {
    return Preconditions.checkNotNull(instance.provideSignInPasswordValidator(context, authSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
