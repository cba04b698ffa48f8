package unnamed;

import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class DepositSuggestFragmentInjectorModule {

    /**
     * Puts the DepositSuggestFragmentSubcomponent factory into the injector factory map, so DepositSuggestFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DepositSuggestFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DepositSuggestFragmentSubcomponent extends AndroidInjector<DepositSuggestFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DepositSuggestFragment> {
        }
    }
}
