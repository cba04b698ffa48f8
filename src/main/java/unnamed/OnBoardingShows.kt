/*
 * Three onboarding flags, each false when omitted.
 */
package unnamed

data class OnBoardingShows(
    val protectionLevelAlerts: Boolean = false,
    val addToFavoritesHint: Boolean = false,
    val fixedProfit: Boolean = false,
)
