/*
 * Shows the details of one calendar event taken from the fragment arguments: the toolbar, currency
 * icon, date line, title, volatility, indicator values, HTML summary and buttons whose taps go to
 * the view model. newInstance packs the event into the arguments through CalendarEventModule, and
 * bind reads it back, so bind relies on those arguments being present. The related-strategies
 * section is built only after relatedStrategiesAvailableLiveData emits true, which
 * RelatedStrategiesObserver handles. The title is first drawn as text, then swapped for a bitmap
 * snapshot by TitleBitmapCacheRunnable, which is posted to the title view.
 */
package com.miralio.investments.presentation.calendar.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import unnamed.CalendarEvent
import unnamed.CalendarEventModule
import unnamed.CalendarEventsViewModel
import unnamed.EventFormatter
import unnamed.HtmlUtils
import unnamed.SafeMovementMethod
import unnamed.StrategyHint
import unnamed.ToolbarConfigurator
import unnamed.getVolatilityIcon
import unnamed.getVolatilityLabel

class CalendarEventFragment : MvvmFragment<CalendarEventsViewModel>() {

    override fun getLayoutResource(): Int = R.layout.fragment_calendar_event

    override val screenName: String
        get() = "calendar_event_details"

    override fun getViewModelType(): Class<CalendarEventsViewModel> = CalendarEventsViewModel::class.java

    companion object {
        /**
         * Builds the fragment with the event stored in its argument bundle, which is where bind
         * reads it back from.
         */
        fun newInstance(event: CalendarEvent): CalendarEventFragment {
            val newInstance = CalendarEventFragment()
            newInstance.arguments = CalendarEventModule.bundleArgs(event)
            return newInstance
        }
    }

    override fun bind(viewModel: CalendarEventsViewModel) {
        // Recovers the event written by newInstance; every view below is filled from it.
        val event = CalendarEventModule.readArgs(arguments)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        ToolbarConfigurator.defaultWithBack(toolbar, { navigateUp() })
        // The symbol style is chosen from the event's currency and then applied to the icon view
        // together with that currency.
        SymbolView.CurrencySymbol.fromCurrency(event.currency)
            .apply(requireView().findViewById(R.id.iconView), event.currency)

        requireView().findViewById<TextView>(R.id.attrsText).text =
            EventFormatter.formatEventDateAndTimeInOneLine(viewModel.app, event)

        // For an event named "CPI" in country "US", the title becomes "CPI (US)".
        setupTitle(titleName = "${event.name} (${event.country})")

        requireView().findViewById<TextView>(R.id.volatilityText).text =
            getString(event.getVolatilityLabel())
        // The volatility icon goes on the start side of the label; the zeros leave the other three
        // sides without a drawable.
        requireView().findViewById<TextView>(R.id.volatilityText)
            .setCompoundDrawablesWithIntrinsicBounds(
                event.getVolatilityIcon(),
                0,
                0,
                0
            )

        // Only the actual value is formatted with the app passed in, while consensus and previous
        // go through the simpler formatIndicatorValue.
        requireView().findViewById<TextView>(R.id.indicatorActualText).text =
            EventFormatter.formatActualIndicatorValue(viewModel.app, event)

        requireView().findViewById<TextView>(R.id.indicatorConsensusText).text =
            EventFormatter.formatIndicatorValue(event.consensus)
        requireView().findViewById<TextView>(R.id.indicatorPrevText).text =
            EventFormatter.formatIndicatorValue(event.previous)
        requireView().findViewById<View>(R.id.indicatorsHintAction).setOnClickListener {
            HintDialogFragment.show(childFragmentManager, StrategyHint.INDICATORS)
        }

        val summaryText = requireView().findViewById<TextView>(R.id.summaryText)
        // The movement method is kept in a static slot on SafeMovementMethod, created on the first
        // bind and reused by every later bind.
        if (SafeMovementMethod.instance == null) {
            SafeMovementMethod.instance = SafeMovementMethod()
        }
        summaryText.movementMethod = SafeMovementMethod.instance
        // The HTML description is turned into spanned text before it is shown in the summary view.
        summaryText.text = HtmlUtils.toSpanned(event.htmlDescription)

        requireView().findViewById<MaterialButton>(R.id.seeAllNewsAction).setOnClickListener(
            SeeAllNewsClickListener(viewModel, event)
        )

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed; the
        // related-strategies views get nothing until a true value arrives.
        viewModel.relatedStrategiesAvailableLiveData.observe(
            viewLifecycleOwner,
            RelatedStrategiesObserver(this, viewModel, event)
        )

    }

    private fun setupTitle(titleName: String) {
        // With no view, the call does nothing.
        view?.findViewById<TextView>(R.id.nameText)?.also { textView ->
            textView.text = titleName
            // Full alpha and the cleared cache image make the new text visible, not a bitmap from
            // an earlier title, until the posted runnable replaces it.
            textView.alpha = 1f
            requireView().findViewById<ImageView>(R.id.nameTextCache).setImageDrawable(null)
            // once laid out, the title is shown as a cached bitmap instead of the text view
            textView.post(TitleBitmapCacheRunnable(textView, this, titleName))
        }
    }

}
