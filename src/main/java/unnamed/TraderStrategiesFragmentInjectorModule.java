/*
 * Registers TraderStrategiesFragment with the AndroidInjector map. The module declares a
 * subcomponent and binds that subcomponent's factory under the fragment's class key, so a
 * component that includes this module can build an injector for that fragment type.
 */
package unnamed;

import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TraderStrategiesFragmentInjectorModule.TraderStrategiesFragmentSubcomponent.class)
public abstract class TraderStrategiesFragmentInjectorModule {

    /**
     * Puts the TraderStrategiesFragmentSubcomponent factory into the injector factory map, so TraderStrategiesFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(TraderStrategiesFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TraderStrategiesFragmentSubcomponent.Factory factory);

    /**
     * It injects only TraderStrategiesFragment and lists no modules of its own, so its bindings
     * come from the parent component.
     */
    @Subcomponent
    public interface TraderStrategiesFragmentSubcomponent extends AndroidInjector<TraderStrategiesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TraderStrategiesFragment> {
        }
    }
}
