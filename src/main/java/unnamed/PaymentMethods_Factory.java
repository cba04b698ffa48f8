/*
 * Builds a PaymentsFactory-style product, a PaymentMethods, from a Context taken from the stored
 * provider. The provider is resolved only inside get(), not at construction, so each get() call
 * creates a new PaymentMethods with the Context current at that call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentMethods_Factory implements Factory<PaymentMethods> {
  public final Provider<Context> contextProvider;

  public PaymentMethods_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethods get() {
    return newInstance(contextProvider.get());
  }

  public static PaymentMethods_Factory create(Provider<Context> contextProvider) {
    return new PaymentMethods_Factory(contextProvider);
  }

  public static PaymentMethods newInstance(Context context) {
    return new PaymentMethods(context);
  }
}
