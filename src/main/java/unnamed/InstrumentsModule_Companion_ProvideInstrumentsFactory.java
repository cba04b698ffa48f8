package unnamed;

import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment;
import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstrumentsModule_Companion_ProvideInstrumentsFactory implements Factory<List<Instrument>> {
  public final InstrumentsModule module;
  public final Provider<InstrumentsFragment> arg0Provider;

  public InstrumentsModule_Companion_ProvideInstrumentsFactory(InstrumentsModule module, Provider<InstrumentsFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public List<Instrument> get() {
    return provideInstruments(module, arg0Provider.get());
  }

  public static InstrumentsModule_Companion_ProvideInstrumentsFactory create(InstrumentsModule module, Provider<InstrumentsFragment> arg0Provider) {
    return new InstrumentsModule_Companion_ProvideInstrumentsFactory(module, arg0Provider);
  }

  public static List<Instrument> provideInstruments(InstrumentsModule instance, InstrumentsFragment arg0) {
    return Preconditions.checkNotNull(instance.provideInstruments(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
