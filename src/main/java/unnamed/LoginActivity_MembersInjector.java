/*
 * Dagger members injector for LoginActivity. injectMembers takes a LoginPresenter and then a
 * NavigationHolder from their providers and writes them into the activity's presenter and sherpa
 * fields. The static inject methods set one field each, for a component that already holds the
 * value.
 */
package unnamed;

import com.miralio.android.auth.presentation.login.LoginActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of LoginActivity.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<LoginPresenter> presenterProvider;
  public final Provider<NavigationHolder> sherpaProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<NavigationHolder> sherpaProvider) {
    this.presenterProvider = presenterProvider;
    this.sherpaProvider = sherpaProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider, Provider<NavigationHolder> sherpaProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, sherpaProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The providers are asked again on every call. Whether the activity gets a shared or a fresh
    // instance is up to each provider.
    injectPresenter(instance, presenterProvider.get());
    injectSherpa(instance, sherpaProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSherpa(LoginActivity instance, NavigationHolder sherpa) {
    instance.sherpa = sherpa;
  }
}
