package unnamed;

import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class PaymentsListFragmentInjectorModule {

    /**
     * Puts the PaymentsListFragmentSubcomponent factory into the injector factory map, so PaymentsListFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentsListFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PaymentsListFragmentSubcomponent extends AndroidInjector<PaymentsListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentsListFragment> {
        }
    }
}
