package unnamed;

import com.miralio.investments.presentation.kyc.KycFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class KycFragmentInjectorModule {

    /**
     * Puts the KycFragmentSubcomponent factory into the injector factory map, so KycFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface KycFragmentSubcomponent extends AndroidInjector<KycFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KycFragment> {
        }
    }
}
