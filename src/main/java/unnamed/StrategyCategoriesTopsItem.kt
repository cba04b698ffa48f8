/*
 * Dashboard card with a See all button for itself and one chip for each other titled category in
 * the view model; tapping a chip opens that category's see-all. The card has no icon and no
 * one-time setup, and bind rebuilds the chip group on each call. All instances compare equal.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.miralio.investments.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class StrategyCategoriesTopsItem(viewModel: HomeViewModel) : AbstractDashboardItem(viewModel) {
    override val layoutRes: Int
        get() = R.layout.item_strategy_category_tops

    override val title: CharSequence
        get() = viewModel.string(R.string.strategy_categories_tops_title)

    /**
     * Zero means no icon here; bind hides the chip icon for any category whose iconRes is 0.
     */
    override val iconRes: Int
        get() = 0

    override fun init(view: View) {

    }

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<MaterialButton>(R.id.tvSeeAll).setDebounceClickListener {
            onSeeAll()
        }

        // Clearing first keeps repeated binds from stacking duplicate chips.
        view.findViewById<ChipGroup>(R.id.cgTops).removeAllViewsInLayout()
        // One chip for every other category that has a title
        viewModel.categories.filter { it !== this && it.title.isNotBlank() }.forEach { item ->
            val tag = View.inflate(
                view.context,
                R.layout.item_strategy_category_tops_chip,
                null
            ) as Chip

            // Each chip calls the onSeeAll of its own category, not this item's.
            tag.setDebounceClickListener {
                item.onSeeAll()
            }

            if (item.iconRes != 0) {
                tag.setChipIconResource(item.iconRes)
                tag.isChipIconVisible = true
            } else {
                tag.isChipIconVisible = false
            }

            tag.text = item.title
            view.findViewById<ChipGroup>(R.id.cgTops).addView(tag)
        }
    }

    /**
     * Equality depends only on the class, so two instances holding different view models are still
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    /**
     * Same for every instance, matching equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
