/*
 * Shows one of two return charts inside a container and switches between them with two image
 * buttons, starting with the rolling-return chart. showReturnChart picks the matching child
 * fragment, activates its button, deactivates the other one and swaps the child into flContainer.
 * Each button click shows its chart and then reports the chosen type to the parent fragment.
 */
package com.miralio.investments.presentation.strategy.detail.statistics

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.miralio.investments.R
import com.miralio.presentation.BaseFragment
import unnamed.StatisticTabSelectionListener
import unnamed.ReturnChartType
import unnamed.ReturnChartType.RETURN
import unnamed.ReturnChartType.ROLLING_RETURN
import unnamed.setDebounceClickListener

class ReturnContainerFragment : BaseFragment() {
    override fun getLayoutResource(): Int = R.layout.fragment_strategy_statistics_return_container

    /**
     * Created on first use and kept, so switching back and forth replaces the container with the
     * same two instances.
     */
    private val rollingReturnFragment: RollingReturnFragment by lazy { RollingReturnFragment.newInstance() }

    private val returnFragment: ReturnFragment by lazy { ReturnFragment.newInstance() }

    /**
     * Resolved only on first access, which happens on a button click; the cast throws if the
     * parent fragment does not implement StatisticTabSelectionListener.
     */
    private val listener: StatisticTabSelectionListener by lazy { parentFragment as StatisticTabSelectionListener }

    override val screenName: String? get() = "strategy_statistics_profitability"

    private fun showReturnChart(chartType: ReturnChartType) {
        val fragment = if (chartType == ROLLING_RETURN) rollingReturnFragment else returnFragment
        val rollingReturnButton : ImageButton = requireView().findViewById(R.id.ibRollingReturn)
        rollingReturnButton.isActivated = chartType == ROLLING_RETURN
        val returnButton : ImageButton = requireView().findViewById(R.id.ibReturn)
        // Any type other than ROLLING_RETURN activates the return button, so exactly one of the
        // two buttons is activated at a time.
        returnButton.isActivated = chartType != ROLLING_RETURN
        childFragmentManager.beginTransaction().apply {
            replace(R.id.flContainer, fragment)
            // commitNow applies the replace before showReturnChart returns, so the chosen child is
            // attached at once.
            commitNow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default chart is shown before the click listeners are set, and the listener is not
        // told about this first selection.
        showReturnChart(ROLLING_RETURN)
        requireView().findViewById<ImageButton>(R.id.ibRollingReturn).setDebounceClickListener {
            showReturnChart(ROLLING_RETURN)
            listener.onReturnTabSelected(ROLLING_RETURN)
        }
        requireView().findViewById<ImageButton>(R.id.ibReturn).setDebounceClickListener {
            showReturnChart(RETURN)
            listener.onReturnTabSelected(RETURN)
        }
    }
}
