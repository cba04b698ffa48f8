package unnamed;

import com.miralio.investments.presentation.kyc.KycDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class KycDetailsFragmentInjectorModule {

    /**
     * Puts the KycDetailsFragmentSubcomponent factory into the injector factory map, so KycDetailsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycDetailsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface KycDetailsFragmentSubcomponent extends AndroidInjector<KycDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KycDetailsFragment> {
        }
    }
}
