/*
 * Registers an AndroidInjector for AppContainer. The module declares the subcomponent, and the
 * @Binds method adds that subcomponent's factory to the class-keyed map that dagger.android looks
 * up when an AppContainer is injected.
 */
package unnamed;

import com.miralio.investments.AppContainer;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppContainerInjectorModule.AppContainerSubcomponent.class)
public abstract class AppContainerInjectorModule {

    /**
     * Puts the AppContainerSubcomponent factory into the injector factory map, so AppContainer can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(AppContainer.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppContainerSubcomponent.Factory factory);

    @Subcomponent
    public interface AppContainerSubcomponent extends AndroidInjector<AppContainer> {
        /**
         * The body is empty because create(instance) is inherited from AndroidInjector.Factory and
         * Dagger generates the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppContainer> {
        }
    }
}
