package unnamed;

import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

public abstract class FeedInvestorFragmentInjectorModule {

    /**
     * Puts the FeedInvestorFragmentSubcomponent factory into the injector factory map, so FeedInvestorFragment can be injected through
     * AndroidInjector.
     */
    @Binds
    @IntoMap
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedInvestorFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface FeedInvestorFragmentSubcomponent extends AndroidInjector<FeedInvestorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedInvestorFragment> {
        }
    }
}
