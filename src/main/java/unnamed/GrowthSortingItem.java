package unnamed;

import com.miralio.investments.R;

public final class GrowthSortingItem extends SortingItem {

    public GrowthSortingItem() {
        // Sorting group with only the GROWTH option. The 0 is passed to the superclass
        // unchanged.
        super(R.string.strategy_categories_sorting_item_growth, 0, new SortOption[]{SortOption.GROWTH});
    }
}
