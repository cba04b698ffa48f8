/*
 * Registers an injector factory for SuggestedStrategiesFragment in Dagger's class-keyed
 * multibinding map. When dagger.android injects that fragment, it builds a FeatureScope
 * subcomponent through the bound SubcomponentBuilder.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public abstract class SuggestedStrategiesModule {

    @FeatureScope
    public interface SuggestedStrategiesSubcomponent extends AndroidInjector<SuggestedStrategiesFragment> {

        @Subcomponent.Factory
        interface SubcomponentBuilder extends AndroidInjector.Factory<SuggestedStrategiesFragment> {

        }
    }

    @Binds
    @IntoMap
    @ClassKey(SuggestedStrategiesFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuggestedStrategiesSubcomponent.SubcomponentBuilder builder);
}
