/*
 * Shows a paged list of investments split by month headers, and serves as the data source for
 * sticky headers. While the paged list is empty, the adapter reports placeholdersCount rows and
 * getItem returns null, so each holder draws its shimmer placeholder instead of data. Row types
 * are the two layout ids: position 0 and every InvestmentGroup get the month header holder, and
 * all other rows get the investment holder. Investment rows keep the bound Investment, so their
 * click listeners and live income updates act on whatever is bound at that moment.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.miralio.investments.R
import com.miralio.investments.presentation.portfolio.RiskScoreLabelView
import com.miralio.presentation.view.ShimmerLayout
import com.miralio.presentation.view.ShimmerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PortfolioListAdapter(
    val itemClickListener: (Investment) -> Unit,
    val menuClickListener: (Investment) -> Unit,
    val ordersType: OrdersType,
    val placeholdersCount: Int = 10
) : PagedListAdapter<BasePortfolioItem, RecyclerView.ViewHolder>(diffUtils),
    StickyHeaderHandler {

    companion object {

        /**
         * Layout resource ids double as view types, so onCreateViewHolder and each holder inflate
         * the layout that matches the type.
         */
        const val VIEW_TYPE_ITEM = R.layout.item_portfolio_list
        const val VIEW_TYPE_GROUP = R.layout.item_portfolio_list_group

        const val IMAGE_PLACEHOLDER_TEXT_SIZE = 36

        /**
         * Items match by investment id for rows and by date for month groups; a row never matches
         * a group.
         */
        @JvmField
        val diffUtils = object : DiffUtil.ItemCallback<BasePortfolioItem>() {
            override fun areItemsTheSame(old: BasePortfolioItem, new: BasePortfolioItem): Boolean = when {
                old is PortfolioItem && new is PortfolioItem -> {
                    old.investment.id == new.investment.id
                }
                old is InvestmentGroup && new is InvestmentGroup -> {
                    old.date == new.date
                }
                else -> false
            }

            // Only investment rows can have equal contents, so a month group that matches by date
            // is always reported as changed; rows compare the fields their holder draws.
            override fun areContentsTheSame(old: BasePortfolioItem, new: BasePortfolioItem): Boolean {
                return old is PortfolioItem && new is PortfolioItem &&
                        old.investment.equity == new.investment.equity &&
                        old.investment.name == new.investment.name &&
                        old.investment.manager?.getPhotoUrl() == new.investment.manager?.photoUrl &&
                        old.investment.amount == new.investment.amount &&
                        old.investment.monthTotal == new.investment.monthTotal &&
                        old.investment.dateTime == new.investment.dateTime &&
                        old.investment.manager?.riskScore == new.investment.manager?.riskScore
            }
        }

        /**
         * Calendar.MONTH is zero-based, so a date in March gives index 2 into the localized month
         * list from MonthNames.
         */
        fun getLocalizedMonthName(context: Context, date: Date): String {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val monthIndex = calendar[Calendar.MONTH]
            return MonthNames.getDisplayMonths(context)[monthIndex]
        }
    }

    init {
        // Stable ids let RecyclerView keep holders and animations across list updates; getItemId
        // supplies them.
        setHasStableIds(true)
    }

    /**
     * The sticky header handler reads this list; before the first page arrives it gets an empty
     * list.
     */
    override fun getAdapterData(): List<*> = currentList ?: mutableListOf<Any>()

    /**
     * With no loaded items, placeholdersCount rows (10 by default) are reported so the screen
     * shows shimmers instead of being blank.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() == 0) {
            placeholdersCount
        } else {
            super.getItemCount()
        }
    }

    /**
     * An investment without an id gets the negated position, e.g. -3 at position 3, and a group
     * without a date falls back to its hashCode. Placeholder rows have a null item and also take
     * -position.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is PortfolioItem -> item.investment.id ?: -position.toLong()
            is InvestmentGroup -> item.date?.time ?: item.hashCode().toLong()
            else -> -position.toLong()
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        // Position 0 is always a header, so the empty state starts with a header shimmer; if item
        // 0 is a PortfolioItem, its header holder receives null from the cast.
        position == 0 || getItem(position) is InvestmentGroup -> VIEW_TYPE_GROUP
        else -> VIEW_TYPE_ITEM
    }

    /**
     * The safe casts turn a mismatched or placeholder item into null, which each holder renders as
     * its loading state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InvestmentViewHolder -> holder.bindTo(getItem(position) as? PortfolioItem)
            is MonthViewHolder -> holder.bindTo(getItem(position) as? InvestmentGroup)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> InvestmentViewHolder(parent, itemClickListener, menuClickListener, ordersType)
            else -> MonthViewHolder(parent)
        }
    }

    /**
     * Guards placeholder positions: when nothing is loaded the base list has no entry there, so
     * null is returned instead of calling super.
     */
    override fun getItem(position: Int): BasePortfolioItem? {
        return when {
            super.getItemCount() == 0 -> null
            else -> super.getItem(position)
        }
    }

    class InvestmentViewHolder(
        parent: ViewGroup,
        val itemClickListener: (Investment) -> Unit,
        val menuClickListener: (Investment) -> Unit,
        val ordersType: OrdersType
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            VIEW_TYPE_ITEM,
            parent,
            false
        )
    ) {

        /**
         * Views are nullable lookups, but renderInvestment dereferences riskScoreTv with !!, so
         * the item layout must contain it.
         */
        private val photoIv: ImageView? = itemView.findViewById(R.id.photoUrlImageView)
        private val nameTv: TextView? = itemView.findViewById(R.id.tvName)
        private val detailsTv: TextView? = itemView.findViewById(R.id.tvInvestmentDetails)
        private val riskScoreTv: RiskScoreLabelView? = itemView.findViewById(R.id.tvRiskScore)
        private val autoClosedTextView: TextView? = itemView.findViewById(R.id.autoClosedTextView)
        private val profitabilityTv: TextView? = itemView.findViewById(R.id.tvProfitability)
        private val pnlTv: TextView? = itemView.findViewById(R.id.tvPnl)
        private val menuIv: ImageView? = itemView.findViewById(R.id.actionView)
        private val shimmerView: ShimmerLayout? = itemView.findViewById(R.id.shimmer)
        private val content: Group? = itemView.findViewById(R.id.grContent)

        /**
         * The currently bound investment; null while the row is a placeholder.
         */
        var investment: Investment? = null

        /**
         * Day and short month name in the device locale, e.g. 05 Mar.
         */
        private val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        /**
         * Listeners are set once and read investment at click time, so clicks on a placeholder do
         * nothing and rebinding needs no new listeners.
         */
        init {
            itemView.setDebounceClickListener { investment?.let { itemClickListener(it) } }
            menuIv.setDebounceClickListener { investment?.let { menuClickListener(it) } }
        }

        private fun renderInvestment(context: Context, investment: Investment) {
            content.visible()
            shimmerView.gone()
            val name = investment.name
            val letter = name?.firstOrNull()

            // A name with a first character yields a one-letter drawable, passed as the
            // placeholder for the manager photo; an empty or null name gives no placeholder.
            val placeHolder = if (name != null && letter != null) {
                TextDrawable.get(
                    letter.toString(),
                    context.getColorAttr(com.miralio.design.R.attr.myColorWindowBackground),
                    IMAGE_PLACEHOLDER_TEXT_SIZE
                )
            } else {
                null
            }
            photoIv?.loadScaledProfileImage(
                investment.manager?.getPhotoUrl(),
                placeHolder,
                ImageSize.SMALL
            )

            nameTv?.text = investment.name
            // Copying orders always show the open time; other types prefer archivedTime and fall
            // back to dateTime when it is null.
            val tradeTime = if (ordersType == OrdersType.COPYING) {
                investment.dateTime
            } else {
                investment.archivedTime ?: investment.dateTime
            }
            // The trimmed amount text is followed by USD, a bullet and the date, as in amount USD
            // • 05 Mar.
            val details = NumberFormatter.formatCurrency(investment.amount, null, 2, false).trim() +
                    " USD" + " \u2022 " + dateFormat.format(tradeTime)
            detailsTv?.text = details
            updateProfit()
            // Archived investments get no menu button.
            menuIv.setVisibleOrGone(investment.status != ReplicationStatus.ARCHIVE)

            // The risk label and the auto-closed note take turns: an automatically closed
            // investment shows the note in place of the score.
            riskScoreTv!!.risk = investment.manager?.riskScore
            autoClosedTextView.setVisibleOrGone(investment.isClosedAutomatically)
            riskScoreTv.setVisibleOrGone(!investment.isClosedAutomatically)
        }

        /**
         * Copying mode shows current equity and requires it to be non-null, while other modes show
         * financialResult. Profitability text is set in both modes, and nothing happens when no
         * investment is bound.
         */
        private fun updateProfit() {
            investment?.let {
                if (ordersType == OrdersType.COPYING) {
                    pnlTv?.text = FormatHelper.formatAmountInUsd(it.equity!!.toDouble())
                } else {
                    pnlTv?.text = FormatHelper.formatEquityUsd(it.financialResult, itemView.context)
                }
                profitabilityTv!!.text = FormatHelper.formatProfitabilityFull(it, pnlTv!!.context)
            }
        }

        /**
         * Refreshes live income without a full rebind: the bound investment receives the update,
         * then only the profit texts are redrawn.
         */
        fun apply(live: Investment.IncomeLive) {
            investment?.apply { apply(live) }
            updateProfit()
        }

        fun bindTo(item: PortfolioItem?) {
            val context = itemView.context

            // Assigning investment first makes later clicks and live updates target the new item.
            investment = item?.investment
            investment?.let {
                renderInvestment(context, it)
            } ?: run {
                // In the placeholder state, content, menu and risk label are made invisible rather
                // than gone, so the row keeps its size while the shimmer shows.
                autoClosedTextView?.gone()
                content?.invisible()
                menuIv?.invisible()
                riskScoreTv?.invisible()
                shimmerView?.visible()
            }
        }
    }


    class MonthViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            VIEW_TYPE_GROUP,
            parent,
            false
        )
    ) {

        private val monthTitleTv: TextView? = itemView.findViewById(R.id.tvTitleMonth)
        private val shimmer: ShimmerView? = itemView.findViewById(R.id.shimmerMonth)

        /**
         * A group with a date shows its month title. Otherwise only the row at adapter position 0
         * shows a shimmer, and other dateless headers show nothing.
         */
        fun bindTo(group: InvestmentGroup?) {
            group?.date?.let { date ->
                shimmer.gone()
                monthTitleTv?.text = getLocalizedMonthName(itemView.context, date)
                monthTitleTv?.visible()
            } ?: run {
                monthTitleTv?.gone()
                if (adapterPosition == 0) {
                    shimmer.visible()
                    monthTitleTv.invisible()
                } else {
                    shimmer.gone()
                }
            }
        }
    }
}
