package unnamed;

import com.miralio.investments.presentation.kyc.KycNotificationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class KycNotificationFragmentInjectorModule {

    /**
     * Puts the KycNotificationFragmentSubcomponent factory into the injector factory map, so KycNotificationFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycNotificationFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface KycNotificationFragmentSubcomponent extends AndroidInjector<KycNotificationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KycNotificationFragment> {
        }
    }
}
