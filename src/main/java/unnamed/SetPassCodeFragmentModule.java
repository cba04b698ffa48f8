/*
 * Binds the SetPassCodeFragment subcomponent factory into a map of AndroidInjector factories, so
 * an injector for that fragment can be created from it.
 */
package unnamed;

import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class SetPassCodeFragmentModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetPassCodeFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SetPassCodeFragmentSubcomponent extends AndroidInjector<SetPassCodeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetPassCodeFragment> {
        }
    }
}
