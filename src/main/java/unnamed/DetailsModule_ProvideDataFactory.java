/*
 * Dagger factory for the DetailsData that DetailsModule.provideData derives from a
 * DetailsFragment. get() takes the fragment from its provider and passes it, together with the
 * held module, to the static provideData, which calls the module method.
 */
package unnamed;

import com.miralio.investments.presentation.payments.details.DetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailsModule_ProvideDataFactory implements Factory<DetailsData> {
  public final DetailsModule module;
  public final Provider<DetailsFragment> fragmentProvider;

  public DetailsModule_ProvideDataFactory(DetailsModule module, Provider<DetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DetailsData get() {
    return provideData(module, fragmentProvider.get());
  }

  public static DetailsModule_ProvideDataFactory create(DetailsModule module, Provider<DetailsFragment> fragmentProvider) {
    return new DetailsModule_ProvideDataFactory(module, fragmentProvider);
  }

  public static DetailsData provideData(DetailsModule instance, DetailsFragment fragment) {
    // A null from the module method throws here with this message rather than reaching the
    // injected field.
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
