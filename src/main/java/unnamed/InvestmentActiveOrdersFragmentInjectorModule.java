/*
 * Makes InvestmentActiveOrdersFragment injectable through Dagger-Android by declaring a
 * subcomponent for it and binding that subcomponent's factory as a generic AndroidInjector.Factory
 * contribution.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.orders.active.InvestmentActiveOrdersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class InvestmentActiveOrdersFragmentInjectorModule {

    /**
     * Puts the InvestmentActiveOrdersFragmentSubcomponent factory into the injector factory map, so InvestmentActiveOrdersFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvestmentActiveOrdersFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface InvestmentActiveOrdersFragmentSubcomponent extends AndroidInjector<InvestmentActiveOrdersFragment> {
        /**
         * Extends AndroidInjector.Factory without adding methods, so its create takes the fragment
         * and returns the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvestmentActiveOrdersFragment> {
        }
    }
}
