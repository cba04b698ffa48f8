package unnamed;

import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PaymentsFrameFragmentInjectorModule {

    /**
     * Puts the PaymentsFrameFragmentSubcomponent factory into the injector factory map, so PaymentsFrameFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentsFrameFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PaymentsFrameFragmentSubcomponent extends AndroidInjector<PaymentsFrameFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentsFrameFragment> {
        }
    }
}
