/*
 * Registers an injector factory for DetailsFragment with Dagger Android. The Binds method puts the
 * subcomponent's factory into the multibound map under the DetailsFragment class key, so injecting
 * that fragment creates a DetailsFragmentSubcomponent in FeatureScope2.
 */
package unnamed;

import com.miralio.investments.presentation.payments.details.DetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DetailsFragmentModule.DetailsFragmentSubcomponent.class)
public abstract class DetailsFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(DetailsFragment.class)
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DetailsFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FeatureScope2
    public interface DetailsFragmentSubcomponent extends AndroidInjector<DetailsFragment> {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<DetailsFragment> {}

    }

}
