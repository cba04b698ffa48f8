/*
 * Supplies ConfirmationData by resolving the fragment from its provider and passing it to the
 * module's provideData. create wraps the module and the provider, and the static provideData can
 * be called with a fragment that is already at hand.
 */
package unnamed;

import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmationModule_ProvideDataFactory implements Factory<ConfirmationData> {
  public final ConfirmationModule module;
  public final Provider<ConfirmationFragment> fragmentProvider;

  public ConfirmationModule_ProvideDataFactory(ConfirmationModule module, Provider<ConfirmationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConfirmationData get() {
    return provideData(module, fragmentProvider.get());
  }

  public static ConfirmationModule_ProvideDataFactory create(ConfirmationModule module, Provider<ConfirmationFragment> fragmentProvider) {
    return new ConfirmationModule_ProvideDataFactory(module, fragmentProvider);
  }

  public static ConfirmationData provideData(ConfirmationModule instance, ConfirmationFragment fragment) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
