/*
 * Supplies the Strategy for the strategy detail screen by passing the fragment from
 * fragmentProvider to StrategyDetailModule.provideStrategy. get() looks the fragment up on every
 * call and delegates to the static provideStrategy. A component can call that static method
 * without an instance. The result matches the Provider<Strategy> type that
 * StrategyDetailModule_ViewModelFactory takes.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StrategyDetailModule_ProvideStrategyFactory implements Factory<Strategy> {
  public final StrategyDetailModule module;
  public final Provider<StrategyDetailFragment> fragmentProvider;

  public StrategyDetailModule_ProvideStrategyFactory(StrategyDetailModule module, Provider<StrategyDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Strategy get() {
    return provideStrategy(module, fragmentProvider.get());
  }

  public static StrategyDetailModule_ProvideStrategyFactory create(StrategyDetailModule module, Provider<StrategyDetailFragment> fragmentProvider) {
    return new StrategyDetailModule_ProvideStrategyFactory(module, fragmentProvider);
  }

  public static Strategy provideStrategy(StrategyDetailModule instance, StrategyDetailFragment fragment) {
    // A null strategy stops injection here with this message.
    return Preconditions.checkNotNull(instance.provideStrategy(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
