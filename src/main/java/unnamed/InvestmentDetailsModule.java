/*
 * Declares, as a Dagger module, three abstract methods, each returning one investment detail
 * fragment (active orders, order history, intro financial result hint), all marked ViewModelScope.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.hint.intro.IntroFinancialResultHintFragment;
import com.miralio.investments.presentation.investment.details.orders.active.InvestmentActiveOrdersFragment;
import com.miralio.investments.presentation.investment.details.orders.history.InvestmentHistoryOrdersFragment;

import dagger.Module;

@Module
public abstract class InvestmentDetailsModule {

	@ViewModelScope
	public abstract InvestmentActiveOrdersFragment activeOrdes();

	@ViewModelScope
	public abstract InvestmentHistoryOrdersFragment historyOrdes();

	@ViewModelScope
	public abstract IntroFinancialResultHintFragment introHint();
}
