/*
 * Declares the Dagger subcomponent that injects GetStartedFragment. It puts that subcomponent's
 * factory into the injector map under the GetStartedFragment class key, which is the key
 * AndroidInjector uses to find the injector for that fragment. The nested interfaces stay empty
 * because Dagger implements them.
 */
package unnamed;

import com.miralio.investments.presentation.getstarted.GetStartedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public abstract class GetStartedFragmentInjectorModule {

    /**
     * Puts the GetStartedFragmentSubcomponent factory into the injector factory map, so GetStartedFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(GetStartedFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetStartedFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface GetStartedFragmentSubcomponent extends AndroidInjector<GetStartedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GetStartedFragment> {
        }
    }
}
