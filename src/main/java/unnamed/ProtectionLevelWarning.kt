/*
 * Protection-level warnings, each of which looks up its message from a string resource through the
 * Context passed at call time.
 */
package unnamed

import android.content.Context
import com.miralio.investments.R

enum class ProtectionLevelWarning(private val stringResId: Int) {
    WARNING_DECREASE(R.string.investment_details_hint_protection_level_warning_decrease),
    WARNING_INCREASE(R.string.investment_details_hint_protection_level_warning_increase);

    fun getMessage(context: Context): CharSequence {
        return context.getString(stringResId)
    }
}
