/*
 * Shows the payment methods a user can choose from in a recycler with sticky headers, fed by the
 * view model's list and title LiveData. onViewCreated wires the toolbar, recycler, filter switch
 * and pull-to-refresh, and bind attaches the observers. The list observer turns each emission into
 * a LoadState, which switches between placeholder rows, the list and a text message. Taps come
 * back through onItemClicked, which either passes the chosen method to the view model or first
 * sends the user through the KYC permission gate.
 */
package com.miralio.investments.presentation.payments.paymentslist

import android.os.Bundle
import android.view.View
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payments_list.*
import unnamed.BaseStateHolder
import unnamed.ChatManager
import unnamed.KycPermissionGate
import unnamed.LiveDataObserver
import unnamed.LoadState
import unnamed.ModelHolder
import unnamed.PaymentMethodListener
import unnamed.PaymentMethodsAdapter
import unnamed.PaymentsListViewModel
import unnamed.ToolbarConfigurator
import unnamed.gone
import unnamed.visible

class PaymentsListFragment : MvvmFragment<PaymentsListViewModel>(), PaymentMethodListener<ModelHolder> {

    /**
     * Started with the hosting activity from the toolbar's support action.
     */
    @Inject
    lateinit var chat: ChatManager

    /**
     * Created in onViewCreated, so the list observer and setRecyclerAppearance both need the view
     * to exist before they run.
     */
    private lateinit var adapter: PaymentMethodsAdapter

    override fun viewModelHasActivityLevel() = false

    override fun getViewModelType() = PaymentsListViewModel::class.java

    override fun getLayoutResource() = R.layout.fragment_payments_list

    override val screenName: String get() = "payment_choose_method"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarConfigurator.defaultWithBackAndSupport(
            toolbar,
            onBackAction = { activity?.onBackPressed() },
            onSupportAction = {
                chat.start(requireActivity())
            }
        )
        // The same adapter is given to StickyLayoutManager as its header source, and this fragment
        // is its click listener.
        adapter = PaymentMethodsAdapter(requireContext(), ADAPTER_PLACEHOLDERS_COUNT, this)
        recycler.adapter = adapter
        recycler.layoutManager =
            StickyLayoutManager(context, adapter)
        recycler.setHasFixedSize(true)
        // The switch state is only forwarded to the view model; this fragment does not filter the
        // list itself.
        swOnlyInstant.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onlyInstant(isChecked)
        }
        refresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    override fun bind(viewModel: PaymentsListViewModel) {
        viewModel.paymentMethodsLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<List<BaseStateHolder>> {
            override fun onChanged(list: List<BaseStateHolder>?) {
                // The refresh spinner is stopped on every emission, including null; the safe call
                // skips this when the swipe layout is not there.
                refresh?.isRefreshing = false
                // Null means loading and shows placeholder rows. An empty list gives LOADED_EMPTY
                // and still reaches the adapter, and a three-item list gives LOADED_NOT_EMPTY; in
                // both cases the adapter gets a mutable copy.
                if (list == null) {
                    setRecyclerAppearance(LoadState.LOADING)
                } else {
                    setRecyclerAppearance(if (list.isEmpty()) LoadState.LOADED_EMPTY else LoadState.LOADED_NOT_EMPTY)
                    adapter.updateItems(list.toMutableList())
                }
            }
        })
        viewModel.titleLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<CharSequence> {
            override fun onChanged(value: CharSequence?) {
                tvTitle.text = value
            }

        })
    }

    /**
     * Toggles between the recycler group and the text message. Only LOADING fills the adapter with
     * placeholders, and the empty and error states hide the whole recycler group behind their own
     * message.
     */
    private fun setRecyclerAppearance(state: LoadState) {
        when (state) {
            LoadState.LOADING -> {
                emptyView.gone()
                grRecycler.visible()
                adapter.setPlaceHolders()
            }
            LoadState.LOADED_NOT_EMPTY -> {
                emptyView.gone()
                grRecycler.visible()
            }
            LoadState.LOADED_EMPTY -> {
                emptyView.text = getString(R.string.finances_choose_method_empty_load_methods)
                emptyView.visible()
                grRecycler.gone()
            }
            LoadState.LOADED_ERROR -> {
                emptyView.text = getString(R.string.finances_choose_method_error_load_methods)
                emptyView.visible()
                grRecycler.gone()
            }
        }
    }

    /**
     * The gate runs only when the flag is set and the operation lists at least one permission; a
     * missing operation or an empty list falls through to a normal click.
     */
    override fun onItemClicked(item: ModelHolder) {
        val key = item.pm.operation?.requiredPermissions
        // Restricted methods ask for the missing KYC permissions first and reload the list once granted
        if (item.pm.restricted && key != null && key.isNotEmpty()) {
            KycPermissionGate.withKycPermissionsAndGracePeriod(
                viewModelFactory,
                requireActivity(),
                *key.toTypedArray()
            ) { result ->
                if (result) {
                    // Only a granted result reloads the list; a refusal leaves it as it is.
                    viewModel.onRefresh()
                }
            }
        } else {
            viewModel.onPaymentMethodClick(item.pm)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * Number of placeholder rows the adapter shows while loading.
         */
        const val ADAPTER_PLACEHOLDERS_COUNT = 10
    }
}
