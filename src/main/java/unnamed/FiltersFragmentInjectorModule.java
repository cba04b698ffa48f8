package unnamed;

import com.miralio.investments.presentation.strategy.filters.FiltersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class FiltersFragmentInjectorModule {

    /**
     * Puts the FiltersFragmentSubcomponent factory into the injector factory map, so FiltersFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FiltersFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface FiltersFragmentSubcomponent extends AndroidInjector<FiltersFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FiltersFragment> {
        }
    }
}
