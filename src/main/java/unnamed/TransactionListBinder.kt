/*
 * Binds transaction list rows and date headers, and flattens transaction entities into a list
 * where each day's header comes before that day's rows. A null model or group shows a shimmer
 * placeholder instead of content. mapToGroups adds to the caller's groups set, so repeated calls
 * with the same set emit each day's header only once while still appending all the rows.
 * renderTransactionsModel works out debit and commission flags from the transaction type, then
 * sets the icon, visibility, amount sign and colours from the type and status.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.miralio.investments.R
import com.miralio.presentation.view.ShimmerLayout
import com.miralio.presentation.view.ShimmerView
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.TransactionEntity.TransactionStatus
import unnamed.TransactionEntity.TransactionType

object TransactionListBinder {
    /**
     * Formats header dates as day number and full month name in the default locale.
     */
    val dateFormatter = SimpleDateFormat("d MMMM")
    private fun renderTransactionsModel(view: View, model: TransactionModel) {
        val context = view.context
        val tr = model.transaction
        val currency = tr.crCurrency
        val amount = tr.crAmount
        // A zero amount counts as not positive, so it never gets a minus sign or the positive
        // colour.
        val isPositiveAmount = amount > 0f
        val typeImageView = view.findViewById<ImageView>(R.id.typeImageView)
        // These flags are set as side effects of the when below, which also picks the icon
        // resource.
        var isDebit = false
        var isCommission = false
        typeImageView.setImageResource(
            when (tr.type) {
                // Deposits and withdrawals use the payment method icon, falling back to the
                // unknown-type icon when it is null.
                TransactionType.DEPOSIT -> {
                    isDebit = false
                    isCommission = false
                    tr.pmIconRes ?: R.drawable.ic_payment_type_unknown
                }
                TransactionType.COMMISSION -> {
                    isDebit = true
                    isCommission = true
                    R.drawable.ic_transaction_commission
                }
                TransactionType.WITHDRAW -> {
                    isDebit = true
                    isCommission = false
                    tr.pmIconRes ?: R.drawable.ic_payment_type_unknown
                }
            }
        )

        view.findViewById<TextView>(R.id.statusTextView).setVisibleOrGone(!isCommission)
        // This visibility is overwritten just below, where the payment method line is shown
        // exactly when the invoice is non-blank.
        view.findViewById<TextView>(R.id.paymentMethodTextView).setVisibleOrGone(tr.type != TransactionType.COMMISSION)
        view.findViewById<TextView>(R.id.typeTextView).text = context.getString(tr.type.idRes)
        if (!tr.invoice.isNullOrBlank()) {
            // Builds the label, the invoice and, only when paymentMethod is non-null, a bullet and
            // the method, e.g. "<label> 123 • Visa"; otherwise "<label> 123".
            view.findViewById<TextView>(R.id.paymentMethodTextView).text =
                "${context.getString(R.string.investment_stop_item_text_id)} ${tr.invoice}${tr.paymentMethod?.run { " \u2022 ${tr.paymentMethod}" } ?: ""}"
            view.findViewById<TextView>(R.id.paymentMethodTextView).setVisibleOrGone(true)
        } else {
            view.findViewById<TextView>(R.id.paymentMethodTextView).text = null
            view.findViewById<TextView>(R.id.paymentMethodTextView).setVisibleOrGone(false)
        }
        // The minus sign is added only for debits with a positive amount, so a withdrawal of 50
        // shows "-" before the formatted 50 and the currency, while a deposit gets no sign.
        view.findViewById<TextView>(R.id.amountTextView).text =
            "${if (isDebit && isPositiveAmount) "-" else ""}${NumberFormatter.formatCurrency(amount, null, 2, !isDebit)} $currency"
        view.findViewById<TextView>(R.id.statusTextView).text = context.getString(tr.status.idRes)

        // Rejected rows are coloured negative and pending rows secondary; approved rows colour the
        // amount by type, and any other status uses the primary and secondary colours.
        when (tr.status) {
            TransactionStatus.REJECTED -> {
                view.findViewById<TextView>(R.id.amountTextView)
                    .setTextColor(getColorAttr(context, com.miralio.design.R.attr.colorNegative))

                view.findViewById<TextView>(R.id.statusTextView)
                    .setTextColor(getColorAttr(context, com.miralio.design.R.attr.colorNegative))
            }
            TransactionStatus.PENDING -> {
                view.findViewById<TextView>(R.id.amountTextView)
                    .setTextColor(getColorAttr(context, com.miralio.design.R.attr.textColorSecondary))
                view.findViewById<TextView>(R.id.statusTextView)
                    .setTextColor(getColorAttr(context, com.miralio.design.R.attr.textColorSecondary))
            }
            TransactionStatus.APPROVED -> {
                when {
                    isCommission -> {
                        view.findViewById<TextView>(R.id.amountTextView)
                            .setTextColor(getColorAttr(context, com.miralio.design.R.attr.textColorPrimary))
                    }
                    // With commissions handled above, this branch is a positive deposit, which
                    // gets the positive colour.
                    isPositiveAmount && tr.type != TransactionType.WITHDRAW -> {
                        view.findViewById<TextView>(R.id.amountTextView)
                            .setTextColor(getColorAttr(context, com.miralio.design.R.attr.colorPositive))
                    }
                    else -> {
                        view.findViewById<TextView>(R.id.amountTextView)
                            .setTextColor(getColorAttr(context, com.miralio.design.R.attr.textColorPrimary))
                    }
                }
                view.findViewById<TextView>(R.id.statusTextView)
                    .setTextColor(getColorAttr(context, com.miralio.design.R.attr.textColorSecondary))
            }

            else -> {
                view.findViewById<TextView>(R.id.amountTextView)
                    .setTextColor(getColorAttr(context, com.miralio.design.R.attr.textColorPrimary))
                view.findViewById<TextView>(R.id.statusTextView)
                    .setTextColor(getColorAttr(context, com.miralio.design.R.attr.textColorSecondary))
            }
        }
    }

    /**
     * A non-null group shows its formatted date; a null group hides the date and shows the
     * shimmer.
     */
    fun bindTransactionGroupHeader(group: TransactionGroupModel?, itemView: View) {
        if (group != null) {
            itemView.findViewById<TextView>(R.id.dateTextView).visible()
            itemView.findViewById<ShimmerView>(R.id.shimmerGr).gone()
            itemView.findViewById<TextView>(R.id.dateTextView).text = dateFormatter.format(group.date)
        } else {
            itemView.findViewById<TextView>(R.id.dateTextView).gone()
            itemView.findViewById<ShimmerView>(R.id.shimmerGr).visible()
        }
    }

    /**
     * A null model hides the content group and the payment method line and shows the shimmer; a
     * non-null model shows both, and renderTransactionsModel may then hide the payment method line
     * again.
     */
    fun bindTransactionItem(model: TransactionModel?, itemView: View) {
        if (model != null) {
            itemView.findViewById<Group>(R.id.grContent).visible()
            itemView.findViewById<TextView>(R.id.paymentMethodTextView).visible()
            itemView.findViewById<ShimmerLayout>(R.id.shimmer).gone()
            renderTransactionsModel(itemView, model)
        } else {
            itemView.findViewById<Group>(R.id.grContent).gone()
            itemView.findViewById<TextView>(R.id.paymentMethodTextView).gone()
            itemView.findViewById<ShimmerLayout>(R.id.shimmer).visible()
        }
    }

    fun mapToGroups(
        from: List<TransactionEntity>,
        groups: HashSet<TransactionGroupModel>
    ): List<ListItem> {
        val resultList = ArrayList<ListItem>()
        // LinkedHashMap keeps days in the order they first appear in the input, so headers follow
        // the input order rather than being sorted.
        val map = LinkedHashMap<Calendar, ArrayList<TransactionEntity>>()
        from.forEach { tr ->
            val date = tr.created
            val calendar = Calendar.getInstance().apply {
                time = date
            }
            // Shift by the zone offset and truncate to the start of the day to group by date
            val tzone = calendar.timeZone
            // Adds the zone's raw offset, without daylight saving, before truncating. In a UTC+3
            // zone, an entity created at 22:00 local time moves to 01:00 and is grouped under the
            // next day.
            calendar.add(Calendar.MILLISECOND, tzone.rawOffset)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR, 0)
            // HOUR is reset above as well, but setting HOUR_OF_DAY last ensures the key lands on
            // midnight.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            // Calendar equality compares the time and the calendar settings, so entities whose
            // keys truncate to the same midnight share one list.
            var items = map[calendar]
            if (items == null) {
                items = arrayListOf()
                map[calendar] = items
            }
            items.add(tr)
        }
        map.entries.forEach {
            val date = it.key.time
            val groupItem = TransactionGroupModel(date)
            // A header is emitted only if groups holds no equal model; the day's rows are appended
            // either way.
            if (!groups.contains(groupItem)) {
                groups.add(groupItem)
                resultList.add(groupItem)
            }
            // Rows within a day keep their input order.
            resultList.addAll(it.value.map { TransactionModel(it)})
        }
        return resultList
    }
}
