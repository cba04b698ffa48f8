/*
 * Registers a subcomponent that injects WebPaymentFragment and puts its factory into the
 * AndroidInjector map, keyed by the fragment class. This lets dagger.android find the injector for
 * that fragment.
 */
package unnamed;

import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebPaymentFragmentInjectorModule.WebPaymentFragmentSubcomponent.class)
public abstract class WebPaymentFragmentInjectorModule {

    /**
     * Puts the WebPaymentFragmentSubcomponent factory into the injector factory map, so WebPaymentFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(WebPaymentFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebPaymentFragmentSubcomponent.Factory factory);

    /**
     * As a subcomponent, it takes its bindings from the parent component that installs this
     * module.
     */
    @Subcomponent
    public interface WebPaymentFragmentSubcomponent extends AndroidInjector<WebPaymentFragment> {
        /**
         * Dagger supplies the implementation bound above.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebPaymentFragment> {
        }
    }
}
