package unnamed;

import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StrategyScreenModule_ProvideScreenDataFactory implements Factory<StrategiesData> {
  public final StrategyScreenModule module;
  public final Provider<StrategiesFragment> arg0Provider;

  public StrategyScreenModule_ProvideScreenDataFactory(StrategyScreenModule module, Provider<StrategiesFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public StrategiesData get() {
    return provideScreenData(module, arg0Provider.get());
  }

  public static StrategyScreenModule_ProvideScreenDataFactory create(StrategyScreenModule module, Provider<StrategiesFragment> arg0Provider) {
    return new StrategyScreenModule_ProvideScreenDataFactory(module, arg0Provider);
  }

  public static StrategiesData provideScreenData(StrategyScreenModule instance, StrategiesFragment arg0) {
    return Preconditions.checkNotNull(instance.provideScreenData(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
