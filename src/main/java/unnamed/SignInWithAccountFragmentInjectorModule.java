/*
 * Registers SignInWithAccountFragment with dagger-android. The subcomponent below is what injects
 * the fragment, and its factory is bound into the map that AndroidInjector looks factories up in.
 */
package unnamed;

import com.miralio.android.auth.presentation.registration.signinwithaccount.SignInWithAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class SignInWithAccountFragmentInjectorModule {

    /**
     * Puts the SignInWithAccountFragmentSubcomponent factory into the injector factory map, so SignInWithAccountFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInWithAccountFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SignInWithAccountFragmentSubcomponent extends AndroidInjector<SignInWithAccountFragment> {
        /**
         * Dagger generates this factory; its inherited create takes the fragment instance and
         * returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInWithAccountFragment> {
        }
    }
}
