package unnamed;

import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class StopInvestmentFragmentInjectorModule {

    /**
     * Puts the StopInvestmentFragmentSubcomponent factory into the injector factory map, so StopInvestmentFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StopInvestmentFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface StopInvestmentFragmentSubcomponent extends AndroidInjector<StopInvestmentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StopInvestmentFragment> {
        }
    }
}
