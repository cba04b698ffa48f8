package unnamed;

import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SlTpEditModule_ProvideLimitFactory implements Factory<ProtectionLevel.Limit> {
  public final SlTpEditModule module;
  public final Provider<SlTpEditFragment> arg0Provider;

  public SlTpEditModule_ProvideLimitFactory(SlTpEditModule module, Provider<SlTpEditFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public ProtectionLevel.Limit get() {
    return provideLimit(module, arg0Provider.get());
  }

  public static SlTpEditModule_ProvideLimitFactory create(SlTpEditModule module, Provider<SlTpEditFragment> arg0Provider) {
    return new SlTpEditModule_ProvideLimitFactory(module, arg0Provider);
  }

  public static ProtectionLevel.Limit provideLimit(SlTpEditModule instance, SlTpEditFragment arg0) {
    return Preconditions.checkNotNull(instance.provideLimit(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
