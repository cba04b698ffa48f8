/*
 * A card view that shows a strategy's description with a "more" expander and a translation toggle,
 * plus optional stats rows for creation date, account type and leverage. bindTo connects the view
 * model's LiveData streams and the click listeners: strategy updates fill the text and stats rows,
 * while the translation streams swap the description text and the translation control's state. A
 * single textExpanded flag, which only ever becomes true, decides in renderMoreButton whether the
 * fade "more" container can appear. Starting a translation hides the body and shows a progress
 * layout until one of the three description streams emits and restores them.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.about

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.miralio.android.uikit.widgets.badge.BadgeModel
import com.miralio.investments.R
import unnamed.AboutStrategyBinding
import unnamed.DateFormatter
import unnamed.FaqViewModel
import unnamed.FirebaseLanguageHelper
import unnamed.Strategy
import unnamed.TranslationState
import unnamed.ViewLifecycleOwner
import unnamed.expandText
import unnamed.getAccountTypeBadgesPair
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.shouldShowMoreButton
import unnamed.visible
import unnamed.invisible

class AboutStrategyCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this card as the parent, so the layout's views live inside the card itself.
     */
    private val binding = AboutStrategyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set to true only in expandMoreText and never reset here. Once true, every later text,
     * including a translation, is shown without the fade container.
     */
    private var textExpanded = false

    /**
     * Each call registers another set of LiveData observers on lifecycleOwner, so it is meant to
     * be called once per card.
     */
    fun bindTo(viewModel: FaqViewModel, lifecycleOwner: ViewLifecycleOwner) {
        viewModel.strategyLiveData.observe(lifecycleOwner) { strategy ->
            bindStrategyDetails(strategy)
        }

        binding.btnMore.setDebounceClickListener {
            onMoreButtonClicked(this, it)
        }

        // Translate expands the text first, so the translated result is not clipped behind the
        // fade, and then starts the request. Retry only repeats the request and leaves the
        // expansion state as it is.
        binding.translationControlView.setOnTranslateClickListener {
            expandAndTranslate(this, viewModel)
        }
        binding.translationControlView.setOnRetryClickListener {
            translateDescription(this, viewModel)
        }
        // Cancel and revert both ask the view model for the original text. The actual swap happens
        // when strategyDescriptionOriginal emits.
        binding.translationControlView.setOnCancelClickListener {
            showOriginalDescription(viewModel)
        }
        binding.translationControlView.setOnRevertClickListener {
            restoreOriginalDescription(viewModel)
        }

        // Each of these three streams ends a pending translation by hiding the progress layout and
        // showing the body again.
        viewModel.strategyDescriptionTranslation.observe(lifecycleOwner) {
            bindTranslatedDescription(it)
        }

        viewModel.strategyDescriptionOriginal.observe(lifecycleOwner) {
            bindOriginalDescription(it)
        }

        viewModel.strategyDescriptionError.observe(lifecycleOwner) { bindTranslationState(it) }
    }

    /**
     * On true, the control switches to its error state. On false, the control keeps its current
     * state, but the progress layout is still hidden and the body keeps whatever text it already
     * had.
     */
    private fun bindTranslationState(translationError: Boolean) {
        if (translationError) {
            binding.translationControlView.setState(TranslationState.TRANSLATION_ERROR)
        }
        gone(binding.layoutTranslationProgress)
        visible(binding.tvBody)
        renderMoreButton()
    }

    private fun showOriginalDescription(viewModel: FaqViewModel) {
        viewModel.showOriginalStrategyDescription()
    }

    private fun restoreOriginalDescription(viewModel: FaqViewModel) {
        viewModel.showOriginalStrategyDescription()
    }

    private fun translateDescription(card: AboutStrategyCard, viewModel: FaqViewModel) {
        card.onTranslateButtonClicked(viewModel)
    }

    private fun expandAndTranslate(card: AboutStrategyCard, viewModel: FaqViewModel) {
        card.expandMoreText()
        card.onTranslateButtonClicked(viewModel)
    }

    private fun bindOriginalDescription(text: String) {
        val aboutStrategyCard = binding

        with(aboutStrategyCard) {
            translationControlView.setState(TranslationState.TRANSLATION_ORIGINAL)
            gone(binding.layoutTranslationProgress)

            val tvOverview = tvBody
            visible(tvOverview)
            tvOverview.setUnderlinedLinks(text)
            renderMoreButton()
        }
    }

    private fun bindTranslatedDescription(translation: String) {
        val aboutStrategyCard = binding

        with(aboutStrategyCard) {
            translationControlView.setState(TranslationState.TRANSLATED)
            gone(binding.layoutTranslationProgress)

            val tvOverview = tvBody
            visible(tvOverview)
            tvOverview.setUnderlinedLinks(translation)
            renderMoreButton()
        }
    }

    /**
     * The body is made invisible rather than gone, so it keeps its space in the layout while the
     * progress view is shown. The same language code is sent to analytics and to the request.
     */
    private fun onTranslateButtonClicked(viewModel: FaqViewModel) {
        invisible(binding.tvBody)
        visible(binding.layoutTranslationProgress)
        gone(binding.fadeMoreContainer)
        viewModel.sendAnalytics("description", FirebaseLanguageHelper.getLanguageCodeForFirebase(context))
        viewModel.translateStrategyDescription(FirebaseLanguageHelper.getLanguageCodeForFirebase(context))
    }

    /**
     * Hides the fade and sets the flag, so later calls to renderMoreButton keep the fade hidden.
     */
    private fun expandMoreText() {
        val overviewTextView = binding.tvBody
        expandText(overviewTextView)
        gone(binding.fadeMoreContainer)
        textExpanded = true
    }

    private fun onMoreButtonClicked(card: AboutStrategyCard, bindingView: View) {
        card.expandMoreText()
    }

    /**
     * A stats row is made visible only when its field is non-null. A null field does not hide a
     * row that an earlier strategy already showed.
     */
    private fun bindStrategyDetails(strategy: Strategy) {
        val aboutStrategyCard = binding

        aboutStrategyCard.tvBody.setUnderlinedLinks(strategy.description)
        // Setting new description text can change whether it overflows, so the fade check is
        // rerun.
        renderMoreButton()

        strategy.tradingTime?.let { tradingTime ->
            visible(aboutStrategyCard.includeCreated.root)
            aboutStrategyCard.includeCreated.statsLabel.text =
                context.getString(R.string.strategy_detail_about_strategy_created)
            aboutStrategyCard.includeCreated.statsValue.text = DateFormatter.formatCreatedDateWithAgo(
                tradingTime,
                context.getString(R.string.years_short),
                context.getString(R.string.months_short),
                context.getString(R.string.days_short),
                context.getString(R.string.ago)
            )
        }

        strategy.accountType?.let {
            val accountTypeBadgesPair = strategy.getAccountTypeBadgesPair(context)
            visible(aboutStrategyCard.includeAccount.root)
            aboutStrategyCard.includeAccount.statsLabel.text =
                context.getString(R.string.strategy_detail_about_strategy_account)
            val badgeAppearance = BadgeModel.Text.Appearance.Default
            aboutStrategyCard.includeAccount.badge1.setModel(
                BadgeModel.Text(accountTypeBadgesPair.first, badgeAppearance)
            )
            aboutStrategyCard.includeAccount.badge2.setModel(
                BadgeModel.Text(accountTypeBadgesPair.second, badgeAppearance)
            )
            // Prefixes the account with '#', so an account of 123 is shown as "#123".
            aboutStrategyCard.includeAccount.statsValue.text = "#${strategy.account}"
        }

        strategy.leverage?.let {
            val leverage = context.getString(R.string.strategy_details_leverage_value, strategy.leverage)
            visible(aboutStrategyCard.includeLeverage.root)
            aboutStrategyCard.includeLeverage.statsLabel.text =
                context.getString(R.string.strategy_details_leverage_title)
            aboutStrategyCard.includeLeverage.statsValue.text = leverage
        }
    }

    /**
     * The fade container is visible only while shouldShowMoreButton(3) holds for the body; the 3
     * is passed through unchanged.
     */
    private fun updateMoreButtonVisibility(card: AboutStrategyCard) {
        card.binding.fadeMoreContainer.visibility =
            if (card.binding.tvBody.shouldShowMoreButton(3)) View.VISIBLE else View.GONE
    }

    /**
     * When the text is not expanded, the fade is shown at once, then checked again in a posted
     * runnable. The check therefore runs on a later main-thread pass, after the new text has been
     * set and laid out, and may hide the fade.
     */
    private fun renderMoreButton() {
        if (!textExpanded) {
            visible(binding.fadeMoreContainer)
            binding.tvBody.post { updateMoreButtonVisibility(this) }
        } else {
            gone(binding.fadeMoreContainer)
        }
    }

}
