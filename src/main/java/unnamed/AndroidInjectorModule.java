/*
 * Registers a Dagger subcomponent factory so dagger-android can inject
 * TraderStrategiesWidgetFragment, using a subcomponent that lives in FeatureScope2.
 */
package unnamed;

import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesWidgetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidInjectorModule.TraderStrategiesSubcomponent.class)
public abstract class AndroidInjectorModule {

    /**
     * The ClassKey is the map key: when the fragment asks to be injected, dagger-android looks up
     * this factory by the fragment's class.
     */
    @Binds
    @IntoMap
    @ClassKey(TraderStrategiesWidgetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TraderStrategiesSubcomponent.TraderStrategiesSubcomponentFactory factory);

    @FeatureScope2
    @Subcomponent
    public interface TraderStrategiesSubcomponent extends AndroidInjector<TraderStrategiesWidgetFragment> {

        @Subcomponent.Factory
        public interface TraderStrategiesSubcomponentFactory extends
                AndroidInjector.Factory<TraderStrategiesWidgetFragment> {}
    }
}
