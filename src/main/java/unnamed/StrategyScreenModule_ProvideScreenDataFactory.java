/*
 * A Dagger factory that supplies the strategies screen's StrategiesData. It takes the current
 * StrategiesFragment from its provider and passes it to the module's provideScreenData.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StrategyScreenModule_ProvideScreenDataFactory implements Factory<StrategiesData> {
  public final StrategyScreenModule module;
  public final Provider<StrategiesFragment> fragmentProvider;

  public StrategyScreenModule_ProvideScreenDataFactory(StrategyScreenModule module, Provider<StrategiesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StrategiesData get() {
    // The fragment is read from its provider on each get, and nothing is kept, so every call asks
    // the module again.
    return provideScreenData(module, fragmentProvider.get());
  }

  public static StrategyScreenModule_ProvideScreenDataFactory create(StrategyScreenModule module, Provider<StrategiesFragment> fragmentProvider) {
    return new StrategyScreenModule_ProvideScreenDataFactory(module, fragmentProvider);
  }

  public static StrategiesData provideScreenData(StrategyScreenModule instance, StrategiesFragment fragment) {
    // A null from the module throws NullPointerException with this message, because the provides
    // method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideScreenData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
