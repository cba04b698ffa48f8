package unnamed;

import com.miralio.investments.presentation.account.AccountScreenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class AccountScreenFragmentInjectorModule {

    /**
     * Puts the AccountScreenFragmentSubcomponent factory into the injector factory map, so AccountScreenFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountScreenFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AccountScreenFragmentSubcomponent extends AndroidInjector<AccountScreenFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountScreenFragment> {
        }
    }
}
