/*
 * Registers the factory of a subcomponent that injects VerificationFragment, under that fragment's
 * class key in the map of AndroidInjector factories. The subcomponent carries FeatureScope2, and
 * its nested Builder is the factory type bound to that key.
 */
package unnamed;

import com.miralio.investments.presentation.payments.verification.VerificationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public abstract class VerificationFragmentModule
{
    @Binds
    @IntoMap
    @ClassKey(VerificationFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FeatureScope2
    public interface VerificationFragmentSubcomponent extends
            AndroidInjector<VerificationFragment>
    {

        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<VerificationFragment>
        {
        }
    }
}
