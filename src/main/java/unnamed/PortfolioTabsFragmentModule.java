/*
 * Registers an injector factory for PortfolioTabsFragment. The nested interface, marked
 * FeatureScope2, declares the injector and its Subcomponent.Factory, and the abstract @Binds
 * method adds that factory into a Dagger map of AndroidInjector factories.
 */
package unnamed;

import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PortfolioTabsFragmentModule {

    @FeatureScope2
    public interface PortfolioTabsFragmentInjector extends AndroidInjector<PortfolioTabsFragment> {

        @Subcomponent.Factory
        interface PortfolioTabsFragmentSubcomponentFactory extends AndroidInjector.Factory<PortfolioTabsFragment> {}

    }

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PortfolioTabsFragmentInjector.PortfolioTabsFragmentSubcomponentFactory factory);

}
