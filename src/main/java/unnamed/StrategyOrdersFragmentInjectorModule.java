package unnamed;

import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class StrategyOrdersFragmentInjectorModule {

    /**
     * Puts the StrategyOrdersFragmentSubcomponent factory into the injector factory map, so StrategyOrdersFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategyOrdersFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface StrategyOrdersFragmentSubcomponent extends AndroidInjector<StrategyOrdersFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StrategyOrdersFragment> {
        }
    }
}
