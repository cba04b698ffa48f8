package unnamed;

import com.miralio.android.auth.presentation.registration.RegistrationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class RegistrationFragmentInjectorModule {

    /**
     * Puts the RegistrationFragmentSubcomponent factory into the injector factory map, so RegistrationFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegistrationFragment> {
        }
    }
}
