package unnamed;

import com.miralio.investments.presentation.payments.properties.PropertiesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PropertiesFragmentInjectorModule {

    /**
     * Puts the PropertiesFragmentSubcomponent factory into the injector factory map, so PropertiesFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PropertiesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PropertiesFragmentSubcomponent extends AndroidInjector<PropertiesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PropertiesFragment> {
        }
    }
}
