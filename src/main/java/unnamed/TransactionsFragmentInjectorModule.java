/*
 * Registers TransactionsFragment with the AndroidInjector map by declaring a subcomponent and
 * binding its factory under the fragment's class key. A component that includes this module can
 * then build injectors for that fragment.
 */
package unnamed;

import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.class)
public abstract class TransactionsFragmentInjectorModule {

    /**
     * Puts the TransactionsFragmentSubcomponent factory into the injector factory map, so TransactionsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(TransactionsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TransactionsFragmentSubcomponent extends AndroidInjector<TransactionsFragment> {
        /**
         * Dagger generates this factory's implementation, and the binding above receives it as the
         * map value.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionsFragment> {
        }
    }
}
