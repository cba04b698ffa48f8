/*
 * Shows a dialog that explains one StrategyHint. show builds Params from the hint and adds a
 * FaqAction only when both its action title and its article are non-null, then stores the params
 * as a Serializable argument and shows the dialog at once. After injection in onAttach,
 * onViewCreated reads the params back and fills the icon, title, text, and the optional subtitle
 * and warning views from the hint. A help-centre button appears only when the app state's features
 * hold a link for the chosen article, and the got-it button dismisses the dialog.
 */
package com.miralio.investments.presentation.strategy.detail.overview.hintdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.miralio.investments.R
import com.miralio.presentation.view.dialog.BaseInfoDialogFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject
import unnamed.AppState
import unnamed.ArticleAnalyticsEvent
import unnamed.Faq
import unnamed.FaqAction
import unnamed.StrategyHint
import unnamed.ImageAnimator as ViewAnimations
import unnamed.setDebounceClickListener
import unnamed.visible
import unnamed.whenNonNull

class HintDialogFragment : BaseInfoDialogFragment() {

    companion object {
        const val ARGUMENT_PARAMS = "ARGUMENT_PARAMS"

        private fun newInstance(params: Params): HintDialogFragment =
            HintDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_PARAMS, params)
                }
            }

        fun show(fm: FragmentManager, type: StrategyHint) {
            val faqAction = whenNonNull(type.actionTitleRes, type.article) { actionTitleRes, article ->
                FaqAction(actionTitleRes, article)
            }
            // showNow commits at once with no tag, and nothing here stops a second call from
            // showing another instance.
            newInstance(Params(type, faqAction))
                .showNow(fm, null)
        }

    }

    /**
     * Must stay Serializable because it travels in the arguments Bundle, which is how it survives
     * when the fragment is recreated.
     */
    data class Params(
        val type: StrategyHint,
        val faqAction: FaqAction? = null
    ) : Serializable

    @Inject
    lateinit var state: AppState
    @Inject
    lateinit var faq: Faq

    /**
     * Lazy, so the arguments are read on first use in onViewCreated; the cast throws if the dialog
     * was created without them, for example when it was not built through show.
     */
    private val params by lazy { arguments?.get(ARGUMENT_PARAMS) as Params }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that state and faq are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_hint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = params.type

        requireView().findViewById<ImageView>(R.id.ivIcon).setImageResource(type.iconResId)
        ViewAnimations.animateImageScale(requireView().findViewById<ImageView>(R.id.ivIcon), true)
        requireView().findViewById<TextView>(R.id.tvTitle).setText(type.titleRes)
        requireView().findViewById<TextView>(R.id.tvText).text = type.getText(requireContext())
        type.subTitleRes?.let {
            requireView().findViewById<TextView>(R.id.tvSubtitle).setText(it)
            requireView().findViewById<TextView>(R.id.tvSubtitle).visible()
        }
        // The warning icon is set here, but it is only made visible when a warning message is also
        // present.
        type.warningIconRes?.let {
            requireView().findViewById<ImageView>(R.id.ivWarning).setImageResource(it)
        }

        type.warningMessageRes?.let {
            requireView().findViewById<TextView>(R.id.tvAttentionMessage).setText(it)
            requireView().findViewById<TextView>(R.id.tvAttentionMessage).visible()
            requireView().findViewById<ImageView>(R.id.ivWarning).visible()
        }

        params.faqAction?.let { faqAction ->
            val features = state.features ?: return@let
            val helpCenter = features.helpCenter ?: return@let
            val article = faqAction.article
            // Each article type is checked against its own help-centre field. For example,
            // ARTICLE_COMMISSION shows the button only when articleCommission is non-null, and any
            // article not listed here never shows it.
            val hasArticle = (article == ArticleAnalyticsEvent.ARTICLE_SLTP && helpCenter.articleSlTp != null) ||
                    (article == ArticleAnalyticsEvent.ARTICLE_FIXED_PROFIT && helpCenter.articleFixedProfit != null) ||
                    (article == ArticleAnalyticsEvent.ARTICLE_COPY_COEFFICIENT && helpCenter.articleCopyCoefficient != null) ||
                    (article == ArticleAnalyticsEvent.ARTICLE_COMMISSION && helpCenter.articleCommission != null) ||
                    (article == ArticleAnalyticsEvent.ARTICLE_BECOME_STRATEGY_PROVIDER && helpCenter.becomeStrategyProvider != null)
            if (hasArticle) {
                requireView().findViewById<MaterialButton>(R.id.btnFaqAction).visible()
                requireView().findViewById<MaterialButton>(R.id.btnFaqAction).setText(faqAction.actionTitleRes)
                requireView().findViewById<MaterialButton>(R.id.btnFaqAction).setDebounceClickListener {
                    faq.showArticle(requireActivity(), article)
                }
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btnGotIt).setOnClickListener {
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
