/*
 * Dagger module that declares a subcomponent for StrategiesFragment and registers that
 * subcomponent's factory in the map keyed by fragment class. AndroidInjector looks up
 * StrategiesFragment.class there, creates the subcomponent through this factory, and the
 * subcomponent injects the fragment.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StrategiesFragmentInjectorModule.StrategiesFragmentSubcomponent.class)
public abstract class StrategiesFragmentInjectorModule {

    /**
     * Puts the StrategiesFragmentSubcomponent factory into the injector factory map, so StrategiesFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(StrategiesFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategiesFragmentSubcomponent.Factory factory);

    /**
     * Inject-only subcomponent, created anew for each fragment instance that gets injected.
     */
    @Subcomponent
    public interface StrategiesFragmentSubcomponent extends AndroidInjector<StrategiesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StrategiesFragment> {
        }
    }
}
