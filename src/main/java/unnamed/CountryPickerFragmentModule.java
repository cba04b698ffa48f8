/*
 * Dagger module that declares a subcomponent able to inject CountryPickerFragment. It binds that
 * subcomponent's factory into the map of AndroidInjector factories under the CountryPickerFragment
 * class key, and dagger.android uses that map to pick the injector by the fragment's class.
 */
package unnamed;

import com.miralio.android.auth.presentation.registration.country.CountryPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CountryPickerFragmentModule.CountryPickerFragmentSubcomponent.class)
public abstract class CountryPickerFragmentModule {
    @Binds
    @IntoMap
    @ClassKey(CountryPickerFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CountryPickerFragmentSubcomponent.CountryPickerFragmentSubcomponentFactory factory);

    @Subcomponent
    public interface CountryPickerFragmentSubcomponent extends AndroidInjector<CountryPickerFragment> {
        @Subcomponent.Factory
        interface CountryPickerFragmentSubcomponentFactory extends AndroidInjector.Factory<CountryPickerFragment> {}
    }
}
