/*
 * Dagger factory that makes VerificationData by passing the fragment from its provider to the
 * module's provideData. No instance is kept here, so every get() asks the fragment provider again
 * and runs the module method again.
 */
package unnamed;

import com.miralio.investments.presentation.payments.verification.VerificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerificationModule_ProvideDataFactory implements Factory<VerificationData> {
  public final VerificationModule module;
  public final Provider<VerificationFragment> fragmentProvider;

  public VerificationModule_ProvideDataFactory(VerificationModule module, Provider<VerificationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VerificationData get() {
    return provideData(module, fragmentProvider.get());
  }

  public static VerificationModule_ProvideDataFactory create(VerificationModule module, Provider<VerificationFragment> fragmentProvider) {
    return new VerificationModule_ProvideDataFactory(module, fragmentProvider);
  }

  /**
   * A null from the module method throws NullPointerException with this message instead of being
   * returned.
   */
  public static VerificationData provideData(VerificationModule instance, VerificationFragment fragment) {
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
