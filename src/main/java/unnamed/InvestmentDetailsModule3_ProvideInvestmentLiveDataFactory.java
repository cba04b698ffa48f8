/*
 * Builds the MutableLiveData<Investment> for Dagger. Each get() pulls an Investment from the
 * provider and passes it to the module's provideInvestmentLiveData. The static
 * provideInvestmentLiveData rejects a null result, and create builds the factory without calling
 * anything. The factory keeps only the module and the provider, not results, so every get() asks
 * the module again.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentDetailsModule3_ProvideInvestmentLiveDataFactory implements Factory<MutableLiveData<Investment>> {
  public final InvestmentDetailsModule3 module;
  public final Provider<Investment> invesrtmentProvider;

  public InvestmentDetailsModule3_ProvideInvestmentLiveDataFactory(InvestmentDetailsModule3 module, Provider<Investment> invesrtmentProvider) {
    this.module = module;
    this.invesrtmentProvider = invesrtmentProvider;
  }

  @Override
  public MutableLiveData<Investment> get() {
    return provideInvestmentLiveData(module, invesrtmentProvider.get());
  }

  public static InvestmentDetailsModule3_ProvideInvestmentLiveDataFactory create(InvestmentDetailsModule3 module, Provider<Investment> invesrtmentProvider) {
    return new InvestmentDetailsModule3_ProvideInvestmentLiveDataFactory(module, invesrtmentProvider);
  }

  public static MutableLiveData<Investment> provideInvestmentLiveData(InvestmentDetailsModule3 instance, Investment invesrtment) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideInvestmentLiveData(invesrtment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
