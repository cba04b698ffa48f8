/*
 * Dagger binding that contributes SlTpFragment's subcomponent factory to the
 * AndroidInjector.Factory map multibinding. The nested subcomponent, made through that factory,
 * injects one SlTpFragment.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.sltp.SlTpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class SlTpFragmentModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SlTpFragmentSubcomponent.SlTpFragmentSubcomponentFactory slTpFragmentSubcomponentFactory);

    @Subcomponent
    public interface SlTpFragmentSubcomponent extends AndroidInjector<SlTpFragment> {
        @Subcomponent.Factory
        interface SlTpFragmentSubcomponentFactory extends AndroidInjector.Factory<SlTpFragment> {}
    }

}
