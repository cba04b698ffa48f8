/*
 * Shows a paged list of Strategy rows and falls back to placeholder rows while the paged data is
 * empty. getItemCount and getItem both check whether the paged list is empty and then serve from
 * placeholders, so a position past the placeholders list yields null and binds as a loading
 * shimmer. Each view holder keeps its bound strategy and routes row and action-icon clicks through
 * the given handlers. Stable ids come from the account, or from the negated position for rows
 * without a strategy.
 */
package unnamed

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import kotlinx.android.synthetic.main.item_strategy_filtered.view.*

class StrategyAdapter(
    var renderStrategy: StrategyAttribute,
    private val clickHandler: (Strategy) -> Unit,
    private val menuHandler: ((Strategy) -> Unit)? = null,
    var placeholderCount: Int = 6,
) : PagedListAdapter<Strategy, RecyclerView.ViewHolder>(diffUtils) {

    // Explicit rows used while the paged list is empty; if this is also empty, placeholderCount
    // null rows are shown.
    var placeholders: List<Strategy> = emptyList()

    init {
        setHasStableIds(true)
    }

    // While the list is empty, placeholder rows are shown instead
    override fun getItemCount(): Int = if (super.getItemCount() == 0) {
        // Example: with no paged items and no placeholders, the default placeholderCount reports 6
        // rows, each bound as null.
        if (placeholders.isEmpty()) placeholderCount else placeholders.size
    } else {
        super.getItemCount()
    }

    // A row without a strategy gets the negated position as its id, e.g. the null row at position
    // 3 gets -3.
    override fun getItemId(position: Int): Long = getItem(position)?.account ?: -position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StrategyViewHolder) {
            holder.bindTo(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StrategyViewHolder(parent, clickHandler, menuHandler)

    override fun getItem(position: Int): Strategy? =
        if (super.getItemCount() == 0) placeholders.getOrNull(position) else super.getItem(position)

    inner class StrategyViewHolder constructor(parent: ViewGroup, clickHandler: (Strategy) -> Unit, private val menuHandler: ((Strategy) -> Unit)?) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_strategy_filtered, parent, false)) {
        var strategy: Strategy? = null

        init {
            // The strategy is read at click time, so a row bound to null ignores taps.
            itemView.setDebounceClickListener { strategy?.let(clickHandler) }
            // Inside apply, this is the menu handler, and the action icon gets a listener only
            // when a handler was given.
            menuHandler?.apply {
                itemView.findViewById<ImageView>(R.id.actionView).setDebounceClickListener {
                    strategy?.let(this)
                }
            }
        }

        // A null strategy shows the loading shimmer
        fun bindTo(strategy: Strategy?) {
            this.strategy = strategy
            if (strategy != null) {
                itemView.ivPhoto.loadScaledProfileImage(strategy.manager?.getPhotoUrl(), size = ImageSize.SMALL)
                itemView.copyingView.setVisible(strategy.isCopied)
                itemView.starImageView.setVisible(strategy.starred)
                itemView.tvTitle.text = strategy.name
                itemView.tvRightLabel.text = renderStrategy.getMainAttributeTitle(itemView.context)
                itemView.tvRightText.text = renderStrategy.getMainAttributeText(itemView.context, strategy)
                itemView.attrsTextView?.let {
                    it.text = renderStrategy.getOtherDetailedAttributes(itemView.context, strategy)
                }
                itemView.shimmerLayout.gone()
                // The action icon stays hidden when no menu handler exists, so it cannot be
                // tapped.
                itemView.actionView.setVisibleOrGone(menuHandler != null)
            } else {
                // Only the shimmer is shown; views filled by an earlier bind keep their old
                // content underneath.
                itemView.shimmerLayout.visible()
            }
        }

        fun string(res: Int): CharSequence = itemView.context.getString(res)

        fun updateStarred(strategy: Strategy) {
            // Copies only the starred flag into the bound strategy, if one is bound, and refreshes
            // the star icon from the argument.
            this.strategy?.starred = strategy.starred
            itemView.starImageView.setVisible(strategy.starred)
        }
    }

    companion object {
        private val diffUtils = object : DiffUtil.ItemCallback<Strategy>() {
            // Rows match by account; a change in any compared field below makes DiffUtil rebind
            // that row.
            override fun areItemsTheSame(oldItem: Strategy, newItem: Strategy): Boolean = oldItem.account == newItem.account
            override fun areContentsTheSame(oldItem: Strategy, newItem: Strategy): Boolean = oldItem.starred == newItem.starred &&
                oldItem.profitability == newItem.profitability &&
                oldItem.isCopied == newItem.isCopied &&
                oldItem.riskScore == newItem.riskScore &&
                oldItem.investors == newItem.investors &&
                oldItem.starred == newItem.starred &&
                oldItem.name == newItem.name
        }
    }
}
