package unnamed;

import com.miralio.investments.presentation.investment.details.profit.ProfitFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class ProfitFragmentInjectorModule {

    /**
     * Puts ProfitFragment's subcomponent factory into the multibound map of AndroidInjector
     * factories.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfitFragmentSubcomponent.ProfitFragmentSubcomponentFactory builder);

    @Subcomponent
    public interface ProfitFragmentSubcomponent extends AndroidInjector<ProfitFragment> {
        @Subcomponent.Factory
        interface ProfitFragmentSubcomponentFactory extends AndroidInjector.Factory<ProfitFragment> {
        }
    }
}
