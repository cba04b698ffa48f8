/*
 * Lets dagger-android inject InvestmentHistoryOrdersFragment. The abstract module binds the
 * subcomponent's Factory into the AndroidInjector factory map, and that factory creates the
 * subcomponent that performs the injection.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.orders.history.InvestmentHistoryOrdersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class InvestmentHistoryOrdersFragmentInjectorModule {

    /**
     * Puts the InvestmentHistoryOrdersFragmentSubcomponent factory into the injector factory map, so InvestmentHistoryOrdersFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvestmentHistoryOrdersFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface InvestmentHistoryOrdersFragmentSubcomponent extends AndroidInjector<InvestmentHistoryOrdersFragment> {
        /**
         * Dagger generates this factory's implementation; it takes the fragment and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvestmentHistoryOrdersFragment> {
        }
    }
}
