/*
 * Dagger module that registers a subcomponent able to inject InvestmentStartFragment and exposes
 * its factory to dagger.android.
 */
package unnamed;

import com.miralio.investments.presentation.investment.start.InvestmentStartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of whichever component installs this module.
 */
@Module(subcomponents = InvestmentStartModule.InvestmentStartSubcomponent.class)
public abstract class InvestmentStartModule {

    /**
     * Puts the subcomponent factory into the injector-factory map under InvestmentStartFragment's
     * class, which is the key used to find it when that fragment is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(InvestmentStartFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InvestmentStartSubcomponent.InvestmentStartSubcomponentFactory o);

    @Subcomponent
    public interface InvestmentStartSubcomponent extends
            AndroidInjector<InvestmentStartFragment> {

        @Subcomponent.Factory
        interface InvestmentStartSubcomponentFactory extends
                AndroidInjector.Factory<InvestmentStartFragment> {
        }
    }
}
