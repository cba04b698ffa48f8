/*
 * Gson-mapped help center article ids, one per topic; any key missing from the JSON leaves its
 * field null, which the FAQ manager treats as no article to open.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FeatureHelpCenter(
    @SerializedName("commission") val articleCommission: Long? = null,
    @SerializedName("copy_coefficient") val articleCopyCoefficient: Long? = null,
    @SerializedName("stop_copying_alerts") val articleSlTp: Long? = null,
    @SerializedName("fixed_profit") val articleFixedProfit: Long? = null,
    @SerializedName("become_strategy_provider") val becomeStrategyProvider: Long? = null
)
