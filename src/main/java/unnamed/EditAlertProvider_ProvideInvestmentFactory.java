/*
 * Dagger factory for the Investment that EditAlertProvider.provideInvestment derives from an
 * EditAlertFragment. get() fetches the fragment from its provider and hands it, together with the
 * held module, to the static provideInvestment, so each call runs the module method again on the
 * current fragment.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditAlertProvider_ProvideInvestmentFactory implements Factory<Investment> {
  public final EditAlertProvider module;
  public final Provider<EditAlertFragment> fragmentProvider;

  public EditAlertProvider_ProvideInvestmentFactory(EditAlertProvider module, Provider<EditAlertFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Investment get() {
    return provideInvestment(module, fragmentProvider.get());
  }

  public static EditAlertProvider_ProvideInvestmentFactory create(EditAlertProvider module, Provider<EditAlertFragment> fragmentProvider) {
    return new EditAlertProvider_ProvideInvestmentFactory(module, fragmentProvider);
  }

  public static Investment provideInvestment(EditAlertProvider instance, EditAlertFragment fragment) {
    // The module method must not return null; if it does, checkNotNull throws with this message.
    return Preconditions.checkNotNull(instance.provideInvestment(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
