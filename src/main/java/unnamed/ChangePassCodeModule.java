package unnamed;

import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class ChangePassCodeModule {

    /**
     * Adds the ChangePassCodeFragment subcomponent factory to Dagger's multibound map of injector
     * factories.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePassCodeComponent.ChangePassCodeComponentFactory builder);

    /**
     * Each ChangePassCodeFragment injection builds its own subcomponent under FeatureScope2.
     */
    @FeatureScope2
    public interface ChangePassCodeComponent extends AndroidInjector<ChangePassCodeFragment> {

        // Factory to create instances of the subcomponent.
        @Subcomponent.Factory
        interface ChangePassCodeComponentFactory extends AndroidInjector.Factory<ChangePassCodeFragment> {
        }
    }
}
