package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
    return Preconditions.checkNotNull(instance.provideInvestment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
