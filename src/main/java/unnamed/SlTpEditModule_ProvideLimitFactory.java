/*
 * Supplies a ProtectionLevel.Limit to Dagger by calling the module's provideLimit with the current
 * SlTpEditFragment. The constructor and create only keep the module and provider. get resolves the
 * fragment and goes through the static provideLimit, which direct callers can also use. A null
 * from the module becomes a NullPointerException with the given message.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SlTpEditModule_ProvideLimitFactory implements Factory<ProtectionLevel.Limit> {
  public final SlTpEditModule module;
  public final Provider<SlTpEditFragment> fragmentProvider;

  public SlTpEditModule_ProvideLimitFactory(SlTpEditModule module, Provider<SlTpEditFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProtectionLevel.Limit get() {
    // Nothing is cached, so each call resolves the fragment and asks the module again.
    return provideLimit(module, fragmentProvider.get());
  }

  public static SlTpEditModule_ProvideLimitFactory create(SlTpEditModule module, Provider<SlTpEditFragment> fragmentProvider) {
    return new SlTpEditModule_ProvideLimitFactory(module, fragmentProvider);
  }

  public static ProtectionLevel.Limit provideLimit(SlTpEditModule instance, SlTpEditFragment fragment) {
    return Preconditions.checkNotNull(instance.provideLimit(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
