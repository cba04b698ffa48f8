/*
 * Shows a list of refund invoices for the user to pick from, with pull-to-refresh, a continue
 * button and a toolbar action that starts the chat. onViewCreated builds the adapter and forwards
 * taps, refreshes and continue clicks to the view model. bind observes three streams: the invoice
 * list, a selection reset signal and the loading state. Each new list stops the refresh spinner,
 * fills the adapter, preselects a qualifying invoice and switches between the content and the
 * empty view.
 */
package com.miralio.investments.presentation.payments.refunds

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_refunds.*
import unnamed.CardRefundAdapter
import unnamed.ChatManager
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.LoadState2
import unnamed.PaymentMethodListener
import unnamed.RefundInvoice
import unnamed.RefundsViewModel
import unnamed.ToolbarConfigurator
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone

class RefundsFragment : MvvmFragment<RefundsViewModel>() {

    @Inject
    lateinit var chat: ChatManager

    override fun getViewModelType(): Class<RefundsViewModel> = RefundsViewModel::class.java

    override val screenName: String
        get() = "refund_choose"

    override fun getLayoutResource(): Int = R.layout.fragment_refunds

    private lateinit var adapter: CardRefundAdapter

    override fun viewModelHasActivityLevel(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBackAndSupport(
            toolbar,
            { activity?.onBackPressed() },
            { chat.start(requireActivity()) }
        )

        // The adapter must be assigned before the refundsLiveData observer runs, since that
        // observer calls it; taps on a row send the chosen invoice to the view model.
        adapter = CardRefundAdapter(requireContext(), PaymentMethodListener { viewModel.onInvoiceSelected(it) })
        recycler.apply {
            adapter = this@RefundsFragment.adapter
            layoutManager = LinearLayoutManager(this@RefundsFragment.context)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }
        refresh.setOnRefreshListener { viewModel.onRefresh() }
        btnContinue.setDebounceClickListener { viewModel.onContinueClicked() }
    }

    override fun bind(viewModel: RefundsViewModel) {
        viewModel.refundsLiveData.observe(viewLifecycleOwner) { items ->
            refresh.isRefreshing = false
            adapter.setItems(items)
            // Preselect the first invoice that has enough funds
            val defaultInvoice = items.find { (it as? RefundInvoice)?.enoughFunds == true }
            // Items that are not RefundInvoice are skipped by the safe cast, so for a list of a
            // header, an invoice with enoughFunds false and one with enoughFunds true, position 2
            // is selected; if none qualifies, nothing is selected and the view model is not told.
            defaultInvoice?.let {
                adapter.selectPosition(items.indexOf(it))
                viewModel.onInvoiceSelected(it as RefundInvoice)
            }
            // An empty list shows emptyView and hides both the content group and the continue
            // button.
            setEmptyViewAppearance(items.isEmpty())
        }
        // Clears only the adapter's highlighted row; the view model decides when this is needed.
        viewModel.resetSelectionLiveData.observe(viewLifecycleOwner) {
            adapter.resetSelection()
        }
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner) { loadState ->
            progress.setVisibleOrGone(loadState == LoadState2.LOADING)
        }
    }

    private fun setEmptyViewAppearance(isEmpty: Boolean) {
        emptyView.setVisibleOrGone(isEmpty)
        grContent.setVisibleOrGone(!isEmpty)
        btnContinue.setVisibleOrGone(!isEmpty)
    }
}
