package unnamed;

import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutTraderModule_ProvideScreenDataFactory implements Factory<StrategyState> {
  public final AboutTraderModule module;
  public final Provider<AboutTraderFragment> arg0Provider;

  public AboutTraderModule_ProvideScreenDataFactory(AboutTraderModule module, Provider<AboutTraderFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public StrategyState get() {
    return provideScreenData(module, arg0Provider.get());
  }

  public static AboutTraderModule_ProvideScreenDataFactory create(AboutTraderModule module, Provider<AboutTraderFragment> arg0Provider) {
    return new AboutTraderModule_ProvideScreenDataFactory(module, arg0Provider);
  }

  public static StrategyState provideScreenData(AboutTraderModule instance, AboutTraderFragment arg0) {
    return Preconditions.checkNotNull(instance.provideScreenData(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
