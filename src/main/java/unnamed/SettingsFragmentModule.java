/*
 * Dagger Android wiring that lets SettingsFragment be injected. A feature-scoped subcomponent
 * covers the fragment. bindAndroidInjectorFactory contributes that subcomponent's factory into the
 * multibound map of AndroidInjector factories.
 */
package unnamed;

import com.miralio.investments.presentation.account.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class SettingsFragmentModule {

    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.SubcomponentFactory factory);

    @Subcomponent
    @FeatureScope2
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface SubcomponentFactory extends AndroidInjector.Factory<SettingsFragment> {
        }
    }
}
