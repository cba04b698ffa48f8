/*
 * Supplies the PropertiesData that PropertiesModule.provideData builds from a PropertiesFragment.
 * get resolves the fragment through its provider and hands both to the static provideData, which
 * rejects a null result.
 */
package unnamed;

import com.miralio.investments.presentation.payments.properties.PropertiesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PropertiesModule_ProvideDataFactory implements Factory<PropertiesData> {
  public final PropertiesModule module;
  public final Provider<PropertiesFragment> fragmentProvider;

  public PropertiesModule_ProvideDataFactory(PropertiesModule module, Provider<PropertiesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PropertiesData get() {
    // Fetches the fragment anew on each call rather than caching it.
    return provideData(module, fragmentProvider.get());
  }

  public static PropertiesModule_ProvideDataFactory create(PropertiesModule module, Provider<PropertiesFragment> fragmentProvider) {
    return new PropertiesModule_ProvideDataFactory(module, fragmentProvider);
  }

  public static PropertiesData provideData(PropertiesModule instance, PropertiesFragment fragment) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
