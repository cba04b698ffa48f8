/*
 * Supplies the stop-investment screen's InvestmentWrapper by handing the fragment from
 * fragmentProvider to StopInvestmentModule.provideScreenData. get() takes a fragment from the
 * provider on every call, so the result follows whichever fragment the provider currently yields.
 * The static provideScreenData lets a component call the module method without creating this
 * factory.
 */
package unnamed;

import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StopInvestmentModule_ProvideScreenDataFactory implements Factory<InvestmentWrapper> {
  public final StopInvestmentModule module;
  public final Provider<StopInvestmentFragment> fragmentProvider;

  public StopInvestmentModule_ProvideScreenDataFactory(StopInvestmentModule module, Provider<StopInvestmentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InvestmentWrapper get() {
    return provideScreenData(module, fragmentProvider.get());
  }

  public static StopInvestmentModule_ProvideScreenDataFactory create(StopInvestmentModule module, Provider<StopInvestmentFragment> fragmentProvider) {
    return new StopInvestmentModule_ProvideScreenDataFactory(module, fragmentProvider);
  }

  public static InvestmentWrapper provideScreenData(StopInvestmentModule instance, StopInvestmentFragment fragment) {
    // A null from the module method throws here with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideScreenData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
