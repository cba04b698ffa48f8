package unnamed;

import com.miralio.android.auth.presentation.congrats.CongratsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class CongratsFragmentInjectorModule {

    /**
     * Puts the CongratsFragmentSubcomponent factory into the injector factory map, so CongratsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CongratsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CongratsFragmentSubcomponent extends AndroidInjector<CongratsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CongratsFragment> {
        }
    }
}
