/*
 * Declares a @Binds method that adds the InvestmentDetailsFragment subcomponent factory to a map
 * of AndroidInjector factories. The subcomponent interface carries FeatureScope2.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class InvestmentDetailsFragmentModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvestmentDetailsFragmentSubcomponent.Factory builder);

    @FeatureScope2
    public interface InvestmentDetailsFragmentSubcomponent extends AndroidInjector<InvestmentDetailsFragment> {
        /**
         * create, inherited from AndroidInjector.Factory, takes the fragment and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvestmentDetailsFragment> {
        }
    }
}
