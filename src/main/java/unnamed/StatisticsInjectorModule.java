/*
 * Registers the factory of a StrategyStatisticsFragment injector subcomponent in Dagger's
 * class-keyed multibinding map, so dagger.android can find the injector by the fragment's class.
 * Bindings with ViewModelScope are shared within one subcomponent instance.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StatisticsInjectorModule.StatisticsInjectorSubcomponent.class)
public abstract class StatisticsInjectorModule {

    @Binds
    @IntoMap
    @ClassKey(StrategyStatisticsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatisticsInjectorSubcomponent.StatisticsInjectorSubcomponentFactory builder);

    @ViewModelScope
    @Subcomponent
    public interface StatisticsInjectorSubcomponent extends AndroidInjector<StrategyStatisticsFragment> {
        @Subcomponent.Factory
        interface StatisticsInjectorSubcomponentFactory extends AndroidInjector.Factory<StrategyStatisticsFragment> {

        }
    }

}
