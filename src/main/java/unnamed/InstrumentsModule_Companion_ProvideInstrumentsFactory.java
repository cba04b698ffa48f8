/*
 * Supplies the instrument list that the module derives from an InstrumentsFragment. get reads the
 * fragment from its provider on every call and hands it with the module to the static
 * provideInstruments, which rejects a null list with a NullPointerException; create only wraps the
 * constructor.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment;
import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstrumentsModule_Companion_ProvideInstrumentsFactory implements Factory<List<Instrument>> {
  public final InstrumentsModule module;
  public final Provider<InstrumentsFragment> fragmentProvider;

  public InstrumentsModule_Companion_ProvideInstrumentsFactory(InstrumentsModule module, Provider<InstrumentsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<Instrument> get() {
    return provideInstruments(module, fragmentProvider.get());
  }

  public static InstrumentsModule_Companion_ProvideInstrumentsFactory create(InstrumentsModule module, Provider<InstrumentsFragment> fragmentProvider) {
    return new InstrumentsModule_Companion_ProvideInstrumentsFactory(module, fragmentProvider);
  }

  public static List<Instrument> provideInstruments(InstrumentsModule instance, InstrumentsFragment fragment) {
    // An empty list passes the check; only null is rejected.
    return Preconditions.checkNotNull(instance.provideInstruments(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
