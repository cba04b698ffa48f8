// View accessors of layout fragment_strategy_filters, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_filters

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.FrameLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.clearAllView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.clearAllView)
val Fragment.growthTitleView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.growthTitleView)
val Fragment.growthValueView: android.widget.TextView get() = requireView().findViewById(R.id.growthValueView)
val Fragment.growthPresetsView: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.growthPresetsView)
val Fragment.riskScoreTitleView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.riskScoreTitleView)
val Fragment.riskScoreValueView: android.widget.TextView get() = requireView().findViewById(R.id.riskScoreValueView)
val Fragment.riskScoreSlider: com.google.android.material.slider.RiskScoreSlider get() = requireView().findViewById(R.id.riskScoreSlider)
val Fragment.riskScoreSliderHint: android.widget.FrameLayout get() = requireView().findViewById(R.id.riskScoreSliderHint)
val Fragment.sliderHintArrow: android.widget.ImageView get() = requireView().findViewById(R.id.sliderHintArrow)
val Fragment.numberOfInvestorsTitleView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.numberOfInvestorsTitleView)
val Fragment.numberOfInvestorsValueView: android.widget.TextView get() = requireView().findViewById(R.id.numberOfInvestorsValueView)
val Fragment.numberOfInvestorsPresetsView: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.numberOfInvestorsPresetsView)
val Fragment.availableCountriesTitleView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.availableCountriesTitleView)
val Fragment.availableCountriesView: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.availableCountriesView)
val Fragment.availableCountriesSeeAllView: com.google.android.material.chip.Chip get() = requireView().findViewById(R.id.availableCountriesSeeAllView)
val Fragment.showResultsView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.showResultsView)
val Fragment.progressView: android.widget.ProgressBar get() = requireView().findViewById(R.id.progressView)
