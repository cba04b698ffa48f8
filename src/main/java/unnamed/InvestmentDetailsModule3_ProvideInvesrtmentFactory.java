/*
 * Supplies the Investment that InvestmentDetailsModule3 builds from an InvestmentDetailsData. get
 * reads the data from its provider on each call and passes module and data to the static
 * provideInvesrtment; create only wraps the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentDetailsModule3_ProvideInvesrtmentFactory implements Factory<Investment> {
  public final InvestmentDetailsModule3 module;
  public final Provider<InvestmentDetailsData> screenDataProvider;

  public InvestmentDetailsModule3_ProvideInvesrtmentFactory(InvestmentDetailsModule3 module, Provider<InvestmentDetailsData> screenDataProvider) {
    this.module = module;
    this.screenDataProvider = screenDataProvider;
  }

  @Override
  public Investment get() {
    return provideInvesrtment(module, screenDataProvider.get());
  }

  public static InvestmentDetailsModule3_ProvideInvesrtmentFactory create(InvestmentDetailsModule3 module, Provider<InvestmentDetailsData> screenDataProvider) {
    return new InvestmentDetailsModule3_ProvideInvesrtmentFactory(module, screenDataProvider);
  }

  public static Investment provideInvesrtment(InvestmentDetailsModule3 instance, InvestmentDetailsData screenData) {
    // A null from the module throws NullPointerException here, so anything injected with this
    // Investment never sees null.
    return Preconditions.checkNotNull(instance.provideInvesrtment(screenData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
