/*
 * Holds onboarding hint flags that Gson parses from snake_case keys; an absent key leaves its flag
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OnBoardingShowsData(
        @SerializedName("protection_level_alerts") val protectionLevelAlerts: Boolean?,
        @SerializedName("add_to_favorites") val addToFavoritesHint: Boolean?,
        @SerializedName("fixed_profit") val fixedProfit: Boolean?
)
