package unnamed;

import com.miralio.android.auth.presentation.login.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule2_ProvideLoginDataFactory implements Factory<LoginData> {
  public final LoginModule2 module;
  public final Provider<LoginActivity> arg0Provider;

  public LoginModule2_ProvideLoginDataFactory(LoginModule2 module, Provider<LoginActivity> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public LoginData get() {
    return provideLoginData(module, arg0Provider.get());
  }

  public static LoginModule2_ProvideLoginDataFactory create(LoginModule2 module, Provider<LoginActivity> arg0Provider) {
    return new LoginModule2_ProvideLoginDataFactory(module, arg0Provider);
  }

  public static LoginData provideLoginData(LoginModule2 instance, LoginActivity arg0) {
    return Preconditions.checkNotNull(instance.provideLoginData(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
