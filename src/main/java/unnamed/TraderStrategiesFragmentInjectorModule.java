package unnamed;

import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class TraderStrategiesFragmentInjectorModule {

    /**
     * Puts the TraderStrategiesFragmentSubcomponent factory into the injector factory map, so TraderStrategiesFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TraderStrategiesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TraderStrategiesFragmentSubcomponent extends AndroidInjector<TraderStrategiesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TraderStrategiesFragment> {
        }
    }
}
