package unnamed;

import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class WebPaymentFragmentInjectorModule {

    /**
     * Puts the WebPaymentFragmentSubcomponent factory into the injector factory map, so WebPaymentFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebPaymentFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface WebPaymentFragmentSubcomponent extends AndroidInjector<WebPaymentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebPaymentFragment> {
        }
    }
}
