package unnamed;

import com.miralio.investments.presentation.payments.refunds.RefundsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class RefundsFragmentInjectorModule {

    /**
     * Puts the RefundsFragmentSubcomponent factory into the injector factory map, so RefundsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefundsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface RefundsFragmentSubcomponent extends AndroidInjector<RefundsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RefundsFragment> {
        }
    }
}
