package unnamed;

import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class StrategyOverviewFragmentModule {
    /**
     * Each injected StrategyOverviewFragment gets its own subcomponent instance in this scope.
     */
    @ViewModelScope
    public interface StrategyOverviewFragmentSubcomponent extends AndroidInjector<StrategyOverviewFragment> {
        @Subcomponent.Factory
        public interface StrategyOverviewFragmentSubcomponentFactory extends AndroidInjector.Factory<StrategyOverviewFragment> {
        }
    }

    /**
     * Adds the subcomponent factory to the multibound map of injector factories.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategyOverviewFragmentSubcomponent.StrategyOverviewFragmentSubcomponentFactory factory);
}
