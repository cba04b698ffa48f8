package unnamed;

import dagger.internal.Factory;

public final class SuggestedStrategiesModule2_ProvideInvestmentFactory implements Factory<Investment> {
  public final SuggestedStrategiesModule2 module;

  public SuggestedStrategiesModule2_ProvideInvestmentFactory(SuggestedStrategiesModule2 module) {
    this.module = module;
  }

  @Override
  public Investment get() {
    return provideInvestment(module);
  }

  public static SuggestedStrategiesModule2_ProvideInvestmentFactory create(SuggestedStrategiesModule2 module) {
    return new SuggestedStrategiesModule2_ProvideInvestmentFactory(module);
  }

  public static Investment provideInvestment(SuggestedStrategiesModule2 instance) {
    // The provider is nullable: no investment is selected when nothing opened one's details.
    return instance.provideInvestment();
  }
}
