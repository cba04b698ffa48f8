package unnamed;

import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class AboutTraderFragmentInjectorModule {

    /**
     * Puts the AboutTraderFragmentSubcomponent factory into the injector factory map, so AboutTraderFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutTraderFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AboutTraderFragmentSubcomponent extends AndroidInjector<AboutTraderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutTraderFragment> {
        }
    }
}
