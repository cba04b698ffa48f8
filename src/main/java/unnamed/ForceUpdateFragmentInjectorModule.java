package unnamed;

import com.miralio.investments.presentation.forceupdate.ForceUpdateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class ForceUpdateFragmentInjectorModule {

    /**
     * Puts the ForceUpdateFragmentSubcomponent factory into the injector factory map, so ForceUpdateFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForceUpdateFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ForceUpdateFragmentSubcomponent extends AndroidInjector<ForceUpdateFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForceUpdateFragment> {
        }
    }
}
