/*
 * Shows the details of one trade in a dialog fragment whose view model exposes that trade through
 * a LiveData. The companion's show helper puts the trade and its order type into the fragment
 * arguments, then shows the dialog with the class name as its tag. Once the view exists, bind
 * observes the trade, and each emission refills every field through bindOrderDetails, which uses
 * the view model's order type to choose between closing-price and current-price rows. Copying the
 * order id reports the click to the view model, puts the shown id on the clipboard and then shows
 * a success snack.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit
import unnamed.OrderFormatter
import unnamed.OrderType
import unnamed.StrategyOrderBottomSheetBinding
import unnamed.StrategyOrderViewModel
import unnamed.Trade
import unnamed.copyToClipboard
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.showSnackSuccess
import unnamed.visible

@AndroidEntryPoint
class StrategyOrderBottomSheetDialog :
    Hilt_StrategyOrderBottomSheetDialog<StrategyOrderViewModel, StrategyOrderBottomSheetBinding>() {

    override val viewModel: StrategyOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    companion object {

        const val ARGUMENT_ORDER = "ARGUMENT_ORDER"
        const val ARGUMENT_ORDER_TYPE = "ARGUMENT_ORDER_TYPE"

        fun show(fragmentManager: FragmentManager, trade: Trade, orderType: OrderType) {
            val bundle = Bundle().also {
                it.putSerializable(ARGUMENT_ORDER, trade)
                it.putSerializable(ARGUMENT_ORDER_TYPE, orderType)
            }
            val fragment = StrategyOrderBottomSheetDialog().also {
                it.arguments = bundle
            }
            fragment.show(fragmentManager, StrategyOrderBottomSheetDialog::class.java.name)
        }

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): StrategyOrderBottomSheetBinding {
        return StrategyOrderBottomSheetBinding.inflate(inflater)
    }

    override fun bind(viewModel: StrategyOrderViewModel) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that point.
        viewModel.orderLiveData.observe(viewLifecycleOwner) { order ->
            bindOrderDetails(viewModel, order)
        }
    }

    private fun bindOrderDetails(vModel: StrategyOrderViewModel, order: Trade) {
        binding.symbolView.setSymbol(order.instrument)
        binding.instrumentText.text = order.instrument
        binding.profitLossValue.text = OrderFormatter.orderProfitLabelRedesign(requireContext(), order)
        binding.openingTimeValue.text = OrderFormatter.orderOpenDateLabel(requireContext(), order)
        binding.durationValue.text = formatDuration(order.openDateTime, order.closeDateTime)
        binding.directionText.text = OrderFormatter.coloredTradeTypeLabel(requireContext(), order.tradeType!!)
        binding.lotsValue.text =
            order.size?.let { OrderFormatter.lotSizeLabel(requireContext(), it.toFloat(), false) }
        binding.swapValue.text = OrderFormatter.orderSwapLabel(requireContext(), order)
        binding.openingPriceValue.text = OrderFormatter.orderOpenPriceLabel(order)
        binding.orderIdValue.text = order.orderId.toString()
        // The listener is set again on each emission, so the click handler always captures the
        // latest trade.
        binding.btnOrderIdCopy.setDebounceClickListener {
            onCopyOrderIdClick(order, vModel, it)
        }
        // This branch follows the view model's order type, not the trade's own fields. Closed
        // trades get the closing price, closing time and closing group; all others get the current
        // price, and the closing group is hidden.
        if (vModel.orderType == OrderType.CLOSED) {
            binding.currentPriceTitle.text = getString(R.string.strategy_detail_order_closing_price)
            binding.currentPriceValue.text = OrderFormatter.orderClosePriceLabel(order)
            binding.closingTimeValue.text = OrderFormatter.orderCloseDateLabel(requireContext(), order)
            binding.closingPriceGroup.visible()
        } else {
            binding.currentPriceTitle.text = getString(R.string.order_attr_current_price)
            binding.currentPriceValue.text = OrderFormatter.orderCurrentPriceLabel(order)
            binding.closingPriceGroup.gone()
        }
    }

    private fun onCopyOrderIdClick(order: Trade, vModel: StrategyOrderViewModel, v: View) {
        // The label sent to the view model depends only on whether the trade has a close price, so
        // it can differ from the view model's order type.
        val type = if (order.closePrice != null) "closed" else "open"
        vModel.onCopyOrderClicked(order, type)
        // This copies the text shown in the view, which bindOrderDetails set from orderId.
        val orderId = binding.orderIdValue.text.toString()
        requireContext().copyToClipboard(orderId) { showCopiedSnack() }
    }

    private fun showCopiedSnack() {
        val message = getString(R.string.message_copied)
        showSnackSuccess(message)
    }

    private fun formatDuration(startTime: Date?, endTime: Date?): String {
        val startTimeMillis = startTime?.time ?: 0
        // A missing start counts as epoch zero and a missing end counts as the current time, so an
        // open trade's duration runs up to now.
        val endTimeMillis = endTime?.time ?: Date().time
        val diffMillis = endTimeMillis - startTimeMillis
        val hours = TimeUnit.MILLISECONDS.toHours(diffMillis)
        // Hours are not wrapped, so durations longer than a day show as large hour counts; minutes
        // and seconds are taken modulo 60.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis) % 60
        val sb = StringBuilder()
        if (hours > 0) sb.appendSegment(hours, R.string.hours_short)
        // Minutes appear whenever hours do, even when zero. For example, 3,600,000 ms gives 1
        // hour, 0 minutes and 0 seconds; 45,000 ms gives only the seconds segment; and 3,725,000
        // ms gives 1, 2 and 5.
        if (minutes > 0 || hours > 0) sb.appendSegment(minutes, R.string.minutes_abbreviated)
        sb.appendSegment(seconds, R.string.seconds_abbreviated)
        // trim removes the trailing space left by the last appendSegment call.
        return sb.toString().trim()
    }

    private fun StringBuilder.appendSegment(unit: Long, stringRes: Int) {
        // Each segment is the number, a space, the localized unit and a trailing space.
        append("$unit ")
        append(getString(stringRes))
        append(" ")
    }

}
