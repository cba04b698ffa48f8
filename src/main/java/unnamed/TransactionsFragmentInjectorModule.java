package unnamed;

import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class TransactionsFragmentInjectorModule {

    /**
     * Puts the TransactionsFragmentSubcomponent factory into the injector factory map, so TransactionsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionsFragmentSubcomponent extends AndroidInjector<TransactionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionsFragment> {
        }
    }
}
