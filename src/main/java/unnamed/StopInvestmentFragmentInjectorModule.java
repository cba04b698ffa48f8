/*
 * Dagger module that declares a subcomponent for StopInvestmentFragment and registers that
 * subcomponent's factory in the map keyed by fragment class. AndroidInjector looks up
 * StopInvestmentFragment.class in that map, creates the subcomponent through this factory, and the
 * subcomponent then injects the fragment's members.
 */
package unnamed;

import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StopInvestmentFragmentInjectorModule.StopInvestmentFragmentSubcomponent.class)
public abstract class StopInvestmentFragmentInjectorModule {

    /**
     * Puts the StopInvestmentFragmentSubcomponent factory into the injector factory map, so StopInvestmentFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(StopInvestmentFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StopInvestmentFragmentSubcomponent.Factory factory);

    /**
     * Inject-only subcomponent, created anew for each fragment instance that gets injected.
     */
    @Subcomponent
    public interface StopInvestmentFragmentSubcomponent extends AndroidInjector<StopInvestmentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StopInvestmentFragment> {
        }
    }
}
