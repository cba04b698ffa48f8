/*
 * Registers a Dagger subcomponent that injects OnBoardingFragment through dagger.android. The
 * module declares the subcomponent, and the subcomponent's factory is bound into the injector
 * factory map under the fragment's class. An AndroidInjector lookup by that class then builds the
 * subcomponent and injects the fragment.
 */
package unnamed;

import com.miralio.investments.presentation.onboarding.OnBoardingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.class)
public abstract class OnBoardingFragmentInjectorModule {

    /**
     * Puts the OnBoardingFragmentSubcomponent factory into the injector factory map, so OnBoardingFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(OnBoardingFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnBoardingFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface OnBoardingFragmentSubcomponent extends AndroidInjector<OnBoardingFragment> {
        /**
         * Declares no methods of its own; create(instance) comes from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnBoardingFragment> {
        }
    }
}
