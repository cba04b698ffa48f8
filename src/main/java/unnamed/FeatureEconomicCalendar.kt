/*
 * Gson-mapped pair of economic-calendar flags, each defaulting to false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FeatureEconomicCalendar(
        @SerializedName("shouldDisplay")
        val shouldDisplay: Boolean = false,
        @SerializedName("relatedStrategiesAvailable")
        val relatedStrategiesAvailable: Boolean = false
)
