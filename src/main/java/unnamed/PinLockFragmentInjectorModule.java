package unnamed;

import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PinLockFragmentInjectorModule {

    /**
     * Puts the PinLockFragmentSubcomponent factory into the injector factory map, so PinLockFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PinLockFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PinLockFragmentSubcomponent extends AndroidInjector<PinLockFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PinLockFragment> {
        }
    }
}
