/*
 * Fills the overview tab of a strategy's detail screen from a StrategyDetailsViewModel and sends
 * taps back to it as view model calls, hint dialogs or navigation through the parent
 * StrategyDetailFragment. bind wires everything up: the strategy observer fills the stat cards,
 * trading period, profitability, risk score and trader section, while the filter observer shows
 * the "see all" counter and subscribes to a paged list of similar strategies. The field
 * similarStrategiesLiveData holds the current paged source so that each new filter replaces the
 * old subscription instead of adding another. Every view is looked up by id through requireView,
 * so this work must only run while the fragment has a view.
 */
package com.miralio.investments.presentation.strategy.detail.overview

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.text.util.Linkify
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.investments.presentation.strategy.detail.overview.view.ProfitabilityView
import com.miralio.investments.presentation.strategy.detail.overview.view.RiskScoreView
import com.miralio.presentation.mvvm.MvvmAsyncFragment
import com.miralio.presentation.view.RecyclerViewExt
import com.miralio.presentation.view.ShimmerLayout
import com.miralio.presentation.view.ShimmerView
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.FormatHelper
import unnamed.LiveDataObserver
import unnamed.LocaleInfo
import unnamed.LoadState
import androidx.paging.PagedList
import unnamed.FragmentTabs
import unnamed.Strategy
import unnamed.Strategy.Filter
import unnamed.StrategyAdapter
import unnamed.StrategyAttribute
import unnamed.StrategyDetailsViewModel
import unnamed.StrategyHint
import unnamed.StrategiesDataSource
import unnamed.StringUtils
import unnamed.SymbolPercentAdapter
import unnamed.TradeLabels
import unnamed.TradingPeriod
import unnamed.visible
import unnamed.gone
import unnamed.invisible
import unnamed.setVisibleOrGone
import unnamed.setDebounceClickListener
import unnamed.getColorAttr

/**
 * Most observers are registered with viewLifecycleOwner, but the similar-strategies source is
 * observed with the fragment itself as owner.
 */
class StrategyOverviewFragment : MvvmAsyncFragment<StrategyDetailsViewModel>() {

    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    private val symbolsAdapter by lazy {
        SymbolPercentAdapter(requireContext())
    }

    /**
     * Taps on a strategy and on its star go straight to the view model.
     */
    private val strategiesAdapter: StrategyAdapter by lazy {
        StrategyAdapter(
            StrategyAttribute.GROWTH,
            { viewModel.onStrategyClicked(it) },
            { viewModel.toggleStarred(it) },
            2
        )
    }

    /**
     * A getter, so every read builds a new observer; bind reads it once per call.
     */
    private val filterWithExcludeObserver get() = FilterWithExcludeObserver()

    /**
     * Holds the paged source now being observed, so FilterWithExcludeObserver can remove its
     * observers before subscribing to a new one.
     */
    private var similarStrategiesLiveData: LiveData<*>? = null

    /**
     * Uses the default locale as it was when the fragment was created, for dates such as "05 Mar".
     */
    private val dayFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

    /**
     * A null leverage is never high; 100 counts as high and 99 does not.
     */
    private fun isHighLeverage(leverage: Int?): Boolean =
        leverage != null && leverage >= 100

    @SuppressLint("SetTextI18n")
    private inner class StrategyObserver : LiveDataObserver<Strategy> {
        override fun onChanged(model: Strategy?) {
            // Skips the update when the view is gone or the layout has no swipe layout, because
            // every lookup below calls requireView.
            if (model == null ||
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) == null
            ) return

            requireView().findViewById<SwipeRefreshLayout>(
                R.id.swipeRefreshLayout
            ).isRefreshing = false
            // The same filter feeds both total labels, so profitability and risk score get
            // identical label text.
            val filter = viewModel.data.filter

            requireView().findViewById<TextView>(R.id.tvRiskScoreValue).text = FormatHelper.formatRiskScore(
                model,
                requireContext()
            )

            requireView().findViewById<AppCompatTextView>(
                R.id.tvProfitabilityTotalLabel
            ).text = TradeLabels.totalLabel(viewModel.state, model, filter)

            requireView().findViewById<AppCompatTextView>(
                R.id.tvRiskScoreTotalLabel
            ).text = TradeLabels.totalLabel(viewModel.state, model, filter)

            requireView().findViewById<TextView>(R.id.tvProfitabilityValue).text = FormatHelper.formatProfitability(
                model,
                requireContext()
            )

            // Commission is truncated to an Int. A null commission is shown as zero.
            requireView().findViewById<TextView>(R.id.tvCommissionValue).text =
                getString(R.string.strategy_details_commission_value, model.commission?.toInt() ?: 0)

            requireView().findViewById<TextView>(R.id.tvInvestorsValue).text =
                getString(R.string.strategy_details_investors_value, model.investors)

            requireView().findViewById<TextView>(R.id.tvLeverageValue).text =
                getString(R.string.strategy_details_leverage_value, model.leverage)

            requireView().findViewById<TextView>(R.id.tvEquityValue).text =
                model.equity?.let { NumberFormat.getInstance().format(it) }

            // Equity below the start-copying limit is shown in the secondary text color, for
            // example equity 50 against a limit of 100; otherwise the primary color is used.
            val equityCostLimit = model.startCopyingLimitLessThenMin
            if (equityCostLimit != null && model.equity != null && model.equity!! < equityCostLimit) {
                requireView().findViewById<TextView>(R.id.tvEquityValue).setTextColor(context!!.getColorAttr(R.attr.textColorSecondary))
            } else {
                requireView().findViewById<TextView>(R.id.tvEquityValue).setTextColor(context!!.getColorAttr(R.attr.textColorPrimary))
            }

            // With a null tradingTime the created text is left as it was.
            model.tradingTime?.let { date ->
                requireView()
                    .findViewById<TextView>(R.id.tvStrategyCreated)
                    .text = getString(
                    R.string.strategy_details_strategy_created_format,
                    DateFormat.getDateInstance().format(date)
                )
            }
            requireView().findViewById<TextView>(R.id.tvOriginalText)?.text = model.description
            model.tradingPeriod?.let { showTradingPeriod(it) }
            // Profitability goes through toInt first, so any fraction is dropped before it reaches
            // the view.
            showProfitability(model.profitability?.toInt())
            showRiskScore(model.riskScore)
            val highLeverage = isHighLeverage(model.leverage)
            // The warning icon is only set here; nothing in this method sets the icon back for
            // lower leverage.
            if (highLeverage) {
                requireView().findViewById<ImageView>(
                    R.id.ibLeverageHint
                ).setImageResource(R.drawable.ic_warning_yellow)
            }
            // The listener is set again on every emission and captures the current highLeverage
            // value, so the hint matches the latest strategy.
            requireView().findViewById<MaterialCardView>(
                R.id.cardLeverage
            ).setDebounceClickListener {
                showHint(if (highLeverage) StrategyHint.HIGH_LEVERAGE else StrategyHint.LEVERAGE)
            }
            setupAboutTraderSection(model)
        }
    }

    /**
     * Commission, investors, trading-period and risk-score taps open hint dialogs; equity and
     * profitability taps ask the parent detail fragment to navigate, and a null parent makes the
     * cast yield null so nothing happens.
     */
    private fun setClickListeners() {
        requireView().findViewById<MaterialCardView>(R.id.cardCommission)?.let { view ->
            view.setDebounceClickListener { showHint(StrategyHint.COMMISSION) }
        }

        requireView().findViewById<MaterialCardView>(R.id.cardEquity)?.let { view ->
            view.setDebounceClickListener {
                (parentFragment as StrategyDetailFragment?)?.navigateToStatisticsByEquity()
            }
        }

        requireView().findViewById<MaterialCardView>(R.id.cardInvestors)
            .setDebounceClickListener { showHint(StrategyHint.INVESTORS) }

        requireView().findViewById<ImageButton>(R.id.ibTradingPeriodHint)
            ?.setDebounceClickListener { showHint(StrategyHint.TRADING_PERIOD) }

        requireView().findViewById<MaterialCardView>(R.id.cardRiskScore)?.let { view ->
            view.setDebounceClickListener { showHint(StrategyHint.RISK_SCORE) }
        }

        // The counter button only becomes visible once showTotalSimilarStrategies finds a positive
        // total.
        requireView().findViewById<MaterialButton>(R.id.tvTotalCounter)?.let { view ->
            view.setDebounceClickListener { viewModel.onSeeAllSimilarClicked() }
        }

        // Unlike the other cards, this one uses a plain click listener with no debounce.
        requireView().findViewById<MaterialCardView>(R.id.cardProfitability)?.let { view ->
            view.setOnClickListener {
                (parentFragment as StrategyDetailFragment?)?.navigateToStatisticsByProfitability()
            }
        }
    }

    /**
     * Maps translation load states to the description area: while loading the text is made
     * invisible, keeping its space, and a shimmer is shown. A non-empty result enables "show
     * original", while empty or error results re-enable "translate". Any other state changes
     * nothing.
     */
    private fun setTranslateLoading(state: LoadState) = when (state) {
        LoadState.LOADING -> {
            requireView().findViewById<TextView>(R.id.tvOriginalText).invisible()
            requireView().findViewById<ShimmerLayout>(R.id.shimmerTranslation).visible()
        }
        LoadState.LOADED_NOT_EMPTY -> {
            requireView().findViewById<ShimmerLayout>(R.id.shimmerTranslation).gone()
            requireView().findViewById<TextView>(R.id.tvOriginalText).visible()
            updateTranslationButtons(isTranslated = true)
        }
        LoadState.LOADED_EMPTY,
        LoadState.LOADED_ERROR -> {
            requireView().findViewById<ShimmerLayout>(R.id.shimmerTranslation).gone()
            requireView().findViewById<TextView>(R.id.tvOriginalText).visible()
            updateTranslationButtons(isTranslated = false)
        }
        else -> Unit
    }


    /**
     * Fills the trader section; the whole section, including bio and identity groups, is hidden
     * when the feature is off or the strategy has no manager.
     */
    private fun setupAboutTraderSection(strategy: Strategy) {
        val manager = strategy.manager
        val grAboutTrader = requireView().findViewById<Group>(R.id.grBioContent)
        val grBioAboutTrader = requireView().findViewById<Group>(R.id.grBioAboutTrader)
        val grIdentityVerified = requireView().findViewById<Group>(R.id.grIdentityVerified)

        if (!viewModel.isTraderBioFeatureEnabled() || manager == null) {
            grAboutTrader.gone()
            grBioAboutTrader.gone()
            grIdentityVerified.gone()
            return
        }

        val tvTraderName = requireView().findViewById<TextView>(R.id.tvTraderName)
        tvTraderName.text = manager.name

        val countryName = LocaleInfo.getLocalizedCountryNameByCode(manager.country)
        val liveInCountry = getString(R.string.strategy_details_lives_in_format, countryName)
        // Only the year of the registration date is kept, read through a Calendar in the default
        // time zone.
        val traderWithMiralioYear = manager.registrationDate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            calendar.get(Calendar.YEAR)
        }

        // The trailing space separates the year sentence from the country sentence; with no
        // registration date this becomes empty and only the country sentence remains.
        val tradesWithMiralio = traderWithMiralioYear?.let {
            getString(R.string.strategy_details_trades_with_miralio_format, it.toString()) + " "
        }.orEmpty()

        val aboutTraderDescription = StringUtils.concat(tradesWithMiralio, liveInCountry)
        requireView().findViewById<TextView>(R.id.tvAboutTraderDescription).text = aboutTraderDescription

        // The bio group is shown only for a non-blank bio, and both the button and the title then
        // open the trader details through the view model.
        if (!manager.bio.isNullOrBlank()) {
            grBioAboutTrader.visible()
            val btnAboutTraderMoreDetails = requireView().findViewById<MaterialButton>(R.id.btnAboutTraderMoreDetails)
            btnAboutTraderMoreDetails.setDebounceClickListener {
                viewModel.onAboutTraderClick()
            }
            val tvAboutTraderTitle = requireView().findViewById<TextView>(R.id.tvAboutTraderTitle)
            tvAboutTraderTitle.setDebounceClickListener {
                viewModel.onAboutTraderClick()
            }

        } else {
            grBioAboutTrader.gone()
        }
        // The identity-verified group follows kycPassed, independent of the bio.
        grIdentityVerified.setVisibleOrGone(strategy.kycPassed)
    }

    /**
     * Wires the description translation: the translated text, the loading state and the two
     * buttons that switch between translated and original text.
     */
    private fun setupDescriptionTranslation() {
        viewModel.translateDescriptionLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver { text ->
                if (text != null) {
                    // Only the first element of the emitted pair is shown; Linkify then turns web
                    // addresses, emails, phone numbers and similar text into tappable links.
                    requireView().findViewById<TextView>(R.id.tvOriginalText)?.text = text.first
                    requireView().findViewById<TextView>(R.id.tvOriginalText)?.let {
                        Linkify.addLinks(it, Linkify.ALL)
                    }
                }
            }
        )

        viewModel.translationLoadingLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver { state ->
                setTranslateLoading(state)
            }
        )

        // The buttons are flipped right away instead of waiting for the loading state;
        // LOADED_EMPTY or LOADED_ERROR later flip them back.
        requireView().findViewById<MaterialButton>(R.id.btnTranslate)?.let { button ->
            button.setDebounceClickListener {
                viewModel.onTranslateDescriptionClicked()
                updateTranslationButtons(isTranslated = true)
            }
        }

        // Restores the view model's original description and reuses the LOADED_EMPTY branch to
        // hide the shimmer and re-enable "translate".
        requireView().findViewById<MaterialButton>(R.id.btnShowOriginal)?.let { button ->
            button.setDebounceClickListener {
                requireView().findViewById<TextView>(R.id.tvOriginalText)?.text = viewModel.data.strategy.description
                setTranslateLoading(LoadState.LOADED_EMPTY)
            }
        }
    }

    /**
     * Replaces the shimmer placeholder with the real header and sets up the horizontal
     * similar-strategies list, which gets its items from SimilarStrategiesObserver.
     */
    private fun setupSimilarStrategies() {
        requireView().findViewById<TextView>(R.id.tvCategory)?.let { view ->
            view.text = getString(R.string.strategy_details_label_similar_strategies)
            view.visible()
        }

        requireView().findViewById<ShimmerView>(R.id.tvCategoryStub)?.let { stub ->
            stub.clearAnimation()
            stub.gone()
        }

        requireView().findViewById<RecyclerViewExt>(R.id.recyclerView)?.let {
            it.setFlingFactor(0.4f)
            it.layoutManager = LinearLayoutManagerFixed(it.context, LinearLayoutManager.HORIZONTAL)
            it.adapter = strategiesAdapter
        }
    }

    private fun setupSymbols() {
        // The symbols list scrolls horizontally and is filled from symbolsLiveData.
        requireView().findViewById<RecyclerView>(R.id.rvSymbols)?.adapter = symbolsAdapter
        requireView().findViewById<RecyclerView>(R.id.rvSymbols)?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        viewModel.symbolsLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver { symbols ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false

                symbols ?: return@LiveDataObserver
                symbolsAdapter.setItems(symbols.items)

                // The symbols group is hidden when the list is empty.
                requireView().findViewById<Group>(R.id.grSymbols)?.let { group ->
                    group.setVisibleOrGone(symbols.items.isNotEmpty())
                }
            }
        )
    }

    /**
     * The dialog is shown through the child fragment manager, so it belongs to this fragment.
     */
    private fun showHint(hint: StrategyHint) {
        HintDialogFragment.show(
            childFragmentManager,
            hint
        )
    }

    /**
     * A null profitability shows the empty view and hides the value and toggle; the chart view
     * still gets the null.
     */
    private fun showProfitability(profitability: Int?) {
        val isEmptyState = profitability == null

        requireView().findViewById<ProfitabilityView>(R.id.profitabilityView).profitability = profitability

        requireView().findViewById<TextView>(R.id.tvProfitabilityEmptyView)
            .setVisibleOrGone(isEmptyState)

        requireView().findViewById<TextView>(R.id.tvProfitabilityValue)
            .setVisibleOrGone(isEmptyState.not())

        requireView().findViewById<ImageView>(R.id.ivProfitabilityToggle)
            .setVisibleOrGone(isEmptyState.not())
    }

    /**
     * A null risk score leaves RiskScoreView as it was and only switches the empty view in place
     * of the value.
     */
    private fun showRiskScore(riskScore: Int?) {
        riskScore?.let { requireView().findViewById<RiskScoreView>(R.id.riskScoreView).riskScore = it }

        requireView().findViewById<TextView>(R.id.tvRiskScoreEmptyView)
            .setVisibleOrGone(riskScore == null)

        requireView().findViewById<TextView>(R.id.tvRiskScoreValue)
            .setVisibleOrGone(riskScore != null)
    }

    /**
     * A null total counts as 0. The counter is shown only for a positive total and is never hidden
     * here.
     */
    private fun showTotalSimilarStrategies(filter: Filter) {
        val total = filter.totalWithoutExcluded() ?: 0
        if (total > 0) {
            requireView().findViewById<MaterialButton>(R.id.tvTotalCounter).text =
                getString(R.string.strategy_list_item_format_see_all, total)
            requireView().findViewById<MaterialButton>(R.id.tvTotalCounter).visible()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTradingPeriod(tradingPeriod: TradingPeriod) {
        // One second is added so the end instant counts as part of the period. A start of 1 Jan
        // 00:00 and an end of 30 Jan 23:59:59 give exactly 30 days.
        val periodTotal = (tradingPeriod.end.time - tradingPeriod.start.time + DateUtils.SECOND_IN_MILLIS)
        val totalDays = TimeUnit.MILLISECONDS.toDays(periodTotal).toInt()
        // Days elapsed since the start, capped at the total. Ten days into that 30-day period the
        // bar shows 10 of 30 and "20 days" remain.
        val currentValue =
            minOf(TimeUnit.MILLISECONDS.toDays(Date().time - tradingPeriod.start.time).toInt(), totalDays)

        // Clamped at 0 so the remaining-days text never goes negative.
        val daysTillMax = maxOf(0, totalDays - currentValue)
        requireView().findViewById<ProgressBar>(R.id.progress).max = totalDays
        requireView().findViewById<ProgressBar>(R.id.progress).progress = currentValue
        requireView()
            .findViewById<TextView>(R.id.tvDaysRemaining).text =
            daysTillMax.toString() + " " + resources.getQuantityString(
                R.plurals.plural_day,
                daysTillMax
            )
        requireView().findViewById<TextView>(R.id.tvTradingPeriodFrom)
            .text = dayFormat.format(tradingPeriod.start)
        requireView().findViewById<TextView>(R.id.tvTradingPeriodTo)
            .text = dayFormat.format(tradingPeriod.end)
    }

    private fun strategyObserver(): LiveDataObserver<Strategy> {
        return StrategyObserver()
    }

    /**
     * Makes the similar-strategies block visible on every emission and hands the paged list to the
     * adapter.
     */
    private inner class SimilarStrategiesObserver :
        LiveDataObserver<PagedList<Strategy>> {
        override fun onChanged(model: PagedList<Strategy>?) {
            requireView().findViewById<View>(R.id.includeSimilarStrategies).visible()
            strategiesAdapter.submitList(model)
        }
    }

    override val screenName: String? get() = "strategy_overview"

    /**
     * Registers the strategy and filter observers, then sets up listeners, lists and translation;
     * all of these call requireView, so bind must run after the view exists.
     */
    override fun bind(viewModel: StrategyDetailsViewModel) {
        viewModel.strategyLiveData.observe(viewLifecycleOwner, strategyObserver())
        viewModel.filterWithExcludeLiveData.observe(viewLifecycleOwner, filterWithExcludeObserver)
        setClickListeners()
        setupSimilarStrategies()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener(
            RefreshListener(viewModel)
        )
        setupSymbols()
        setupDescriptionTranslation()
    }

    override fun getViewModelType() = StrategyDetailsViewModel::class.java

    override fun viewModelHasActivityLevel() = false

    /**
     * Skips null filters and filters whose total without excluded items is 0. A null total still
     * gets through, and showTotalSimilarStrategies treats it as 0.
     */
    private inner class FilterWithExcludeObserver : LiveDataObserver<Filter> {
        override fun onChanged(model: Filter?) {
            if (model == null || model.totalWithoutExcluded() == 0) return

            showTotalSimilarStrategies(model)

            // The old source was observed with the fragment as owner, so removing by that owner
            // detaches the previous SimilarStrategiesObserver before the new source is subscribed.
            similarStrategiesLiveData?.removeObservers(this@StrategyOverviewFragment)
            similarStrategiesLiveData = StrategiesDataSource
                .getLiveData(
                    viewModel.strategyRepository,
                    model,
                    reload = false
                )
                .apply { observe(this@StrategyOverviewFragment, SimilarStrategiesObserver()) }
        }
    }

    override fun getLayoutResource() = R.layout.fragment_strategy_overview

    /**
     * A pull to refresh asks the view model to update the current strategy; the spinner is stopped
     * by the strategy and symbols observers when new data arrives.
     */
    class RefreshListener(
        private val viewModel: StrategyDetailsViewModel
    ) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            viewModel.update(viewModel.data.strategy)
        }
    }

    /**
     * Keeps the two buttons opposite, so only one of "show original" and "translate" is enabled at
     * a time.
     */
    private fun updateTranslationButtons(isTranslated: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.btnShowOriginal).isEnabled = isTranslated
        requireView().findViewById<MaterialButton>(R.id.btnTranslate).isEnabled = !isTranslated
    }

    /**
     * Tab page entry for this fragment: the title comes from string resources, and each getPage
     * call builds a new fragment.
     */
    open class StrategyOverviewPage : FragmentTabs.FragmentPage<StrategyOverviewFragment>() {

        override fun getTitle(context: Context): CharSequence {
            return context.getString(R.string.strategy_details_tab_overview)
        }

        override fun getPage(context: Context): StrategyOverviewFragment {
            return StrategyOverviewFragment()
        }

        override fun selectPage(page: StrategyOverviewFragment) {
            // No action needed when this page is selected
        }
    }
}
