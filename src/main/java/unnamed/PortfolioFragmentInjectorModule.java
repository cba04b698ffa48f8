package unnamed;

import com.miralio.investments.presentation.portfolio.PortfolioFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PortfolioFragmentInjectorModule {

    /**
     * Puts the PortfolioFragmentSubcomponent factory into the injector factory map, so PortfolioFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PortfolioFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PortfolioFragmentSubcomponent extends AndroidInjector<PortfolioFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PortfolioFragment> {
        }
    }
}
