package unnamed;

import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class InstrumentsFragmentInjectorModule {

    /**
     * Puts the InstrumentsFragmentSubcomponent factory into the injector factory map, so InstrumentsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstrumentsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface InstrumentsFragmentSubcomponent extends AndroidInjector<InstrumentsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InstrumentsFragment> {
        }
    }
}
