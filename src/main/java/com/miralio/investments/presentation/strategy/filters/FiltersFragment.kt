/*
 * Shows a bottom-sheet dialog for picking filters: growth and investor-count ranges, a risk-score
 * range slider, and a set of countries. The static show() creates the sheet with the current
 * filters, and its callback receives any filter set that appliedResultsLiveData emits. bind()
 * first fills every section from the one-off state built by getState(filters), then keeps each
 * section current from its own LiveData. Each user action, whether a chip tap, slider move, range
 * picker or country picker, goes to a FilterViewModel handler, and the matching LiveData then
 * redraws that section.
 */
package com.miralio.investments.presentation.strategy.filters

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.investments.presentation.strategy.filters.country.CountryPickerFragment
import com.miralio.investments.presentation.strategy.filters.range.RangePickerFragment
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import com.google.android.material.chip.Chip
import kotlinx.android.synthetic.main.fragment_strategy_filters.*
import unnamed.BaseViewModelActivity
import unnamed.Country2
import unnamed.FilterFormatter
import unnamed.FilterViewModel
import unnamed.FiltersState
import unnamed.IndexRange
import unnamed.LiveDataObserver
import unnamed.QueryFilter
import unnamed.ScreenTracker
import unnamed.StrategyHint
import unnamed.ThemeColors
import unnamed.animateText
import unnamed.animateVisibility
import unnamed.gone
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener
import unnamed.withSafeFragmentManager

@Suppress("DuplicatedCode")
class FiltersFragment : MvvmBottomSheetDialogFragment<FilterViewModel>() {

    override fun getViewModelType(): Class<FilterViewModel> = FilterViewModel::class.java

    override val screenName: String
        get() = "strategy_filters"

    override fun getLayoutResource(): Int = R.layout.fragment_strategy_filters

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pairs with the activateScreen call at the end of bind, using SCREEN_NAME rather than the
     * screenName property.
     */
    override fun onDestroy() {
        super.onDestroy()
        ScreenTracker.deactivateScreen(SCREEN_NAME)
    }

    override fun bind(viewModel: FilterViewModel) {
        // Passes a 0.9 fraction and applies the pixel height that the helper hands back to the
        // sheet's content view.
        contentView.setBottomSheetHeight(0.9f) { heightPx ->
            contentView.layoutParams.height = heightPx
        }
        // 24dp in pixels, subtracted from the thumb position so the hint arrow sits at the thumb
        // instead of to its right.
        val sliderHintArrowWidth = Resources.getSystem().displayMetrics.density * 24f
        riskScoreSlider.setHaloColor(
            ColorStateList.valueOf(ThemeColors.getColor(requireContext(), R.attr.colorAccentLight))
        )
        riskScoreSlider.labelBehavior = 2
        riskScoreSlider.stepSize = 1f
        riskScoreSlider.addOnChangeListener { slider, _, _ ->
            // show or hide top hint
            val nowRange = slider.valueRange
            // Read before onChangeRiskScore below, so this is the previous upper bound; a value
            // under RISK_MIN is replaced by RISK_MAX.
            val maxPreviousScore = viewModel.riskScoreLiveData.value?.to?.takeIf { it >= FilterViewModel.RISK_MIN } ?: FilterViewModel.RISK_MAX
            // The lower thumb wins: for example, a move to 9..10 points the hint at 9. If lower is
            // 3 and upper goes from a previous 8 to 10, the hint points at the upper thumb.
            // Keeping the upper thumb at 10 while moving the lower one hides the hint, because 10
            // is no longer above the previous bound.
            when {
                nowRange.lower >= 9 -> {
                    val l = slider.getValuePosition(nowRange.lower)
                    sliderHintArrow.x = l - sliderHintArrowWidth
                    riskScoreSliderHint.animateVisibility(true)
                }
                nowRange.upper >= 9 && maxPreviousScore < nowRange.upper -> {
                    val u = slider.getValuePosition(nowRange.upper)
                    sliderHintArrow.x = u - sliderHintArrowWidth
                    riskScoreSliderHint.animateVisibility(true)
                }
                else -> {
                    riskScoreSliderHint.animateVisibility(false)
                }
            }
            // changing the range
            viewModel.onChangeRiskScore(IndexRange(nowRange.lower, nowRange.upper))
        }
        // restore last applied filters
        val filters = arguments?.getSerializable(ARGUMENT_FILTERS) as Set<QueryFilter>? ?: emptySet()

        // This is the only path that passes presets and the user's country, so it creates the
        // chips. It also hides the progress view once the first state arrives.
        viewModel.getState(filters).observe(
            viewLifecycleOwner,
            object : LiveDataObserver<FiltersState> {
                override fun onChanged(state: FiltersState) {
                    bindGrowth(state.growth, state.growthPresets)
                    bindRiskScore(state.riskScore)
                    bindNumberOfInvestors(state.numberOfInvestors, state.numberOfInvestorsPresets)
                    bindAvailableCountries(state.countries, state.userCountry)
                    progressView.gone()
                }
            }
        )
        // update interactions
        viewModel.growthLiveData.observe(
            viewLifecycleOwner,
            object : LiveDataObserver<IndexRange> {
                override fun onChanged(range: IndexRange) {
                    bindGrowth(range)
                }
            }
        )
        viewModel.riskScoreLiveData.observe(
            viewLifecycleOwner,
            object : LiveDataObserver<IndexRange> {
                override fun onChanged(range: IndexRange) {
                    bindRiskScore(range)
                }
            }
        )
        viewModel.numberOfInvestorsLiveData.observe(
            viewLifecycleOwner,
            object : LiveDataObserver<IndexRange> {
                override fun onChanged(range: IndexRange) {
                    bindNumberOfInvestors(range)
                }
            }
        )
        viewModel.selectedCountriesLiveData.observe(
            viewLifecycleOwner,
            object : LiveDataObserver<List<Country2>> {
                override fun onChanged(list: List<Country2>) {
                    bindAvailableCountries(list)
                }
            }
        )
        viewModel.foundResultsLiveData.observe(
            viewLifecycleOwner,
            object : LiveDataObserver<Int> {
                override fun onChanged(results: Int?) {
                    showResultsView?.animateText("${viewModel.string(R.string.strategy_filters_button_show_results)} ($results)")
                }
            }
        )
        // hint
        riskScoreTitleView.setDebounceClickListener {
            // When the fragment has no FragmentManager, the click does nothing.
            fragmentManager?.let {
                HintDialogFragment.show(
                    it,
                    StrategyHint.RISK_SCORE
                )
            }
        }
        // control panel
        clearAllView.setDebounceClickListener {
            viewModel.onClearAll()
        }
        // - growth
        growthTitleView.setDebounceClickListener {
            (growthPresetsView.tag as? IndexRange)?.let {
                RangePickerFragment.show(
                    requireActivity(),
                    it,
                    growthTitleView.text
                ) {
                    viewModel.onChangeGrowth(it)
                }
            }
        }
        // - number of investors
        numberOfInvestorsTitleView.setDebounceClickListener {
            (numberOfInvestorsPresetsView.tag as? IndexRange)?.let {
                RangePickerFragment.show(
                    requireActivity(),
                    it,
                    numberOfInvestorsTitleView.text
                ) {
                    viewModel.onChangeNumberOfInvestors(it)
                }
            }
        }
        // apply view
        showResultsView.setDebounceClickListener {
            // Dismissing with state loss allowed still closes the sheet after the activity has
            // saved its state.
            viewModel.onShowResults()
            dismissAllowingStateLoss()
        }
        // country selection
        availableCountriesTitleView.setDebounceClickListener {
            onShowAllCountries()
        }
        availableCountriesSeeAllView.setDebounceClickListener {
            onShowAllCountries()
        }
        // tracker
        ScreenTracker.activateScreen(SCREEN_NAME)
    }

    /**
     * The tag is set first so the title click always reads the latest growth range. Chips are
     * inflated only while the group is empty, so a later call with the default empty presets keeps
     * the existing ones.
     */
    private fun bindGrowth(growth: IndexRange, presets: List<IndexRange> = emptyList()) {
        growthPresetsView.tag = growth
        if (growthPresetsView.childCount == 0) {
            presets.forEachIndexed { index, range ->
                val view = View.inflate(
                    requireContext(),
                    R.layout.chip_strategy_filter_item,
                    null
                ) as Chip
                view.text = FilterFormatter.formatGrowthPreset(range)
                // Chip ids are preset indices, which lets the check() call below select a chip by
                // id.
                view.id = index
                view.tag = range
                view.setOnClickListener {
                    // isChecked has already toggled when this runs. Unchecking the active preset
                    // sends IndexRange.NULL, which clears the growth filter.
                    viewModel.onChangeGrowth(if (view.isChecked) range else IndexRange.NULL)
                }
                growthPresetsView.addView(view)
            }
        }
        // marks the applied filter, if available
        growthPresetsView.clearCheck()
        var notMatch = true
        for (index in 0 until growthPresetsView.childCount) {
            val view = growthPresetsView.getChildAt(index) as Chip
            // Matching uses IndexRange equality. If the range equals a preset, that chip is
            // checked and the text label is cleared. Any other range, such as one picked in
            // RangePickerFragment, leaves every chip unchecked and is shown as formatted text.
            if (growth == view.tag as IndexRange) {
                growthPresetsView.check(view.id)
                notMatch = false
                break
            }
        }
        if (notMatch) {
            growthValueView.text = FilterFormatter.formatRange(requireContext(), growth, false)
        } else {
            growthValueView.text = null
        }
    }

    /**
     * Clamps x into RISK_MIN..RISK_MAX, so an out-of-range value still lands on a valid slider
     * position.
     */
    private fun riskInRange(x: Int): Int =
        Math.max(FilterViewModel.RISK_MIN, Math.min(x, FilterViewModel.RISK_MAX))

    private fun bindRiskScore(riskScore: IndexRange) {
        // a negative upper bound falls back to the maximum score
        val from = riskScore.from
        val to = if (riskScore.to < 0) FilterViewModel.RISK_MAX else riskScore.to
        riskScoreSlider.setValueRange(riskInRange(from), riskInRange(to))
        // The label is formatted from the raw range, not the clamped one.
        riskScoreValueView?.text = FilterFormatter.formatRange(requireContext(), riskScore)
    }

    /**
     * Works the same way as bindGrowth for the investor-count presets. The tag feeds the
     * number-of-investors range picker.
     */
    private fun bindNumberOfInvestors(numberOfInvestors: IndexRange, presets: List<IndexRange> = emptyList()) {
        numberOfInvestorsPresetsView.tag = numberOfInvestors
        if (numberOfInvestorsPresetsView.childCount == 0) {
            presets.forEachIndexed { index, range ->
                val view = View.inflate(
                    requireContext(),
                    R.layout.chip_strategy_filter_item,
                    null
                ) as Chip
                view.text = FilterFormatter.formatNumberOfInvestorsPreset(range)
                view.id = index
                view.tag = range
                view.setOnClickListener {
                    viewModel.onChangeNumberOfInvestors(if (view.isChecked) range else IndexRange.NULL)
                }
                numberOfInvestorsPresetsView.addView(view)
            }
        }
        // marks the applied filter, if available
        numberOfInvestorsPresetsView.clearCheck()
        var notMatch = true
        for (index in 0 until numberOfInvestorsPresetsView.childCount) {
            val view = numberOfInvestorsPresetsView.getChildAt(index) as Chip
            if (numberOfInvestors == view.tag as IndexRange) {
                numberOfInvestorsPresetsView.check(view.id)
                notMatch = false
                break
            }
        }
        if (notMatch) {
            numberOfInvestorsValueView.text = FilterFormatter.formatRange(requireContext(), numberOfInvestors, false)
        } else {
            numberOfInvestorsValueView.text = null
        }
    }

    /**
     * The last child of availableCountriesView is never a country chip: every loop stops before it
     * and every insert goes in front of it. A childCount of 1 therefore means no country chips
     * exist yet.
     */
    private fun bindAvailableCountries(items: Collection<Country2>, user: Country2? = null) {
        val context = requireContext()
        if (availableCountriesView.childCount == 1) {
            // add service item
            if (user != null) {
                val view = View.inflate(
                    requireContext(),
                    R.layout.chip_strategy_filter_item,
                    null
                ) as Chip
                view.tag = user
                view.text = user.title
                view.setOnClickListener(listener)
                availableCountriesView.addView(view, 0)
                FilterFormatter.loadFlag(user.code, context) {
                    view.chipIcon = it
                }
            }
            // populate unique items
            val itemsAndUser = mutableListOf<Country2>().apply {
                // Leaves out any country whose code matches the user's, so the user's country
                // never gets a second chip.
                items.forEach { country ->
                    if (country.code != user?.code) {
                        add(country)
                    }
                }
            }
            itemsAndUser.forEach { country ->
                val view = View.inflate(
                    requireContext(),
                    R.layout.chip_strategy_filter_item,
                    null
                ) as Chip
                view.tag = country
                view.text = country.title
                view.setOnClickListener(listener)
                // add to end
                availableCountriesView.addView(view, availableCountriesView.childCount - 1)
                FilterFormatter.loadFlag(country.code, context) {
                    view.chipIcon = it
                }
            }
        }
        // countries that already have a chip
        val removedCountries = mutableSetOf<Country2>()
        // check all selected countries
        for (index in 0 until availableCountriesView.childCount - 1) {
            val view = availableCountriesView.getChildAt(index) as Chip
            val country = view.tag as Country2
            // A chip is checked only if items contains its Country2 by equality. This includes the
            // user chip, which starts unchecked unless the user's country is selected.
            view.setChecked(items.contains(country))
            removedCountries.add(country)
        }
        // add not existing
        val notAvailableCountries = items - removedCountries
        notAvailableCountries.forEachIndexed { _, country ->
            val view = View.inflate(
                requireContext(),
                R.layout.chip_strategy_filter_item,
                null
            ) as Chip
            view.tag = country
            view.setChecked(true)
            view.text = country.title
            view.setOnClickListener(listener)
            // add to end
            availableCountriesView.addView(view, availableCountriesView.childCount - 1)
            FilterFormatter.loadFlag(country.code, context) {
                view.chipIcon = it
            }
        }
        val total = viewModel.stateLiveData.value?.availableCountries?.size ?: 0
        // Counts the available countries that have no chip. With 40 available and 5 chips plus the
        // trailing child, that is 40 - 6 + 1 = 35.
        val hiddenCount = total - availableCountriesView.childCount + 1
        availableCountriesSeeAllView.text = "${viewModel.string(R.string.strategy_filters_button_more)} ($hiddenCount)"
    }

    /**
     * Shared by every country chip. It rebuilds the whole selection from the chips' checked
     * states, in view order, and sends it as a replacement rather than as a toggle.
     */
    val listener = View.OnClickListener {
        val selectedCountries = mutableListOf<Country2>()
        for (index in 0 until availableCountriesView.childCount - 1) {
            val view = availableCountriesView.getChildAt(index) as Chip
            val country = view.tag as Country2
            if (view.isChecked) {
                selectedCountries.add(country)
            }
        }
        viewModel.onChangeSelectedCountries(selectedCountries)
    }

    private fun onShowAllCountries() {
        // Passes every available country along with a copy of the current selection. The picker's
        // result replaces the whole selection.
        CountryPickerFragment.show(
            requireActivity(),
            viewModel.stateLiveData.value?.availableCountries ?: emptyList(),
            viewModel.selectedCountriesLiveData.value?.toList() ?: emptyList(),
        ) {
            viewModel.onChangeSelectedCountries(it)
        }
    }

    companion object {
        const val ARGUMENT_FILTERS = "ARGUMENT_FILTERS"
        const val SCREEN_NAME = "strategy_new_filters"

        /**
         * Stores the filters as a HashSet because Bundle.putSerializable needs a Serializable
         * value.
         */
        fun bundleArgs(filters: Set<QueryFilter> = emptySet()): Bundle =
            Bundle().apply {
                putSerializable(ARGUMENT_FILTERS, filters.toHashSet())
            }

        /**
         * Forwards each emitted filter set to the caller's callback.
         */
        private class ResultsObserver(
            private val context: FragmentActivity,
            private val callback: (Set<QueryFilter>) -> Unit,
            private val filters: Collection<QueryFilter>
        ) : LiveDataObserver<Set<QueryFilter>> {

            override fun onChanged(results: Set<QueryFilter>) {
                callback(results)
            }
        }

        fun show(
            context: FragmentActivity,
            filters: Collection<QueryFilter> = emptyList(),
            callback: (Set<QueryFilter>) -> Unit
        ) {
            // Nothing happens if withSafeFragmentManager returns null. The context must be a
            // BaseViewModelActivity, or the cast throws ClassCastException.
            context.withSafeFragmentManager()?.let { fm ->
                (context as BaseViewModelActivity<*>).viewModelFactory.create(FilterViewModel::class.java).apply {
                    // subscribe on results and process it
                    appliedResultsLiveData.removeObservers(context)
                    appliedResultsLiveData.observe(
                        context,
                        ResultsObserver(
                            context,
                            callback,
                            filters
                        )
                    )
                }
                FiltersFragment().apply {
                    // Builds the same arguments as bundleArgs(), which bind() reads back under
                    // ARGUMENT_FILTERS.
                    arguments = Bundle().apply {
                        putSerializable(ARGUMENT_FILTERS, filters.toHashSet())
                    }
                }.show(fm, "FiltersFragment")
            }
        }
    }
}
