/*
 * Dagger Android wiring that lets a dialog fragment be injected through its own subcomponent in
 * the feature scope. The abstract @Binds method puts the subcomponent's factory into the
 * multibound map of AndroidInjector factories. An injector for the fragment is created from that
 * map.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.rate.RateUsTrickyDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class RateUsTrickyDialogModule {

    @FeatureScope
    public interface RateUsTrickyDialogSubcomponent extends AndroidInjector<RateUsTrickyDialogFragment> {

        @Subcomponent.Factory
        interface RateUsTrickyDialogSubcomponentBuilder extends AndroidInjector.Factory<RateUsTrickyDialogFragment> {

        }
    }

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateUsTrickyDialogSubcomponent.RateUsTrickyDialogSubcomponentBuilder builder);
}
