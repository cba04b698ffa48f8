// View accessors of layout fragment_strategy_filters, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_filters

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * Here contentView is looked up as a FrameLayout, while the country-picker and range-picker
 * layouts look up the same R.id.contentView as a LinearLayout; the imported package decides which
 * type argument a call uses.
 */
val Fragment.contentView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.contentView)
val Fragment.clearAllView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.clearAllView)
/**
 * The section titles growthTitleView, riskScoreTitleView, numberOfInvestorsTitleView and
 * availableCountriesTitleView are looked up as MaterialButton, not TextView, so each title can
 * take a click like any button.
 */
val Fragment.growthTitleView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.growthTitleView)
val Fragment.growthValueView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.growthValueView)
/**
 * The growth and investor-count presets are ChipGroups, each paired with a value TextView
 * (growthValueView, numberOfInvestorsValueView) that has its own id.
 */
val Fragment.growthPresetsView get() = SyntheticViews.find<com.google.android.material.chip.ChipGroup>(this, R.id.growthPresetsView)
val Fragment.riskScoreTitleView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.riskScoreTitleView)
val Fragment.riskScoreValueView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.riskScoreValueView)
/**
 * riskScoreSlider is looked up as RiskScoreSlider in the com.google.android.material.slider
 * package, with riskScoreSliderHint (a FrameLayout) and sliderHintArrow (an ImageView) as separate
 * views.
 */
val Fragment.riskScoreSlider get() = SyntheticViews.find<com.google.android.material.slider.RiskScoreSlider>(this, R.id.riskScoreSlider)
val Fragment.riskScoreSliderHint get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.riskScoreSliderHint)
val Fragment.sliderHintArrow get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.sliderHintArrow)
val Fragment.numberOfInvestorsTitleView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.numberOfInvestorsTitleView)
val Fragment.numberOfInvestorsValueView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.numberOfInvestorsValueView)
val Fragment.numberOfInvestorsPresetsView get() = SyntheticViews.find<com.google.android.material.chip.ChipGroup>(this, R.id.numberOfInvestorsPresetsView)
val Fragment.availableCountriesTitleView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.availableCountriesTitleView)
val Fragment.availableCountriesView get() = SyntheticViews.find<com.google.android.material.chip.ChipGroup>(this, R.id.availableCountriesView)
/**
 * availableCountriesSeeAllView is a single Chip with its own id, separate from the
 * availableCountriesView ChipGroup.
 */
val Fragment.availableCountriesSeeAllView get() = SyntheticViews.find<com.google.android.material.chip.Chip>(this, R.id.availableCountriesSeeAllView)
val Fragment.showResultsView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.showResultsView)
val Fragment.progressView get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progressView)
