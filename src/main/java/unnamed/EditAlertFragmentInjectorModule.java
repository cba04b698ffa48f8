/*
 * Registers an AndroidInjector factory for EditAlertFragment. The module installs
 * EditAlertFragmentSubcomponent and binds its factory into the map keyed by EditAlertFragment's
 * class, so the fragment's injector can be found by its class.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what lets its Factory be injected into
 * bindAndroidInjectorFactory.
 */
@Module(subcomponents = EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent.class)
public abstract class EditAlertFragmentInjectorModule {

    /**
     * Puts the EditAlertFragmentSubcomponent factory into the injector factory map, so EditAlertFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(EditAlertFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditAlertFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface EditAlertFragmentSubcomponent extends AndroidInjector<EditAlertFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditAlertFragment> {
        }
    }
}
