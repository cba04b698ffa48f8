package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelModule15_ProvideScreenDataFactory implements Factory<StrategyOverviewData> {
  public final ViewModelModule15 module;
  public final Provider<Strategy> strategyProvider;
  public final Provider<Strategy.Filter> strategyFilterProvider;

  public ViewModelModule15_ProvideScreenDataFactory(ViewModelModule15 module, Provider<Strategy> strategyProvider, Provider<Strategy.Filter> strategyFilterProvider) {
    this.module = module;
    this.strategyProvider = strategyProvider;
    this.strategyFilterProvider = strategyFilterProvider;
  }

  @Override
  public StrategyOverviewData get() {
    return provideScreenData(module, strategyProvider.get(), strategyFilterProvider.get());
  }

  public static ViewModelModule15_ProvideScreenDataFactory create(ViewModelModule15 module, Provider<Strategy> strategyProvider, Provider<Strategy.Filter> strategyFilterProvider) {
    return new ViewModelModule15_ProvideScreenDataFactory(module, strategyProvider, strategyFilterProvider);
  }

  public static StrategyOverviewData provideScreenData(ViewModelModule15 instance, Strategy strategy, Strategy.Filter strategyFilter) {
    return Preconditions.checkNotNull(instance.provideScreenData(strategy, strategyFilter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
