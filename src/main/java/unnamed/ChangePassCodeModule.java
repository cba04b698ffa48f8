/*
 * Registers an injector factory for ChangePassCodeFragment with dagger-android. The @Binds
 * @IntoMap method, keyed by the fragment class, puts the subcomponent's factory into the map that
 * dagger-android consults when a fragment asks to be injected.
 */
package unnamed;

import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChangePassCodeModule.ChangePassCodeComponent.class)
public abstract class ChangePassCodeModule {

    @Binds
    @IntoMap
    @ClassKey(ChangePassCodeFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePassCodeComponent.ChangePassCodeComponentFactory builder);

    /**
     * dagger-android builds one such component for each fragment it injects, so bindings scoped
     * with FeatureScope2 are shared only within that fragment's component.
     */
    @FeatureScope2
    @Subcomponent
    public interface ChangePassCodeComponent extends AndroidInjector<ChangePassCodeFragment> {

        // Factory to create instances of the subcomponent.
        @Subcomponent.Factory
        interface ChangePassCodeComponentFactory extends AndroidInjector.Factory<ChangePassCodeFragment> {
        }
    }
}
