/*
 * Registers a subcomponent that injects ConfirmationFragment. Its factory is bound into the map of
 * injector factories keyed by the fragment class, so the fragment's injector can be found by that
 * class.
 */
package unnamed;

import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent.class)
public abstract class ConfirmationFragmentInjectorModule {

    /**
     * Puts the ConfirmationFragmentSubcomponent factory into the injector factory map, so ConfirmationFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(ConfirmationFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmationFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ConfirmationFragmentSubcomponent extends AndroidInjector<ConfirmationFragment> {
        /**
         * Creates the subcomponent for one fragment instance, which then injects that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmationFragment> {
        }
    }
}
