package unnamed;

import com.miralio.android.auth.presentation.login.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginDataModule_ProvideLoginDataFactory implements Factory<LoginData> {
  public final LoginDataModule module;
  public final Provider<LoginActivity> arg0Provider;

  public LoginDataModule_ProvideLoginDataFactory(LoginDataModule module, Provider<LoginActivity> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public LoginData get() {
    return provideLoginData(module, arg0Provider.get());
  }

  public static LoginDataModule_ProvideLoginDataFactory create(LoginDataModule module, Provider<LoginActivity> arg0Provider) {
    return new LoginDataModule_ProvideLoginDataFactory(module, arg0Provider);
  }

  public static LoginData provideLoginData(LoginDataModule instance, LoginActivity arg0) {
    return Preconditions.checkNotNull(instance.provideLoginData(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
