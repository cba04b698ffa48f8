package unnamed;

import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class StrategyPostsFragmentInjectorModule {

    /**
     * Puts the StrategyPostsFragmentSubcomponent factory into the injector factory map, so StrategyPostsFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StrategyPostsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface StrategyPostsFragmentSubcomponent extends AndroidInjector<StrategyPostsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StrategyPostsFragment> {
        }
    }
}
