/*
 * Dagger module that declares a subcomponent able to inject BootScreenFragment. It registers that
 * subcomponent's factory in the multibound map of AndroidInjector factories, keyed by the fragment
 * class, so dagger.android can find the injector for a given fragment.
 */
package unnamed;

import com.miralio.investments.presentation.boot.BootScreenFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BootScreenFragmentModule.BootScreenFragmentSubcomponent.class)
public abstract class BootScreenFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(BootScreenFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BootScreenFragmentSubcomponent.BootScreenFragmentSubcomponentFactory factory);

    @Subcomponent
    public interface BootScreenFragmentSubcomponent extends AndroidInjector<BootScreenFragment> {
        @Subcomponent.Factory
        interface BootScreenFragmentSubcomponentFactory extends AndroidInjector.Factory<BootScreenFragment> {
        }
    }
}
