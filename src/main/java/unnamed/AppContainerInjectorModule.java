package unnamed;

import com.miralio.investments.AppContainer;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class AppContainerInjectorModule {

    /**
     * Puts the AppContainerSubcomponent factory into the injector factory map, so AppContainer can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppContainerSubcomponent.Factory factory);

    @Subcomponent
    public interface AppContainerSubcomponent extends AndroidInjector<AppContainer> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppContainer> {
        }
    }
}
