/*
 * Gson wrapper whose "result" array maps to results, with an empty list as the Kotlin default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DailyStatsResponse(
        @SerializedName("result") val results: List<DailyStat> = emptyList()
)
