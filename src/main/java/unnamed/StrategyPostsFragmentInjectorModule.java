/*
 * Registers a Dagger subcomponent that injects StrategyPostsFragment. The module declares the
 * subcomponent, and the binding method places the subcomponent's factory in the map that
 * dagger.android keys by class. When injection is requested, that factory creates a new
 * subcomponent for the given fragment and injects the fragment's members.
 */
package unnamed;

import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StrategyPostsFragmentInjectorModule.StrategyPostsFragmentSubcomponent.class)
public abstract class StrategyPostsFragmentInjectorModule {

    /**
     * Puts the StrategyPostsFragmentSubcomponent factory into the injector factory map, so StrategyPostsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    @ClassKey(StrategyPostsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategyPostsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface StrategyPostsFragmentSubcomponent extends AndroidInjector<StrategyPostsFragment> {
        /**
         * Dagger implements this factory; it receives the fragment and returns the subcomponent
         * that fills in the fragment's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StrategyPostsFragment> {
        }
    }
}
