/*
 * Shows one copy-trading investment: trader and strategy header, invested amount, equity,
 * profitability, financial result, copy coefficient, alerts and the tabs of copied orders. After
 * setupToolbar, bind subscribes to the InvestmentDetailsViewModel LiveData streams, and each
 * emission rewrites the matching views. The selected investment drives the full redraw in update,
 * which calls setState; equity updates then overwrite only the figures. User actions are forwarded
 * to the view model. Confirmations come back through confirmationDialogLiveData and are shown one
 * at a time through the single dialog field.
 */
package com.miralio.investments.presentation.investment.details

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miralio.investments.R
import com.miralio.investments.presentation.investment.details.orders.active.InvestmentActiveOrdersFragment
import com.miralio.investments.presentation.investment.details.orders.history.InvestmentHistoryOrdersFragment
import com.miralio.investments.presentation.portfolio.RiskScoreLabelView
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.presentation.mvvm.MvvmDaggerFragment
import com.miralio.presentation.view.MaterialTabLayoutSecondary
import com.miralio.presentation.view.NestedScrollViewExt
import com.miralio.presentation.view.StatelessViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import java.text.DateFormat
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import unnamed.AlertActionsListener
import unnamed.AlertsAdapter
import unnamed.Analytics
import unnamed.FormatHelper
import unnamed.AppBarStateChangeListener
import unnamed.BackPressListener
import unnamed.ChatManager
import unnamed.CoefficientFormatter
import unnamed.CopyCoefficient
import unnamed.FragmentTabs
import unnamed.HintController
import unnamed.HintNavigator
import unnamed.ImageSize
import unnamed.Investment
import unnamed.InvestmentDetailsViewModel
import unnamed.ReplicationStatus
import unnamed.InvestmentViewModel
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.PushSettingsState
import unnamed.SpannableBuilder
import unnamed.StrategyHint
import unnamed.TextDrawable
import unnamed.ThemeUtils
import unnamed.ToolbarConfigurator as ToolbarPresets
import androidx.lifecycle.ViewModelProviders
import unnamed.color
import unnamed.getColorAttr
import unnamed.gone
import unnamed.loadScaledProfileImage
import unnamed.photoUrl
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible
import unnamed.whenNonNull

class InvestmentDetailsFragment : MvvmDaggerFragment<InvestmentDetailsViewModel>(), BackPressListener {

    /**
     * Used only by the support action in the toolbar, which opens the chat from the host activity.
     */
    @Inject
    lateinit var chat: ChatManager

    /**
     * A getter, so Analytics.get() is called again on every access instead of being cached in a
     * field.
     */
    private val analytics: Analytics get() = Analytics.get()

    /**
     * Holds the confirmation that is currently open, so a newer one can replace it and
     * onDestroyView can close it.
     */
    private var dialog: Dialog? = null

    /**
     * Shows one confirmation at a time: a new one replaces the one still open.
     */
    private fun showDialog(dialog: Dialog) {
        // Closes the earlier dialog first, so two confirmations are never stacked.
        this.dialog?.dismiss()
        this.dialog = dialog.apply { show() }
    }

    /**
     * Built once per fragment with the default locale. It formats the copy start date in the
     * toolbar and both ends of the archived period.
     */
    private val dateFormat = DateFormat.getDateTimeInstance()

    /**
     * Lazy because requireContext needs an attached fragment. The edit and delete callbacks pass
     * the tapped alert straight to the view model.
     */
    private val alertsAdapter by lazy {
        AlertsAdapter(requireContext(), AlertActionsListener({ viewModel.onEditAlertClick(it) }, { viewModel.onDeleteAlertClick(it) }))
    }

    override fun getViewModelType(): Class<InvestmentDetailsViewModel> = InvestmentDetailsViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_investment

    /**
     * Tells the MvvmDaggerFragment base to obtain the view model at fragment level rather than
     * activity level.
     */
    override fun viewModelHasActivityLevel(): Boolean = false

    override val screenName: String
        get() = "portfolio_detail"

    /**
     * Always returns true, so the back press is consumed here and the view model decides where to
     * navigate.
     */
    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun onDestroyView() {
        // Closes any open confirmation before the view goes away, so no dialog outlives the screen
        // that opened it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun bind(viewModel: InvestmentDetailsViewModel) {
        // The toolbar is configured before any observer is attached.
        setupToolbar()
        // Null emissions are ignored. Each non-null investment redraws the whole screen and then
        // the coefficient card.
        viewModel.selectedInvestmentLiveData.observe(viewLifecycleOwner, LiveDataObserver { investment ->
            if (investment != null) {
                update(investment)
                setCopyCoefficient(CoefficientFormatter.createCopyCoefficient(investment))
            }
        })

        // Scoped to this fragment, not the activity. On each equity update it receives the current
        // investment through postValue, which hands the value to the main thread asynchronously
        // and keeps only the latest value if several are posted before dispatch.
        val finResultViewModel = ViewModelProviders.of(this).get(InvestmentViewModel::class.java)
        // Live equity only refreshes the figures and needs an investment to have been selected
        // already. An equity update that arrives first changes nothing.
        viewModel.equityLiveData.observe(viewLifecycleOwner, LiveDataObserver { update ->
            val investment = viewModel.selectedInvestmentLiveData.value
            if (update != null && investment != null) {
                requireView().findViewById<TextView>(R.id.tvProfitability).text = FormatHelper.formatProfitability(investment, requireContext())
                // The displayed equity comes from the live update, while profitability and the
                // financial result are recalculated from the stored investment.
                requireView().findViewById<TextView>(R.id.tvEquity).text = FormatHelper.formatEquityUsd(update.currentEquity.toDouble(), requireContext(), false, false)
                getActiveInvestmentFinResult(investment)?.let { finResult ->
                    requireView().findViewById<TextView>(R.id.tvFinResultActive).text = FormatHelper.formatEquityUsd(finResult, requireContext(), true)
                }

                finResultViewModel.investmentLiveData.postValue(investment)
            }
        })

        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, LiveDataObserver { status ->
            if (status == LoadState2.LOADED || status == LoadState2.NO_INTERNET) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(false)
            }
        })

        viewModel.countLiveData.observe(viewLifecycleOwner, LiveDataObserver { countLiveData ->
            when (countLiveData?.first) {
                ReplicationStatus.COPYING -> {
                    if (countLiveData.second >= 0) {
                        requireView().findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(0)?.text = getString(R.string.orders_active_tab_title) + " (${countLiveData.second})"
                    }
                }
                ReplicationStatus.ARCHIVE -> {
                    // Tab 1 exists only for copying investments, because setupOrdersTabs builds a
                    // single history tab otherwise. getTabAt returns null for a missing index, so
                    // the safe call skips the update.
                    if (countLiveData.second >= 0) {
                        requireView().findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.text = getString(R.string.orders_history_tab_title) + " (${countLiveData.second})"
                    }
                }
                else -> {}
            }
        })

        // Scrolling starts disabled. The delayed callback in disableScrollForAWhile is the only
        // place in this class that turns it back on.
        requireView().findViewById<NestedScrollViewExt>(R.id.nsv).setScrollEnabled(false)

        viewModel.introHintLiveData.observe(viewLifecycleOwner, LiveDataObserver { hint ->
            if (hint != null) {
                disableScrollForAWhile()
            }
        })

        // A null list shows placeholder items while alerts load. A real list replaces them and
        // switches between the list and its empty view.
        viewModel.alertsLiveData.observe(viewLifecycleOwner, LiveDataObserver { alerts ->
            if (alerts != null) {
                alertsAdapter.setItems(alerts)
                setAlertsEmptyViewAppearance(alerts.isEmpty())
                HintController.showFloatingHint(this, requireView().findViewById(R.id.clAlerts), viewModel)
            } else {
                alertsAdapter.setPlaceHolders()
            }

            // The push-settings appearance is applied again after the list changes, because it can
            // hide the list and empty view that were just shown, and its enabled branch reads the
            // adapter's new contents.
            viewModel.alertsPushSettingsData.value?.let { pushSettingsState ->
                setAlertsNotificationSettingsAppearance(pushSettingsState)
            }
        })

        viewModel.alertsPushSettingsData.observe(viewLifecycleOwner, LiveDataObserver { at ->
            setAlertsNotificationSettingsAppearance(at)
        })

        viewModel.ordersPushSettingsData.observe(viewLifecycleOwner, LiveDataObserver { settings ->
            settings?.let {
                setOrdersNotificationSettingsAppearance(settings)
            }
        })

        viewModel.confirmationDialogLiveData.observe(viewLifecycleOwner, confirmationDialogsObserver())

        setListeners()
    }

    /**
     * Each confirmation type maps to one dialog. The three stop-loss and take-profit variants
     * share one builder and differ only in the title resource passed in.
     */
    private fun confirmationDialogsObserver() = LiveDataObserver<InvestmentDetailsViewModel.ConfirmationType> {
        when (it) {
            InvestmentDetailsViewModel.ConfirmationType.STOP_COPYING -> {
                showDialog(DialogProvider.Companion.createStopCopyingConfirmation(requireContext(), viewModel, analytics))
            }
            InvestmentDetailsViewModel.ConfirmationType.STOP_COPYING_WITH_EXISTING_TAKE_PROFIT -> {
                showDialog(DialogProvider.createStopCopyingWithStopLossConfirmationDialog(requireContext(), R.string.dialog_stop_copying_take_profit_title, viewModel, analytics))
            }
            InvestmentDetailsViewModel.ConfirmationType.STOP_COPYING_WITH_EXISTING_STOP_LOSS -> {
                showDialog(DialogProvider.createStopCopyingWithStopLossConfirmationDialog(requireContext(), R.string.dialog_stop_copying_stop_loss_title, viewModel, analytics))
            }
            InvestmentDetailsViewModel.ConfirmationType.STOP_COPYING_WITH_EXISTING_TAKE_PROFIT_AND_STOP_LOSS -> {
                showDialog(DialogProvider.createStopCopyingWithStopLossConfirmationDialog(requireContext(), R.string.dialog_stop_copying_take_profit_and_stop_loss_title, viewModel, analytics))
            }
            InvestmentDetailsViewModel.ConfirmationType.ORDERS_ENABLE_TOPIC -> {
                showDialog(DialogProvider.createOrdersTopicConfirmation(requireContext(), viewModel))
            }
            InvestmentDetailsViewModel.ConfirmationType.ORDERS_ENABLE_SETTINGS -> {
                showDialog(DialogProvider.createOrdersSettingsConfirmation(requireContext(), viewModel))
            }
        }
    }

    /**
     * Example: when an intro hint arrives, scrolling is off for 500 ms and then re-enabled, so the
     * hint appears on a still page.
     */
    private fun disableScrollForAWhile() {
        requireView().findViewById<NestedScrollViewExt>(R.id.nsv).setScrollEnabled(false)
        requireView().findViewById<NestedScrollViewExt>(R.id.nsv).postDelayed({
            // The view may already be destroyed when this runs
            view?.findViewById<NestedScrollViewExt>(R.id.nsv)?.setScrollEnabled(true)
        }, 500L)
    }

    /**
     * Exactly one of the alerts list and its empty-state group is visible at a time.
     */
    private fun setAlertsEmptyViewAppearance(empty: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rvAlerts).setVisibleOrGone(!empty)
        requireView().findViewById<Group>(R.id.grAlertsEmptyView).setVisibleOrGone(empty)
    }

    /**
     * Enabled notifications show the list or the empty view, based on whether the adapter holds
     * items, plus the add button. Any other state shows only the disabled-notifications group.
     */
    private fun setAlertsNotificationSettingsAppearance(pushSettingsState: PushSettingsState) {
        when (pushSettingsState) {
            PushSettingsState.ENABLED -> {
                setAlertsEmptyViewAppearance(alertsAdapter.isEmpty())

                requireView().findViewById<Group>(R.id.grAlertsDisabledNotifications).gone()
                requireView().findViewById<MaterialButton>(R.id.btnAddAlert).visible()
            }
            else -> {
                requireView().findViewById<Group>(R.id.grAlertsDisabledNotifications).visible()
                requireView().findViewById<RecyclerView>(R.id.rvAlerts).gone()
                requireView().findViewById<Group>(R.id.grAlertsEmptyView).gone()
                requireView().findViewById<MaterialButton>(R.id.btnAddAlert).gone()
            }
        }
    }

    /**
     * Uses live equity when present and otherwise the stored investment equity, then subtracts the
     * invested amount. Example: equity 1200 and amount 1000 give 200. With no live value and no
     * stored equity or amount, the result stays null and callers leave the text as it was.
     */
    private fun getActiveInvestmentFinResult(investment: Investment?): Double? {
        // A mutable holder, so the whenNonNull block can replace the starting value.
        val finResult = Ref.ObjectRef<Double>()
        // equityLiveData may hold no value yet; an empty value leaves the start
        // value null.
        finResult.element = viewModel.equityLiveData.value?.currentEquity?.toDouble()
        whenNonNull(
            viewModel.equityLiveData.value?.currentEquity
                ?: investment?.equity,
            investment?.amount
        ) { e, a ->
            finResult.element = e.toDouble() - a
        }
        return finResult.element
    }

    /**
     * The alerts section is shown only for a copying investment with the alert feature enabled.
     * Each call sets up a new flow layout manager and attaches the shared adapter again.
     */
    private fun setupAlertsAppearance(investment: Investment) {
        if (investment.status == ReplicationStatus.COPYING && viewModel.isAlertFeatureEnabled()) {
            requireView().findViewById<ConstraintLayout>(R.id.clAlerts).visible()
            requireView().findViewById<RecyclerView>(R.id.rvAlerts).apply {
                layoutManager = FlowLayoutManager().apply {
                    isAutoMeasureEnabled = true
                }
                adapter = alertsAdapter
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clAlerts).gone()
        }
        requireView().findViewById<MaterialButton>(R.id.btnAlertsHint)?.setOnClickListener {
            // The alerts hint button has no action
        }
        requireView().findViewById<MaterialButton>(R.id.btnAddAlert)?.setOnClickListener {
            viewModel.onAddAlertClick()
        }
    }

    private fun setListeners() {
        // Pull-to-refresh is enabled only while the app bar is fully expanded, so a refresh can
        // start only at the top of the collapsing header.
        requireView().findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(
            AppBarStateChangeListener {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setEnabled(it == AppBarStateChangeListener.State.EXPANDED)
            }
        )
        // Refresh resets the alerts to placeholders until alertsLiveData delivers the reloaded
        // list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            viewModel.onRefresh()
            alertsAdapter.setPlaceHolders()
        }

        // Tapping the coefficient card opens the copy-coefficient hint directly, without going
        // through the view model.
        requireView().findViewById<MaterialCardView>(R.id.cardCoefficient).setDebounceClickListener {
            HintDialogFragment.show(requireFragmentManager(), StrategyHint.COPY_COEFFICIENT)
        }
        requireView().findViewById<View>(R.id.actionStrategyDetails).setDebounceClickListener {
            viewModel.onStrategyDetailsClick()
        }
        requireView().findViewById<View>(R.id.btnFinancialResultHint).setDebounceClickListener {
            viewModel.onFinancialResultHintClick()
        }
        requireView().findViewById<MaterialButton>(R.id.btnGoToSettings).setDebounceClickListener {
            viewModel.onGoToSettings()
        }
    }

    /**
     * ENABLED shows the active bell, TOPIC_ENABLED_MUTED the muted bell, and every other state the
     * disabled bell. Each emission shows the button and sets its click listener again.
     */
    private fun setOrdersNotificationSettingsAppearance(pushSettingsState: PushSettingsState) {
        val drawableRes = when (pushSettingsState) {
            PushSettingsState.ENABLED -> R.drawable.ic_notifications_active
            PushSettingsState.TOPIC_ENABLED_MUTED -> R.drawable.ic_notifications_muted
            else -> R.drawable.ic_notifications_disabled
        }
        requireView().findViewById<ImageButton>(R.id.btnOrdersNotifications).apply {
            setImageResource(drawableRes)
            visible()
            setDebounceClickListener {
                viewModel.onOrdersNotificationsToggle()
            }
        }
    }

    private fun setCopyCoefficient(coefficient: CopyCoefficient) {
        // The current and previous coefficients are rendered together, with the primary text
        // colour taken from the theme.
        requireView().findViewById<TextView>(R.id.tvCoefficient).text =
            CoefficientFormatter.formatCoefficient(
            coefficient.coefficient,
            coefficient.previousCoefficient,
            getColorAttr(context, R.attr.textColorPrimary)
        )

        // The change-reason line appears only when whenNonNull runs its block with both a reason
        // and a change date. Otherwise the elvis branch hides it.
        whenNonNull(coefficient.reason, coefficient.changeDate) { reason, date ->
            requireView().findViewById<TextView>(R.id.tvChangeReason).visible()
            requireView().findViewById<TextView>(R.id.tvChangeReason).text =
                reason.getFormattedReasonLabel(requireContext(), date)
        } ?: requireView().findViewById<TextView>(R.id.tvChangeReason).gone()

        // The warning group is visible only when the coefficient carries a warning. Because the
        // block ends in an assignment, the elvis branch runs only for a null warning.
        coefficient.warning?.let { coefficientWarning ->
            requireView().findViewById<Group>(R.id.grCoefficientWarning).visible()
            requireView().findViewById<TextView>(R.id.tvCoefficientWarning).text =
                coefficientWarning.getMessage(requireContext())
        } ?: requireView().findViewById<Group>(R.id.grCoefficientWarning).gone()
    }

    private fun setRiskScoreAndSwapFree(investment: Investment) {
        // The risk label gets the manager's score, which is null when there is no manager.
        requireView().findViewById<RiskScoreLabelView>(R.id.tvRiskScore).apply {
            risk = investment.manager?.riskScore
        }

        // Nothing is written here when the investment has no id, so the id view keeps its layout
        // text.
        investment.id?.let {
            val investmentId = it.toLong()
            val text = getString(R.string.investment_stop_item_text_id)
            // Builds a bullet, then the label in the secondary text colour, a space and the id.
            // For example, id 12345 reads "•  <label> 12345".
            val spannable = SpannableBuilder()
                .append("•  ")
                .append(
                    text,
                    ForegroundColorSpan(
                        getColorAttr(
                            context,
                            R.attr.textColorSecondary
                        )
                    )
                )
                .append(" ")
                .append(investmentId.toString()).build()

            requireView().findViewById<TextView>(R.id.tvInvestmentId).text = spannable

            requireView().findViewById<TextView>(R.id.tvInvestmentId).setDebounceClickListener {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the digits go to the clipboard. The label is passed as the clip's
                // description.
                clipboard.setPrimaryClip(ClipData.newPlainText(text, investmentId.toString()))
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The toolbar back action goes through the same view-model call as the hardware back, and
        // the second action opens the support chat.
        ToolbarPresets.defaultWithBackAndSupport(toolbar, {
            viewModel.onBackPressed()
        }, {
            chat.start(requireActivity())
        })
    }

    private fun update(investment: Investment) {
        // While the manager photo loads, or if it has no URL, a letter avatar from the first
        // character of the name is used. A null or empty name gives a blank avatar.
        requireView().findViewById<ImageView>(R.id.ivTraderPhoto)
            .loadScaledProfileImage(
            investment.manager?.photoUrl,
            TextDrawable(
                investment.name?.firstOrNull()?.toString() ?: "",
                color(R.color.colorValueInactive),
                40, 10f
            ),
            ImageSize.MEDIUM
        )
        requireView().findViewById<TextView>(R.id.tvStrategyName).text = investment.name
        val isActive = investment.status == ReplicationStatus.COPYING

        setRiskScoreAndSwapFree(investment)
        // The tabs are rebuilt before the state is applied, so setState can show or hide a tab
        // layout that already holds the right pages.
        setupOrdersTabs(isActive)
        setState(investment)
        // A fresh investment also ends any pull-to-refresh, independent of dataLoadingLiveData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(false)

        // The floating hint is anchored to the fixed-profit container and receives the investment
        // it describes.
        HintNavigator.showFloatingHint(
            this,
            requireView().findViewById(R.id.fixedProfitContainer),
            investment,
            viewModel
        )
    }

    /**
     * COPYING shows the active block, tabs and coefficient card. ARCHIVE shows the history block
     * and hides them. Any other status changes none of these views, but the alerts section is
     * still set up at the end.
     */
    private fun setState(investment: Investment) {
        val profitability = FormatHelper.formatProfitability(investment, requireContext())
        // The invested amount, not the current equity, fills both the active and the history
        // investment fields.
        val equity = FormatHelper.formatEquityUsd(investment.amount, requireContext(), false, false)
        when (investment.status) {
            ReplicationStatus.COPYING -> {
                requireView().findViewById<Group>(R.id.grHistory).gone()
                requireView().findViewById<Group>(R.id.grActiveInvestment).visible()
                requireView().findViewById<MaterialTabLayoutSecondary>(R.id.tabLayout).visible()
                requireView().findViewById<MaterialCardView>(R.id.cardCoefficient).visible()
                requireView().findViewById<TextView>(R.id.tvToolbarTitle).apply {
                    visible()
                    // For an active copy, the toolbar title shows the date and time copying
                    // started.
                    text = dateFormat.format(investment.dateTime)
                }

                getActiveInvestmentFinResult(investment)?.let { finResult ->
                    requireView().findViewById<TextView>(R.id.tvFinResultActive).text = FormatHelper.formatEquityUsd(finResult, requireContext(), true)
                }

                requireView().findViewById<TextView>(R.id.tvInvestment).text = equity
                requireView().findViewById<TextView>(R.id.tvProfitability).text = profitability
                requireView().findViewById<TextView>(R.id.tvEquity).text = FormatHelper.formatEquityUsd(investment.equity?.toDouble(), requireContext(), false, false)
                requireView().findViewById<TextView>(R.id.tvCopyingOrders).setText(R.string.investment_details_copying_orders)
                // Replaced on every redraw, so the stop request always carries the latest
                // investment.
                requireView().findViewById<MaterialButton>(R.id.btnStopCopying).setOnClickListener {
                    viewModel.onStopCopyingClick(investment)
                }
                requireView().findViewById<TextView>(R.id.autoClosedTextView).gone()
            }
            ReplicationStatus.ARCHIVE -> {
                requireView().findViewById<Group>(R.id.grActiveInvestment).gone()
                requireView().findViewById<Group>(R.id.grHistory).visible()
                requireView().findViewById<TextView>(R.id.tvToolbarTitle).gone()
                requireView().findViewById<MaterialTabLayoutSecondary>(R.id.tabLayout).gone()
                requireView().findViewById<MaterialCardView>(R.id.cardCoefficient).gone()

                val financialResult = FormatHelper.formatEquityUsd(investment.financialResult, requireContext(), true)
                requireView().findViewById<TextView>(R.id.tvFinancialResult).text = financialResult
                requireView().findViewById<TextView>(R.id.tvProfitabilityHistory).text = profitability
                requireView().findViewById<TextView>(R.id.tvInvestmentHistory).text = equity
                val startDate = dateFormat.format(investment.dateTime)
                // An archived investment without an end time shows only the start date, followed
                // by " — " and nothing after it.
                val endDate = investment.archivedTime?.let { dateFormat.format(it) } ?: ""
                val period = "$startDate — $endDate"
                requireView().findViewById<TextView>(R.id.tvCopyingPeriod).text = period
                requireView().findViewById<TextView>(R.id.tvCopyingOrders).setText(R.string.investment_details_copied_orders)
                requireView().findViewById<TextView>(R.id.tvCommissionLabel).apply {
                    // A missing commission leaves the percent slot in the label empty.
                    val commissionPercent = investment.manager?.commission?.toString() ?: ""
                    text = getString(R.string.investment_details_including_commission, commissionPercent)
                }
                requireView().findViewById<TextView>(R.id.tvCommission).text =
                    investment.commissionTotal?.let { FormatHelper.formatAmountInUsd(it.toDouble()) }

                if (investment.isClosedAutomatically) {
                    val equityText = FormatHelper.formatAmountInUsd(investment.equity!!.toDouble())
                    // The stop-loss title is used when the close was triggered by stop loss. Any
                    // other automatic close is labelled take profit.
                    val title = if (investment.isClosedByStopLoss) {
                        getString(R.string.sltp_stop_loss_title)
                    } else {
                        getString(R.string.sltp_take_profit_title)
                    }
                    requireView().findViewById<TextView>(R.id.autoClosedTextView).apply {
                        text = viewModel.string(R.string.sltp_warning_closed_title, title, equityText)
                        visible()
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.autoClosedTextView).gone()
                }
            }
            else -> {}
        }

        setupAlertsAppearance(investment)
    }

    /**
     * Active investments get fixed-width tabs with an accent indicator. Archived ones get
     * auto-mode tabs with a transparent indicator, since their single history tab has nothing to
     * switch from.
     */
    private fun setupOrdersTabs(isActive: Boolean) {
        if (isActive) {
            requireView().findViewById<MaterialTabLayoutSecondary>(R.id.tabLayout).apply {
                tabMode = TabLayout.MODE_FIXED
                setSelectedTabIndicatorColor(ThemeUtils.getColorAccent(requireContext()))
            }
        } else {
            requireView().findViewById<MaterialTabLayoutSecondary>(R.id.tabLayout).apply {
                tabMode = TabLayout.MODE_AUTO
                setSelectedTabIndicatorColor(Color.TRANSPARENT)
            }
        }

        // Page order decides the indices used by the count observer: active orders are page 0 and
        // history is page 1. For archived investments, history is the only page.
        FragmentTabs()
            .withTabLayout(requireView().findViewById<MaterialTabLayoutSecondary>(R.id.tabLayout))
            .withPages(
                childFragmentManager,
                *(if (isActive) {
                    arrayOf(
                        InvestmentActiveOrdersFragment.PageFactory(),
                        InvestmentHistoryOrdersFragment.HistoryOrdersTab()
                    )
                } else {
                    arrayOf(
                        InvestmentHistoryOrdersFragment.HistoryOrdersTab()
                    )
                })
            )
            .configure(requireView().findViewById<StatelessViewPager>(R.id.viewPager))
    }
}
