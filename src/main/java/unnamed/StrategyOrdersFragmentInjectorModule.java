/*
 * Registers a Dagger subcomponent so that StrategyOrdersFragment can be injected through
 * dagger.android. The module names the subcomponent, and the subcomponent's nested factory is
 * bound into the factory map under the fragment's class. When the fragment asks to be injected,
 * AndroidInjector finds that factory and builds a fresh subcomponent for that one fragment
 * instance.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StrategyOrdersFragmentInjectorModule.StrategyOrdersFragmentSubcomponent.class)
public abstract class StrategyOrdersFragmentInjectorModule {

    /**
     * Puts the StrategyOrdersFragmentSubcomponent factory into the injector factory map, so StrategyOrdersFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(StrategyOrdersFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategyOrdersFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface StrategyOrdersFragmentSubcomponent extends AndroidInjector<StrategyOrdersFragment> {
        /**
         * The factory takes the fragment instance and returns the subcomponent that injects it;
         * Dagger supplies the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StrategyOrdersFragment> {
        }
    }
}
