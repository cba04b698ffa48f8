/*
 * A Dagger factory for the investment that the suggested strategies module provides. Each get
 * forwards to the module, and nothing is cached in this class.
 */
package unnamed;

import dagger.internal.Factory;

public final class SuggestedStrategiesViewModelModule_ProvideInvestmentFactory implements Factory<Investment> {
  public final SuggestedStrategiesViewModelModule module;

  public SuggestedStrategiesViewModelModule_ProvideInvestmentFactory(SuggestedStrategiesViewModelModule module) {
    this.module = module;
  }

  @Override
  public Investment get() {
    // Unlike the view model factories, this path has no checkNotNull, because the Kotlin provides
    // method returns Investment? and a null must pass through.
    return provideInvestment(module);
  }

  public static SuggestedStrategiesViewModelModule_ProvideInvestmentFactory create(SuggestedStrategiesViewModelModule module) {
    return new SuggestedStrategiesViewModelModule_ProvideInvestmentFactory(module);
  }

  public static Investment provideInvestment(SuggestedStrategiesViewModelModule instance) {
    // The provider is nullable: no investment is selected when nothing opened one's details.
    return instance.provideInvestment();
  }
}
