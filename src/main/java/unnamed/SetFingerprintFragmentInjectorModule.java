/*
 * Dagger generates the fragment's subcomponent from the nested interface and uses the abstract
 * binding to expose its factory in the injector map, where AndroidInjector finds it by the
 * fragment's class.
 */
package unnamed;

import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.class)
public abstract class SetFingerprintFragmentInjectorModule {

    /**
     * Puts the SetFingerprintFragmentSubcomponent factory into the injector factory map, so SetFingerprintFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(SetFingerprintFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetFingerprintFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SetFingerprintFragmentSubcomponent extends AndroidInjector<SetFingerprintFragment> {
        /**
         * Its create method takes the fragment instance and returns the subcomponent that injects
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetFingerprintFragment> {
        }
    }
}
