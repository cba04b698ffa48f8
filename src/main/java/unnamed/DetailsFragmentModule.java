package unnamed;

import com.miralio.investments.presentation.payments.details.DetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class DetailsFragmentModule {

    /**
     * Puts the DetailsFragment injector factory into the multibound map, so the fragment can be
     * injected.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DetailsFragmentSubcomponent.Builder builder);

    /**
     * Objects in this subcomponent live for the FeatureScope2 scope.
     */
    @FeatureScope2
    public interface DetailsFragmentSubcomponent extends AndroidInjector<DetailsFragment> {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<DetailsFragment> {}

    }

}
