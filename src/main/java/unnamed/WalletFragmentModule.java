/*
 * Dagger Android binding that puts the WalletFragmentInjector subcomponent factory into the
 * injector map under the WalletFragment class key. This lets WalletFragment be injected through a
 * FeatureScope subcomponent.
 */
package unnamed;

import com.miralio.investments.presentation.wallet.WalletFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public abstract class WalletFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(WalletFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WalletFragmentInjector.WalletFragmentInjectorFactory factory);

    @FeatureScope
    public interface WalletFragmentInjector extends AndroidInjector<WalletFragment> {
        @Subcomponent.Factory
        interface WalletFragmentInjectorFactory extends AndroidInjector.Factory<WalletFragment> {
        }
    }


}
