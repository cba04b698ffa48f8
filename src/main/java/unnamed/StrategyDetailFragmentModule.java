/*
 * Declares an injector subcomponent for StrategyDetailFragment that carries FeatureScope. An
 * abstract binding adds that subcomponent's factory to a multibound map of injector factories.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class StrategyDetailFragmentModule {

    @FeatureScope
    public interface StrategyDetailFragmentSubcomponent extends AndroidInjector<StrategyDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StrategyDetailFragment> {

        }
    }

    /**
     * The subcomponent's factory is exposed under the wildcard AndroidInjector.Factory type that
     * the map holds.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategyDetailFragmentSubcomponent.Factory factory);

}
