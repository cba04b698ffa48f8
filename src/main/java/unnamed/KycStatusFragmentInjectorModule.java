package unnamed;

import com.miralio.investments.presentation.kyc.KycStatusFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class KycStatusFragmentInjectorModule {

    /**
     * Puts the KycStatusFragmentSubcomponent factory into the injector factory map, so KycStatusFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycStatusFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface KycStatusFragmentSubcomponent extends AndroidInjector<KycStatusFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KycStatusFragment> {
        }
    }
}
