/*
 * Binds the CongratsFragment injector factory into a Dagger multibound map, letting dagger.android
 * build a CongratsSubcomponent, scoped by FeatureScope2, when a CongratsFragment is injected.
 */
package unnamed;

import com.miralio.investments.presentation.auth.congrats.CongratsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class CongratsFragmentModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CongratsSubcomponent.CongratsSubcomponentFactory builder);

    @FeatureScope2
    public interface CongratsSubcomponent extends AndroidInjector<CongratsFragment> {

        @Subcomponent.Factory
        interface CongratsSubcomponentFactory extends AndroidInjector.Factory<CongratsFragment> {
        }
    }
}
