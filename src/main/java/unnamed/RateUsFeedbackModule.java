/*
 * Binds a factory for a RateUsFeedbackFragment subcomponent into a map of AndroidInjector
 * factories.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class RateUsFeedbackModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RateUsFeedbackSubcomponent.RateUsFeedbackSubcomponentFactory f);

    @FeatureScope2
    public interface RateUsFeedbackSubcomponent extends AndroidInjector<RateUsFeedbackFragment> {

        /**
         * Extends AndroidInjector.Factory, so its create method takes the fragment instance to
         * inject.
         */
        @Subcomponent.Factory
        interface RateUsFeedbackSubcomponentFactory extends
                AndroidInjector.Factory<RateUsFeedbackFragment> {
        }
    }
}
