/*
 * Builds a card that shows how long an investment has run and a vertical timeline of its lifecycle
 * events. setData formats the duration, then createHistoryItems collects one HistoryItem for each
 * event that has a timestamp and sorts them with HistoryItemComparator. Each item is then inflated
 * into itemsLayout by addHistoryItemView. Rows are rebuilt from scratch on every setData call. A
 * tap on a row's hint button is forwarded to onStatusClosedHintClicked, which is read at tap time,
 * so it can be assigned before or after setData.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.miralio.investments.R
import unnamed.AmountFormatter
import unnamed.DateFormatter
import unnamed.HistoryItemBinding
import unnamed.Investment
import unnamed.InvestmentHistoryWidgetBinding
import unnamed.calculateElapsed
import unnamed.firstLetterLowercase
import unnamed.getStopModeLabel
import unnamed.isReadyToShowHistory
import unnamed.setTextOrHide
import java.util.Date

class InvestmentHistoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this card's content as soon as the
     * widget is constructed.
     */
    private val binding: InvestmentHistoryWidgetBinding = InvestmentHistoryWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * One timeline row. titleRes also lets the comparator recognise the creation row, and status
     * picks the bullet icon.
     */
    class HistoryItem(
        @param:StringRes val titleRes: Int,
        @param:StringRes val descriptionRes: Int? = null,
        val description: String? = null,
        val hasDescriptionHint: Boolean = false,
        val date: Date? = null,
        val status: HistoryItemStatus = HistoryItemStatus.PASSED,
    )

    enum class HistoryItemStatus {
        PASSED, PROCESSING
    }

    /**
     * Looked up only when a hint is tapped, so reassigning it also affects rows that were already
     * added.
     */
    var onStatusClosedHintClicked: (() -> Unit)? = null

    fun setData(investment: Investment) {
        // duration
        val endTime = investment.stoppedAt ?: Date()
        val elapsedTime = investment.createdAt.calculateElapsed(endTime).nonNegative()
        val formattedDuration = AmountFormatter.formatElapsedPeriod(context, elapsedTime)
        setDuration(formattedDuration)

        val items = createHistoryItems(investment)

        // Drops the rows from the previous call, so repeated setData calls do not stack duplicate
        // entries.
        binding.itemsLayout.removeAllViews()
        items.forEachIndexed { index, item ->
            val isLast = index == items.size - 1
            addHistoryItemView(item, isLast)
        }
    }

    /**
     * Adds rows in lifecycle order, but only for events whose timestamp exists. A running
     * investment that was never stopped therefore yields at most four rows.
     */
    private fun createHistoryItems(investment: Investment): List<HistoryItem> {
        val items = mutableListOf<HistoryItem>()

        items += HistoryItem(
            titleRes = R.string.investment_history_created,
            date = investment.createdAt,
        )

        // A manually started investment gets a request row stamped with the creation time, so its
        // date ties with the creation row.
        if (investment.isManualStart) {
            items += HistoryItem(
                titleRes = R.string.investment_history_allocation_req_sent,
                date = investment.createdAt,
            )
        }

        if (investment.startedAt != null) {
            items += HistoryItem(
                titleRes = R.string.investment_history_allocation_started,
                date = investment.startedAt,
            )
        }

        if (investment.stopRequestedAt != null) {
            items += HistoryItem(
                titleRes = R.string.investment_history_close_request_sent,
                date = investment.stopRequestedAt,
            )
        }

        if (investment.stoppedAt != null) {
            // The close-type description and its hint button appear together, and only when the
            // stop mode passes isReadyToShowHistory.
            val hasHint = investment.stopMode.isReadyToShowHistory()
            // The resulting text is the close-type label, a colon and a space, then the stop-mode
            // label with its first letter lowercased.
            val closeTypeText = "${context.getString(R.string.investment_details_close_type)}: " +
                    getStopModeLabel(investment, context).toString()
                        .firstLetterLowercase()
            val descriptionText = if (hasHint) closeTypeText else null
            items += HistoryItem(
                titleRes = R.string.investment_history_closed,
                description = descriptionText,
                hasDescriptionHint = hasHint,
                date = investment.stoppedAt,
            )
        }

        // sortWith keeps equal elements in their existing order, so rows with the same date stay
        // in the insertion order above.
        items.sortWith(HistoryItemComparator)
        return items
    }

    private fun setDuration(formattedDuration: String) {
        binding.formattedDuration.text = formattedDuration
    }

    private fun addHistoryItemView(item: HistoryItem, isLast: Boolean = false) {
        val historyItemBinding = HistoryItemBinding.inflate(
            LayoutInflater.from(context),
            binding.itemsLayout,
            true
        )

        historyItemBinding.itemTitle.setText(item.titleRes)
        // The date is formatted only when the item has one.
        historyItemBinding.itemDate.setTextOrHide(item.date?.let { DateFormatter.formatDayMonthYearTimeUsFormat(it) })
        historyItemBinding.itemDescription.setTextOrHide(item.descriptionRes)
        historyItemBinding.itemDescription.setTextOrHide(item.description)
        historyItemBinding.descriptionHintButton.isVisible = item.hasDescriptionHint
        historyItemBinding.descriptionHintButton.setOnClickListener {
            onStatusClosedHintClicked?.invoke()
        }
        historyItemBinding.ivStatus.setImageResource(
            when (item.status) {
                HistoryItemStatus.PASSED -> R.drawable.bullet_passed_12dp
                HistoryItemStatus.PROCESSING -> R.drawable.bullet_in_progress_12dp
            }
        )

        // Hides the vertical connector under the last row, so the timeline ends at the final
        // bullet.
        historyItemBinding.stick.isVisible = !isLast
    }

    // The "created" entry always goes first; entries without a date go after dated ones.
    private object HistoryItemComparator : Comparator<HistoryItem> {
        /**
         * Whenever the first item is the creation row, the result is -1 regardless of the second,
         * so that row sorts ahead. Two dated items compare chronologically, and two undated items
         * count as equal.
         */
        override fun compare(first: HistoryItem, second: HistoryItem): Int = when {
            first.titleRes == R.string.investment_history_created -> -1
            first.date == null && second.date != null -> 1
            first.date != null && second.date != null -> first.date.compareTo(second.date)
            else -> 0
        }
    }
}
