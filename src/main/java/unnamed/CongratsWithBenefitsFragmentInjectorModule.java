/*
 * Declares a subcomponent that injects CongratsWithBenefitsFragment and binds its factory into a
 * map of AndroidInjector factories, through which the fragment is injected.
 */
package unnamed;

import com.miralio.investments.presentation.auth.congrats.CongratsWithBenefitsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class CongratsWithBenefitsFragmentInjectorModule {

    /**
     * Puts the CongratsWithBenefitsFragmentSubcomponent factory into the injector factory map, so CongratsWithBenefitsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CongratsWithBenefitsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CongratsWithBenefitsFragmentSubcomponent extends AndroidInjector<CongratsWithBenefitsFragment> {
        /**
         * Creates the subcomponent for one fragment instance, which then injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CongratsWithBenefitsFragment> {
        }
    }
}
