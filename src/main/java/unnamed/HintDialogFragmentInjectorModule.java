/*
 * Registers HintDialogFragment with Dagger-Android: the @Binds method puts the nested
 * subcomponent's factory into the map under the fragment's class key, and an AndroidInjector looks
 * it up there to inject that fragment.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public abstract class HintDialogFragmentInjectorModule {

    /**
     * Puts the HintDialogFragmentSubcomponent factory into the injector factory map, so HintDialogFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(HintDialogFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HintDialogFragmentSubcomponent.Factory factory);

    /**
     * Lists no modules, so it injects only from its parent's bindings.
     */
    @Subcomponent
    public interface HintDialogFragmentSubcomponent extends AndroidInjector<HintDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HintDialogFragment> {
        }
    }
}
