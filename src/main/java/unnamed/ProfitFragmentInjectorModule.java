/*
 * Wires Dagger Android injection for ProfitFragment. The nested subcomponent injects a
 * ProfitFragment, and bindAndroidInjectorFactory puts its factory into the injector-factory map
 * under ProfitFragment.class, where a fragment's injector is looked up by its class.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.profit.ProfitFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfitFragmentInjectorModule.ProfitFragmentSubcomponent.class)
public abstract class ProfitFragmentInjectorModule {

    @Binds
    @IntoMap
    @ClassKey(ProfitFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfitFragmentSubcomponent.ProfitFragmentSubcomponentFactory builder);

    @Subcomponent
    public interface ProfitFragmentSubcomponent extends AndroidInjector<ProfitFragment> {
        /**
         * The factory adds nothing to AndroidInjector.Factory, whose create method receives the
         * ProfitFragment instance to inject.
         */
        @Subcomponent.Factory
        interface ProfitFragmentSubcomponentFactory extends AndroidInjector.Factory<ProfitFragment> {
        }
    }
}
