/*
 * Supplies the payments list arguments by handing the current PaymentsListFragment to
 * PaymentsListModule.provideData. The fragment provider is resolved on every get(), so the data
 * comes from whichever fragment the provider returns then. create() and the constructor only store
 * the module and provider.
 */
package unnamed;

import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentsListModule_ProvideDataFactory implements Factory<PaymentsListData> {
  public final PaymentsListModule module;
  public final Provider<PaymentsListFragment> fragmentProvider;

  public PaymentsListModule_ProvideDataFactory(PaymentsListModule module, Provider<PaymentsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaymentsListData get() {
    return provideData(module, fragmentProvider.get());
  }

  public static PaymentsListModule_ProvideDataFactory create(PaymentsListModule module, Provider<PaymentsListFragment> fragmentProvider) {
    return new PaymentsListModule_ProvideDataFactory(module, fragmentProvider);
  }

  /**
   * A null result fails here with a NullPointerException carrying this message, rather than later
   * in the view model that uses the data.
   */
  public static PaymentsListData provideData(PaymentsListModule instance, PaymentsListFragment fragment) {
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
