package unnamed;

import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentsListModule_ProvideDataFactory implements Factory<PaymentsListData> {
  public final PaymentsListModule module;
  public final Provider<PaymentsListFragment> arg0Provider;

  public PaymentsListModule_ProvideDataFactory(PaymentsListModule module, Provider<PaymentsListFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public PaymentsListData get() {
    return provideData(module, arg0Provider.get());
  }

  public static PaymentsListModule_ProvideDataFactory create(PaymentsListModule module, Provider<PaymentsListFragment> arg0Provider) {
    return new PaymentsListModule_ProvideDataFactory(module, arg0Provider);
  }

  public static PaymentsListData provideData(PaymentsListModule instance, PaymentsListFragment arg0) {
    return Preconditions.checkNotNull(instance.provideData(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
