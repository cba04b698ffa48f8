/*
 * Dagger module whose @ContributesAndroidInjector methods each have Dagger generate an injector
 * subcomponent for one fragment type. It takes effect only once a component includes it, and the
 * abstract methods are never called directly.
 */
package unnamed;

import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment;
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment;
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment;
import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment;
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StrategyFragmentsModule {
    /**
     * Adding another injectable fragment needs one more abstract method like these.
     */
    @ContributesAndroidInjector
    public abstract StrategyOverviewFragment overviewFragment();

    @ContributesAndroidInjector
    public abstract StrategyOrdersFragment ordersFragment();

    @ContributesAndroidInjector
    public abstract StrategyStatisticsFragment statisticsFragment();

    @ContributesAndroidInjector
    public abstract FeedInvestorFragment feedInvestorFragment();

    @ContributesAndroidInjector
    public abstract StrategyPostsFragment strategyPostsFragment();
}
