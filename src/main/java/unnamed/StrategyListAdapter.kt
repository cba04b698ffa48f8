/*
 * Feeds paged Strategy items into ranked list rows. While the paged list is empty it shows
 * placeholder rows instead: as many as placeholders holds, or placeholderCount if that list is
 * empty. getItemCount and getItem both switch on the paged count being zero, so a placeholder
 * position yields the placeholders entry or null. bindTo renders null as a shimmer. The diff
 * callback matches items by account and redraws them only when one of five compared fields
 * changes.
 */
package unnamed

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.miralio.investments.R

class StrategyListAdapter(
    val state: AppState,
    var renderStrategy: StrategyAttribute,
    val clickHandler: (Strategy)->Unit,
    var placeholderCount: Int = 10,
    val itemWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
): PagedListAdapter<Strategy, ViewHolder>(diffUtils) {

    init {
        setHasStableIds(true)
    }


    // While the list is empty, placeholder rows are shown instead
    override fun getItemCount(): Int = super.getItemCount().let {
        // With an empty paged list and no placeholders, the default placeholderCount of 10 yields
        // ten shimmer rows.
        if (it == 0) {
            if (placeholders.isEmpty()) {
                placeholderCount
            } else {
                placeholders.size
            }
        } else {
            it
        }
    }

    override fun getItemId(position: Int): Long {
        // Real rows use the account as id; a row with no item gets the negated position, for
        // example position 4 gives -4.
        return getItem(position)?.account?.toLong() ?: -position.toLong()
    }

    override fun getItem(position: Int): Strategy? = super.getItemCount().let {
        if (it == 0) {
            placeholders.getOrNull(position)
        } else {
            super.getItem(position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val strategy = getItem(position)

        if (holder is StrategyViewHolder) {
            // Positions are shown one-based, so the first row is rank 1 and gets the crown.
            holder.bindTo(strategy, position + 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return StrategyViewHolder(parent)
    }

    inner class StrategyViewHolder(parent: ViewGroup): ViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_strategy_list, parent, false)
    ) {
        var currentPosition = 0
        var strategy: Strategy? = null

        init {
            // Clicks on a placeholder row do nothing because strategy is still null.
            itemView.findViewById<ConstraintLayout>(R.id.listItem)?.setDebounceClickListener {
                strategy?.let {
                    clickHandler(it)
                }
            }

            // Applies itemWidth when the inflated view carries layout params from its parent.
            itemView.layoutParams?.run {
                width = itemWidth
            }
        }

        /**
         * currentPosition supplies the default rank, so a caller can rebind a holder without
         * passing its position again.
         */
        fun bindTo(strategy: Strategy?, position: Int = currentPosition) {
            currentPosition = position
            this.strategy = strategy

            // A null strategy is a placeholder row: only the shimmer is shown
            strategy?.let {
                Logger.log(this, "list bind to strategy: {} -> {}", strategy.account, strategy.isCopied)

                itemView.findViewById<ImageView>(R.id.photoUrlImageView)?.let {
                    it.loadScaledProfileImage(
                            strategy.manager?.getPhotoUrl(),
                            size = ImageSize.SMALL)
                }

                itemView.findViewById<View>(R.id.copyingView)?.let {
                    it.isVisible = strategy.isCopied
                }

                itemView.findViewById<TextView>(R.id.orderIdTextView)?.run {
                    text = position.toString()
                }

                itemView.findViewById<ImageView>(R.id.crownImageView)?.run {
                    isVisible = position == 1
                }

                itemView.findViewById<ImageView>(R.id.starImageView)?.run {
                    isVisible = strategy.starred
                }

                itemView.findViewById<TextView>(R.id.titleTextView)?.run {
                    text = strategy.name
                }

                itemView.findViewById<TextView>(R.id.rightTitleView)?.run {
                    // renderStrategy is a var, so replacing it changes these texts only for rows
                    // bound afterwards.
                    text = renderStrategy.getMainAttributeTitle(itemView.context)
                }

                itemView.findViewById<TextView>(R.id.rightTextView)?.run {
                    text = renderStrategy.getMainAttributeText(itemView.context, strategy)
                }

                itemView.findViewById<TextView>(R.id.attrsTextView)?.run {
                    text = renderStrategy.getOtherMainAttributes(itemView.context, strategy)
                }

                // The shimmer is hidden once real data is bound and shown again when the strategy
                // is null.
                itemView.findViewById<ConstraintLayout>(R.id.shimmerLayout)?.gone()
            } ?: itemView.findViewById<ConstraintLayout>(R.id.shimmerLayout)?.visible()
                ?: Unit
        }

        fun updateStarred(strategy: Strategy) {
            // Writes the new flag into the held Strategy object and toggles the star without a
            // full rebind.
            this.strategy?.starred = strategy.starred

            itemView.findViewById<ImageView>(R.id.starImageView)?.run {
                isVisible = strategy.starred
            }
        }
    }

    private var placeholders = listOf<Strategy>()

    companion object {
        @JvmField
        val diffUtils = object : DiffUtil.ItemCallback<Strategy>() {
            override fun areItemsTheSame(oldItem: Strategy, newItem: Strategy): Boolean {
                // Identity is the account alone.
                return oldItem.account == newItem.account
            }

            override fun areContentsTheSame(oldItem: Strategy, newItem: Strategy): Boolean {
                // Only these five fields count as content, so a change to any other field, such as
                // the name, does not redraw a row already shown.
                return oldItem.starred == newItem.starred &&
                        oldItem.profitability == newItem.profitability &&
                        oldItem.isCopied == newItem.isCopied &&
                        oldItem.riskScore == newItem.riskScore &&
                        oldItem.investors == newItem.investors
            }
        }
    }
}
