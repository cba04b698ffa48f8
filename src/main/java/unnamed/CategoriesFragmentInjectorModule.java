/*
 * Lets CategoriesFragment be injected through dagger.android. The module declares a subcomponent
 * for the fragment and binds that subcomponent's factory into the injector map, keyed by the
 * fragment class.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.categories.CategoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.class)
public abstract class CategoriesFragmentInjectorModule {

    /**
     * Puts the CategoriesFragmentSubcomponent factory into the injector factory map, so CategoriesFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(CategoriesFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoriesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {
        /**
         * AndroidInjector.Factory creates this subcomponent from the fragment instance it will
         * inject; Dagger supplies the implementation of this interface.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoriesFragment> {
        }
    }
}
