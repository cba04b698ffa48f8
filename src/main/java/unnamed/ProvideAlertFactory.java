/*
 * Dagger factory that obtains an InvestmentAlert2 from the EditAlertProvider module for an
 * EditAlertFragment. get fetches the fragment from its Provider on every call. It then passes the
 * fragment to the static provideAlert, which only delegates to the module's provideAlert. create
 * is a static shortcut for the constructor.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideAlertFactory implements Factory<InvestmentAlert2> {
  public final EditAlertProvider module;

  public final Provider<EditAlertFragment> fragmentProvider;

  public ProvideAlertFactory(EditAlertProvider module,
      Provider<EditAlertFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InvestmentAlert2 get() {
    return provideAlert(module, fragmentProvider.get());
  }

  public static ProvideAlertFactory create(EditAlertProvider module,
      Provider<EditAlertFragment> fragmentProvider) {
    return new ProvideAlertFactory(module, fragmentProvider);
  }

  public static InvestmentAlert2 provideAlert(EditAlertProvider instance,
      EditAlertFragment fragment) {
    return instance.provideAlert(fragment);
  }
}
