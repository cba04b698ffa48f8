package unnamed;

import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class EditAlertFragmentInjectorModule {

    /**
     * Puts the EditAlertFragmentSubcomponent factory into the injector factory map, so EditAlertFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditAlertFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface EditAlertFragmentSubcomponent extends AndroidInjector<EditAlertFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditAlertFragment> {
        }
    }
}
