/*
 * Shows a bottom sheet with favorites and share actions for one Strategy, then reports the chosen
 * action back to the fragment that opened it. newInstance stores the strategy in the argument
 * bundle, and the lazy strategy property reads it back. Each button click builds an Intent holding
 * the strategy and a MenuAction, hands it to the target fragment's onActivityResult, and dismisses
 * the sheet. When the strategy cannot be read, no button gets a listener.
 */
package com.miralio.investments.presentation.strategy.categories.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment.MenuAction
import com.miralio.presentation.BaseBottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import unnamed.Strategy
import unnamed.setDebounceClickListener

class StrategyMenuDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read once, on first access. It is null when arguments are missing or the stored value is not
     * a Strategy, and then onViewCreated wires no button at all.
     */
    private val strategy: Strategy? by lazy { arguments?.getSerializable(ARGUMENT_STRATEGY) as? Strategy }

    override fun getLayoutResource(): Int = R.layout.fragment_strategy_filtered_menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnFavorites = requireView().findViewById<MaterialButton>(R.id.btnFavorites)
        // The starred flag picks both icon and label: a starred strategy shows the selected star
        // with the remove text, any other shows the unselected star with the add text.
        strategy?.let { strategy ->
            if (strategy.starred) {
                btnFavorites.setIconResource(R.drawable.ic_star_selected)
                btnFavorites.setText(R.string.action_remove_from_favorites)
            } else {
                btnFavorites.setIconResource(R.drawable.ic_star_unselected)
                btnFavorites.setText(R.string.action_add_to_favorites)
            }
            btnFavorites.setDebounceClickListener {
                onFavoritesToggle()
            }
            requireView().findViewById<MaterialButton>(R.id.btnShare).setDebounceClickListener {
                onShareStrategy()
            }
        }
    }

    private fun onFavoritesToggle() {
        setFinishWithResult(MenuAction.ADD_TO_FAVORITES)
    }

    private fun onShareStrategy() {
        setFinishWithResult(MenuAction.SHARE_STRATEGY)
    }

    // Hands the chosen action back to the target fragment and closes the dialog
    private fun setFinishWithResult(result: MenuAction) {
        // The receiver reads the strategy and the action back by these two extra keys.
        val intent = Intent()
            .putExtra("EXTRA_STRATEGY", strategy)
            .putExtra("EXTRA_MENU_RESULT", result)
        // The result is delivered synchronously with request code 100 and RESULT_OK. If no target
        // fragment is set, nothing is delivered, but the sheet still closes on the next line.
        targetFragment?.onActivityResult(100, Activity.RESULT_OK, intent)
        // The state-loss variant does not throw if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARGUMENT_STRATEGY = "ARGUMENT_STRATEGY"

        /**
         * Arguments survive fragment recreation, so the strategy stays readable through the lazy
         * property after a configuration change.
         */
        fun newInstance(strategy: Strategy): StrategyMenuDialogFragment {
            val fragment = StrategyMenuDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARGUMENT_STRATEGY, strategy)
            }
            return fragment
        }
    }

}
