/*
 * Wires IntroFinancialResultHintFragment into Dagger-Android: the nested subcomponent injects that
 * fragment, and the @Binds method offers its factory as the AndroidInjector.Factory used for it.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.hint.intro.IntroFinancialResultHintFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class IntroFinancialResultHintFragmentInjectorModule {

    /**
     * Puts the IntroFinancialResultHintFragmentSubcomponent factory into the injector factory map, so IntroFinancialResultHintFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntroFinancialResultHintFragmentSubcomponent.Factory factory);

    /**
     * Declares no modules of its own, so every dependency of the fragment must come from the
     * enclosing component.
     */
    @Subcomponent
    public interface IntroFinancialResultHintFragmentSubcomponent extends AndroidInjector<IntroFinancialResultHintFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IntroFinancialResultHintFragment> {
        }
    }
}
