/*
 * Declares the Dagger subcomponent that injects FingerprintDialogFragment and binds that
 * subcomponent's factory into the map of injector factories.
 */
package unnamed;

import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class FingerprintDialogFragmentInjectorModule {

    /**
     * Puts the FingerprintDialogFragmentSubcomponent factory into the injector factory map, so FingerprintDialogFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FingerprintDialogFragmentSubcomponent.Factory factory);

    /**
     * Dagger implements this interface and its factory, so neither declares members of its own.
     */
    @Subcomponent
    public interface FingerprintDialogFragmentSubcomponent extends AndroidInjector<FingerprintDialogFragment> {
        /**
         * Given a fragment instance, create returns the injector for that instance, and the map
         * entry refers to this factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FingerprintDialogFragment> {
        }
    }
}
