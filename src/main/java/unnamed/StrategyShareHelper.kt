/*
 * Starts a share-text intent for a strategy URL, titled with the share button string, and then
 * logs a strategy_shared event with parameters that ScreenTracker builds from the strategy.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.miralio.investments.R

object StrategyShareHelper {

    fun shareStrategyUrl(activity: FragmentActivity, url: String, strategy: Strategy) {
        val dialogTitle = activity.getString(R.string.button_share)
        activity.startActivity(activity.shareTextIntent(url, dialogTitle))
        val params = ScreenTracker.toParams(strategy)
        Analytics.event("strategy_shared", *params)
    }
}
