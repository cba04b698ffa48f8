package unnamed;

import com.miralio.android.auth.presentation.personalinfo.PersonalInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PersonalInfoFragmentInjectorModule {

    /**
     * Puts the PersonalInfoFragmentSubcomponent factory into the injector factory map, so PersonalInfoFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PersonalInfoFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PersonalInfoFragmentSubcomponent extends AndroidInjector<PersonalInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PersonalInfoFragment> {
        }
    }
}
