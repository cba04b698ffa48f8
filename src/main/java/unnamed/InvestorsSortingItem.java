package unnamed;

import com.miralio.investments.R;

public final class InvestorsSortingItem extends SortingItem {
    public InvestorsSortingItem() {
        // INVESTORS is the only sort option; zero fills the second title.
        super(R.string.strategy_categories_sorting_item_investors, 0, new SortOption[]{SortOption.INVESTORS});
    }
}
