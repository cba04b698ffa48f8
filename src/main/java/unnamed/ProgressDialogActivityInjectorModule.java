package unnamed;

import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class ProgressDialogActivityInjectorModule {

    /**
     * Puts the ProgressDialogActivitySubcomponent factory into the injector factory map, so ProgressDialogActivity can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProgressDialogActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ProgressDialogActivitySubcomponent extends AndroidInjector<ProgressDialogActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProgressDialogActivity> {
        }
    }
}
