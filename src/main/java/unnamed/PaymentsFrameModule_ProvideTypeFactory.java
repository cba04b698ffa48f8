/*
 * Supplies the payment operation type by handing the current PaymentsFrameFragment to
 * PaymentsFrameModule.provideType. The fragment provider is resolved on every get(), so the type
 * is read from whichever fragment the provider returns at that moment. create() and the
 * constructor only store the module and provider.
 */
package unnamed;

import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentsFrameModule_ProvideTypeFactory implements Factory<PaymentMethod.OperationType> {
  public final PaymentsFrameModule module;
  public final Provider<PaymentsFrameFragment> fragmentProvider;

  public PaymentsFrameModule_ProvideTypeFactory(PaymentsFrameModule module, Provider<PaymentsFrameFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaymentMethod.OperationType get() {
    return provideType(module, fragmentProvider.get());
  }

  public static PaymentsFrameModule_ProvideTypeFactory create(PaymentsFrameModule module, Provider<PaymentsFrameFragment> fragmentProvider) {
    return new PaymentsFrameModule_ProvideTypeFactory(module, fragmentProvider);
  }

  /**
   * A null type from the module fails here with a NullPointerException carrying this message,
   * instead of later where the type is used.
   */
  public static PaymentMethod.OperationType provideType(PaymentsFrameModule instance, PaymentsFrameFragment fragment) {
    return Preconditions.checkNotNull(instance.provideType(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
