/*
 * Declares the subcomponent that injects InternetConnectionFragment and contributes its factory to
 * Dagger-Android's injector factories, where an AndroidInjector fetches it to inject a fragment
 * instance.
 */
package unnamed;

import com.miralio.presentation.brick.InternetConnectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class InternetConnectionFragmentInjectorModule {

    /**
     * Puts the InternetConnectionFragmentSubcomponent factory into the injector factory map, so InternetConnectionFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InternetConnectionFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface InternetConnectionFragmentSubcomponent extends AndroidInjector<InternetConnectionFragment> {
        /**
         * create receives the fragment itself and binds it in the new subcomponent, one
         * subcomponent per injected instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InternetConnectionFragment> {
        }
    }
}
