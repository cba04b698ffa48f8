/*
 * Dagger factory for LoginData. Each get() call resolves the LoginActivity from its provider and
 * passes it to LoginDataModule.provideLoginData, which reads the screen data from the activity's
 * intent.
 */
package unnamed;

import com.miralio.android.auth.presentation.login.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginDataModule_ProvideLoginDataFactory implements Factory<LoginData> {
  public final LoginDataModule module;
  public final Provider<LoginActivity> activityProvider;

  public LoginDataModule_ProvideLoginDataFactory(LoginDataModule module, Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginData get() {
    return provideLoginData(module, activityProvider.get());
  }

  public static LoginDataModule_ProvideLoginDataFactory create(LoginDataModule module, Provider<LoginActivity> activityProvider) {
    return new LoginDataModule_ProvideLoginDataFactory(module, activityProvider);
  }

  public static LoginData provideLoginData(LoginDataModule instance, LoginActivity activity) {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // this factory never receive null.
    return Preconditions.checkNotNull(instance.provideLoginData(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
