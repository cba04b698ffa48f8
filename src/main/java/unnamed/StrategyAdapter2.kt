/*
 * Shows strategies from a paged list as cards, and shows placeholder rows while that list is still
 * empty. getItemCount and getItem both check the paged count: when it is zero, rows come from the
 * placeholders list, or, if that list is empty, placeholderCount null rows appear. A null row
 * makes the view holder show its shimmer and hide its content. Taps go to the two handlers the
 * caller passes in, and starring also updates the card at once. DiffUtil matches items by account
 * and compares five fields to decide whether a card must be rebound.
 */
package unnamed

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.view.ShimmerLayout

/**
 * placeholderCount sets how many null rows appear only when no placeholder strategies are set.
 * itemWidth, when given, overrides the width of each inflated card.
 */
class StrategyAdapter2(
        val state: AppState,
        val filter: Strategy.Filter?,
        val clickHandler: (Strategy) -> Unit,
        val starredClickHandler: (Strategy) -> Unit,
        var placeholderCount: Int = 6,
        val itemWidth: Int? = null
) : PagedListAdapter<Strategy, RecyclerView.ViewHolder>(diffUtils) {

    @SuppressLint("SetTextI18n")
    inner class StrategyViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_strategy, parent, false)) {

        /**
         * The item last bound, or null for a shimmer row; both click listeners read it, so taps on
         * a shimmer row do nothing.
         */
        var strategy: Strategy? = null

        private val photoUrlImageView: ImageView? = itemView.findViewById(R.id.photoUrlImageView)
        private val photoUrlImageShadow: View? = itemView.findViewById(R.id.photoUrlImageShadow)
        private val topLeftTextView: TextView? = itemView.findViewById(R.id.topLeftTextView)
        private val topLeftSecondTextView: TextView? = itemView.findViewById(R.id.topLeftSecondTextView)
        private val middleLeftTextView: TextView? = itemView.findViewById(R.id.middleLeftTextView)
        private val middleRightTextView: TextView? = itemView.findViewById(R.id.middleRightTextView)
        private val actionView: ImageView? = itemView.findViewById(R.id.actionView)
        private val shimmerView: ShimmerLayout? = itemView.findViewById(R.id.shimmerView)
        private val contentView: ConstraintLayout? = itemView.findViewById(R.id.contentView)
        private val riskScoreTv = itemView.findViewById<TextView>(R.id.bottomRightTextView)
        private val grRisk = itemView.findViewById<Group>(R.id.grRiskScore)
        private val profitabilityTv = itemView.findViewById<TextView>(R.id.bottomLeftTextView)
        private val grProfitability = itemView.findViewById<Group>(R.id.grProfitability)
        private val emptyRiskProfitability = itemView.findViewById<TextView>(R.id.tvEmptyRiskProfitability)
        private val tvTotalLabel = itemView.findViewById<TextView>(R.id.bottomLeftTextViewLabel)

        init {
            itemView.setDebounceClickListener {
                // Uses a debounced listener, so quick repeated taps on a card should not reach
                // clickHandler several times.
                strategy?.let(clickHandler::invoke)
            }
            actionView?.setOnClickListener {
                strategy?.let {
                    starredClickHandler(it)
                    // Runs after the handler and sets the star's selected state from the object's
                    // starred flag, so any change the handler makes to that flag shows at once.
                    updateStarred(it)
                }
            }
            itemWidth?.let {
                // The width is applied only when the inflated view already has layout params.
                itemView.layoutParams?.width = it
            }
        }

        // Renders the score as "N/10" with the "/10" suffix drawn smaller.
        private fun formatRiskScore(riskScore: Int): SpannableStringBuilder {
            val spanStrategy = SpannableBuilder()
                    .append(riskScore.toString(), TradeLabels.spanOfRiskScore(itemView.context, riskScore))
                    .append("/10")
                    .build()
            // The span covers the last three characters, which are "/10". For example, a score of
            // 7 gives "7/10" (length 4), so characters 1 to 4 are drawn at 0.8 size.
            spanStrategy.setSpan(RelativeSizeSpan(0.8f), spanStrategy.length - 3, spanStrategy.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanStrategy
        }

        /**
         * A null strategy shows the shimmer and hides the content. A non-null strategy fills every
         * field and does the reverse.
         */
        fun bindTo(strategy: Strategy?) {
            this.strategy = strategy
            if (strategy != null) {
                Logger.log(this, "card bind to strategy: {} -> {}", strategy.account, strategy.isCopied)
                photoUrlImageView?.loadScaledProfileImage(strategy.manager?.getPhotoUrl(), size = ImageSize.MEDIUM)
                photoUrlImageShadow?.setVisibleOrGone(strategy.manager?.getPhotoUrl() != null)
                topLeftTextView?.setVisible(strategy.isCopied)
                topLeftTextView?.setText(R.string.strategy_list_item_label_copying_now)
                topLeftSecondTextView?.text = strategy.name
                // Drops the fraction rather than rounding: a commission of 12.7 shows "12%". A
                // null commission leaves the text empty.
                middleLeftTextView?.text = strategy.commission?.toInt()?.let { "$it%" } ?: ""
                // A null investor count shows as "0".
                middleRightTextView?.text = (strategy.investors ?: 0).toString()
                strategy.profitability?.toInt()?.let {
                    profitabilityTv?.text = "$it%"
                    grProfitability?.visible() ?: grProfitability.gone()
                } ?: grProfitability.gone()
                strategy.riskScore?.toInt()?.let {
                    riskScoreTv?.text = formatRiskScore(it)
                    grRisk?.visible()
                } ?: grRisk?.gone()

                // The empty-state text appears only when both risk and profitability are missing.
                // The total label appears when at least one of them is present, so exactly one of
                // the two views is visible.
                emptyRiskProfitability.setVisibleOrGone(strategy.riskScore == null && strategy.profitability == null)
                tvTotalLabel.setVisibleOrGone(strategy.riskScore != null || strategy.profitability != null)

                tvTotalLabel.text = TradeLabels.totalLabel(state, strategy, filter)

                actionView?.isSelected = strategy.starred
                contentView.setVisible(true)
                shimmerView.gone()
            } else {
                shimmerView.visible()
                contentView.gone()
            }
        }

        fun updateStarred(strategy: Strategy) {
            // Copies the flag onto the held strategy, which matters when the caller passes a
            // different instance for the same item.
            this.strategy?.starred = strategy.starred
            actionView?.isSelected = strategy.starred
        }

    }

    private var placeholders: List<Strategy> = emptyList()

    init {
        // Stable ids rely on getItemId below, which also gives ids to placeholder rows.
        setHasStableIds(true)
    }

    fun setPlaceholders(placeholders: List<Strategy>? = null) {
        this.placeholders = placeholders ?: emptyList()
    }

    override fun getItemCount(): Int {
        // Uses the paged list's own count, so placeholder rows count only while no real data has
        // loaded.
        if (super.getItemCount() == 0) {
            return if (placeholders.isEmpty()) placeholderCount else placeholders.size
        }
        return super.getItemCount()
    }

    override fun getItemId(position: Int): Long {
        // A row with no item uses the negated position as its id. For example, the row at position
        // 2 gets -2.
        return getItem(position)?.account ?: -position.toLong()
    }

    // While the list is empty, placeholder items are shown instead.
    override fun getItem(i: Int): Strategy? {
        if (super.getItemCount() == 0) {
            // When the placeholders list is empty but placeholderCount is 6, this returns null for
            // each of the 6 rows, so each one shows the shimmer.
            return placeholders.getOrNull(i)
        }
        return super.getItem(i)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? StrategyViewHolder)?.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StrategyViewHolder(parent)
    }

    companion object {
        @JvmField
        val diffUtils = object : DiffUtil.ItemCallback<Strategy>() {
            override fun areItemsTheSame(oldItem: Strategy, newItem: Strategy): Boolean {
                // Items with the same account are treated as the same card, so their positions can
                // be animated.
                return oldItem.account == newItem.account
            }

            override fun areContentsTheSame(oldItem: Strategy, newItem: Strategy): Boolean {
                // Only these five fields are compared. A change to any other field, such as name
                // or commission, does not rebind the card.
                return oldItem.starred == newItem.starred &&
                        oldItem.profitability == newItem.profitability &&
                        oldItem.isCopied == newItem.isCopied &&
                        oldItem.riskScore == newItem.riskScore &&
                        oldItem.investors == newItem.investors
            }
        }
    }

}
