package unnamed;

import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentsFrameModule_ProvideTypeFactory implements Factory<PaymentMethod.OperationType> {
  public final PaymentsFrameModule module;
  public final Provider<PaymentsFrameFragment> arg0Provider;

  public PaymentsFrameModule_ProvideTypeFactory(PaymentsFrameModule module, Provider<PaymentsFrameFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public PaymentMethod.OperationType get() {
    return provideType(module, arg0Provider.get());
  }

  public static PaymentsFrameModule_ProvideTypeFactory create(PaymentsFrameModule module, Provider<PaymentsFrameFragment> arg0Provider) {
    return new PaymentsFrameModule_ProvideTypeFactory(module, arg0Provider);
  }

  public static PaymentMethod.OperationType provideType(PaymentsFrameModule instance, PaymentsFrameFragment arg0) {
    return Preconditions.checkNotNull(instance.provideType(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
