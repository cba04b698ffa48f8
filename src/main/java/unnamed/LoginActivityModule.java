/*
 * Puts the LoginActivity subcomponent factory into dagger-android's injector map, keyed by
 * LoginActivity.class, so that injecting a LoginActivity goes through this component.
 */
package unnamed;

import com.miralio.android.auth.presentation.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public abstract class LoginActivityModule {

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivityComponent.LoginActivityComponentFactory builder);

    /**
     * One component is built for each injected LoginActivity, and bindings marked FeatureScope
     * live as long as it does.
     */
    @FeatureScope
    @Subcomponent
    public interface LoginActivityComponent extends AndroidInjector<LoginActivity> {

        // Factory to create instances of the subcomponent.
        @Subcomponent.Factory
        interface LoginActivityComponentFactory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
