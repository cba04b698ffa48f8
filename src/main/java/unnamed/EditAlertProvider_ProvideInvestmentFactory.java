package unnamed;

import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditAlertProvider_ProvideInvestmentFactory implements Factory<Investment> {
  public final EditAlertProvider module;
  public final Provider<EditAlertFragment> arg0Provider;

  public EditAlertProvider_ProvideInvestmentFactory(EditAlertProvider module, Provider<EditAlertFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public Investment get() {
    return provideInvestment(module, arg0Provider.get());
  }

  public static EditAlertProvider_ProvideInvestmentFactory create(EditAlertProvider module, Provider<EditAlertFragment> arg0Provider) {
    return new EditAlertProvider_ProvideInvestmentFactory(module, arg0Provider);
  }

  public static Investment provideInvestment(EditAlertProvider instance, EditAlertFragment arg0) {
    return Preconditions.checkNotNull(instance.provideInvestment(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
