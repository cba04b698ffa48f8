/*
 * Dagger module that lets dagger-android inject StrategyOverviewFragment. It declares a
 * ViewModelScope subcomponent acting as the fragment's injector, and binds that subcomponent's
 * factory into a map keyed by the fragment class, where the injector for a fragment instance is
 * looked up.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StrategyOverviewFragmentModule.StrategyOverviewFragmentSubcomponent.class)
public abstract class StrategyOverviewFragmentModule {
    @Subcomponent
    @ViewModelScope
    public interface StrategyOverviewFragmentSubcomponent extends AndroidInjector<StrategyOverviewFragment> {
        @Subcomponent.Factory
        public interface StrategyOverviewFragmentSubcomponentFactory extends AndroidInjector.Factory<StrategyOverviewFragment> {
        }
    }

    /**
     * Abstract binding: Dagger supplies the implementation and puts the factory into the map under
     * the StrategyOverviewFragment key.
     */
    @Binds
    @IntoMap
    @ClassKey(StrategyOverviewFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategyOverviewFragmentSubcomponent.StrategyOverviewFragmentSubcomponentFactory factory);
}
