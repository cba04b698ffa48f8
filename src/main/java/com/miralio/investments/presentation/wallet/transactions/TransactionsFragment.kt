/*
 * Shows the wallet's transactions as a paged, pull-to-refresh list with an empty state, plus
 * deposit, withdraw and fill-in-info buttons that depend on KYC status. The view model drives
 * everything through LiveData: an AUTHORIZED state calls reloadData, which builds a fresh paged
 * list from a data source factory that wraps the view model. A LOADED state stops the spinner and
 * decides between the list and the empty view. The outstanding KYC types are kept in
 * kycPermissions and passed to KycPermissionGate when a button is clicked. An empty KYC list
 * counts as passed and shows the deposit and withdraw buttons.
 */
package com.miralio.investments.presentation.wallet.transactions

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LiveData
import com.miralio.investments.R
import com.miralio.investments.presentation.common.adapter.StickyLayoutManagerFixed
import com.miralio.presentation.mvvm.MvvmFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_transactions.*
import unnamed.AuthFlow
import unnamed.AuthorizationState
import unnamed.ChatManager
import unnamed.KycPermissionGate
import unnamed.LiveDataObserver
import androidx.paging.LivePagedListBuilder
import unnamed.LoadState2
import unnamed.ListItem
import androidx.paging.PagedList
import unnamed.PersonalDataType
import androidx.transition.Slide
import unnamed.TransactionAdapter
import unnamed.TransactionDataSource
import unnamed.TransactionsViewModel
import unnamed.ToolbarConfigurator
import androidx.transition.Transition
import androidx.transition.TransitionManager
import unnamed.getDimenInt
import unnamed.setVisibleOrGone
import unnamed.setDebounceClickListener

class TransactionsFragment : MvvmFragment<TransactionsViewModel>() {

    override fun getLayoutResource(): Int = R.layout.fragment_transactions
    override val screenName: String
        get() = "financial_operations"
    override fun getViewModelType(): Class<TransactionsViewModel> = TransactionsViewModel::class.java

    @Inject
    lateinit var chat: ChatManager

    @Inject
    lateinit var authManager: AuthFlow

    /**
     * Holds the current paged list so clearData can detach its observers before a new list is
     * built; otherwise an old list could keep submitting pages to the adapter.
     */
    var pageLiveData: LiveData<PagedList<ListItem>>? = null

    /**
     * Mirrors the latest outstanding KYC types and is spread into the gate calls; it stays empty
     * until the first status arrives.
     */
    val kycPermissions = mutableListOf<PersonalDataType>()

    private val transactionsAdapter = TransactionAdapter()

    /**
     * Only detaches the fragment-owned observers; the adapter keeps whatever rows it already
     * shows.
     */
    private fun clearData() {
        pageLiveData?.removeObservers(this)
    }

    /**
     * The delayed transition must begin before the visibility changes so the slide can animate
     * them: a one-second slide from the bottom after 200 ms. Passing true hides fill-in and shows
     * deposit and withdraw; false does the reverse.
     */
    fun onKyc2StepsPassed(permissionsPassed: Boolean) {
        val mvContent = contentView
        val mvTransition: Transition = Slide(Gravity.BOTTOM).apply {
            duration = 1000
            startDelay = 200
            interpolator = AccelerateDecelerateInterpolator()
            addTarget(depositButton)
            addTarget(withdrawButton)
            addTarget(fillInInfoButton)
        }
        TransitionManager.beginDelayedTransition(mvContent, mvTransition)

        fillInInfoButton.setVisibleOrGone(!permissionsPassed)
        depositButton.setVisibleOrGone(permissionsPassed)
        withdrawButton.setVisibleOrGone(permissionsPassed)
    }

    private fun setupToolbar() {
        ToolbarConfigurator.defaultWithBackAndSupport(
            toolbar,
            onBackAction = { activity?.onBackPressed() },
            onSupportAction = { chat.start(requireActivity()) },
            title = getString(R.string.wallet_label_transactions),
        )
    }

    /**
     * The order matters: detach the old list, show the spinner, then hide the empty view until the
     * first load settles it.
     */
    fun reloadData() {
        clearData()
        swipeRefreshList.isRefreshing = true
        setEmptyViewAppearance(isEmpty = false)

        // Each reload gets a new factory and config. The view model's page size also serves as the
        // initial load hint, so the first load is one page.
        val factory = TransactionDataSource.TransactionDataSourceFactory(viewModel)
        val config = PagedList.Config.Builder()
            .setPageSize(viewModel.state.transactionListPageSize)
            .setInitialLoadSizeHint(viewModel.state.transactionListPageSize)
            .setEnablePlaceholders(false)
            .build()
        pageLiveData = LivePagedListBuilder(factory, config).build().apply {
            // The observer is owned by the fragment itself, which is the same owner clearData
            // removes.
            observe(this@TransactionsFragment, object : LiveDataObserver<PagedList<ListItem>> {
                override fun onChanged(data: PagedList<ListItem>?) {
                    // The first page's list reaches the adapter after LOADED (paging 3 builds it
                    // after the data source's callback), so its rows hide the empty view then.
                    transactionsAdapter.submitList(data) { if (transactionsAdapter.realCount > 0) setEmptyViewAppearance(isEmpty = false) }
                }
            })
        }
    }

    /**
     * The empty view and the list are mutually exclusive; exactly one is visible.
     */
    private fun setEmptyViewAppearance(isEmpty: Boolean) {
        emptyView.setVisibleOrGone(isEmpty)
        recyclerView.setVisibleOrGone(!isEmpty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun bind(viewModel: TransactionsViewModel) {
        with(recyclerView) {
            setFlingFactor(0.8f)
            clipToPadding = false
            adapter = transactionsAdapter
            layoutManager = StickyLayoutManagerFixed(context, transactionsAdapter)
            // With clipToPadding off, the bottom padding lets the last rows scroll clear of the
            // action buttons while still drawing into that area.
            setPaddingRelative(
                0,
                0,
                0,
                getDimenInt(R.dimen.padding_bottom_recycler_with_action_button)
            )
        }

        // Runs only while an activity is attached. It restores authorization first, then rechecks
        // KYC status and reloads the list.
        swipeRefreshList.setOnRefreshListener {
            activity?.let {
                authManager.restore(it) {
                    viewModel.checkKycFirstStepsStatus()
                    reloadData()
                }
            }
        }

        // Any load state stops the spinner. Only LOADED decides emptiness, so a result with zero
        // real rows shows the empty view.
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<LoadState2> {
            override fun onChanged(data: LoadState2?) {
                swipeRefreshList.isRefreshing = false
                if (data == LoadState2.LOADED) {
                    setEmptyViewAppearance(transactionsAdapter.realCount == 0)
                }
            }
        })

        viewModel.authorizationLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<AuthorizationState> {
            override fun onChanged(data: AuthorizationState?) {
                // A null state is ignored, and states other than the two listed leave the list
                // untouched.
                when (data ?: return) {
                    AuthorizationState.AUTHORIZED -> reloadData()
                    AuthorizationState.NOT_AUTHORIZED -> clearData()
                    else -> { }
                }
            }
        })

        // The status list replaces kycPermissions wholesale. An empty list means no steps are
        // outstanding, so it is treated as passed.
        viewModel.kycFirsStepsStatus.observe(viewLifecycleOwner, object : LiveDataObserver<List<PersonalDataType>> {
            override fun onChanged(data: List<PersonalDataType>?) {
                if (data == null) return
                kycPermissions.clear()
                kycPermissions.addAll(data)
                onKyc2StepsPassed(permissionsPassed = data.isEmpty())
            }
        })

        viewModel.refreshLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Boolean> {
            override fun onChanged(data: Boolean?) {
                if (data == true) {
                    reloadData()
                    // consume is called only after reloading, which marks this true value as
                    // handled.
                    viewModel.refreshLiveData.consume()
                }
            }
        })

        // Passes the current outstanding types to the gate, and its result toggles the buttons the
        // same way a status update does.
        fillInInfoButton.setDebounceClickListener {
            KycPermissionGate.withKycPermissions(
                viewModelFactory,
                requireActivity(),
                *kycPermissions.toTypedArray()
            ) { permissionsPassed ->
                onKyc2StepsPassed(permissionsPassed)
            }
        }

        // Uses the grace-period variant of the gate; the deposit proceeds only when the gate
        // reports passed.
        depositButton.setDebounceClickListener {
            KycPermissionGate.withKycPermissionsAndGracePeriod(
                viewModelFactory,
                requireActivity(),
                *kycPermissions.toTypedArray(),
            ) { permissionsPassed ->
                if (permissionsPassed) {
                    viewModel.onDepositClick()
                }
            }
        }

        // Withdrawal goes straight to the view model, with no gate at this point.
        withdrawButton.setDebounceClickListener {
            viewModel.onWithdrawalClick()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
