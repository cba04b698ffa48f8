package unnamed

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.miralio.investments.R

/**
 * Colours of a risk score: moderate (1 to 5), high (6 to 8) and extra high (9 and 10); anything
 * else keeps the secondary text colour.
 */
object RiskScoreColors {

    fun colorOfRiskScore(context: Context, riskScore: Int?): Int = when (riskScore) {
        in 1..5 -> ContextCompat.getColor(context, R.color.risk_score_moderate)
        in 6..8 -> ContextCompat.getColor(context, R.color.risk_score_high)
        in 9..10 -> ContextCompat.getColor(context, R.color.risk_score_extra_high)
        else -> ThemeColors.getColor(context, android.R.attr.textColorSecondary)
    }

    fun spanOfRiskScore(context: Context, riskScore: Int?): ForegroundColorSpan =
        ForegroundColorSpan(colorOfRiskScore(context, riskScore))
}
