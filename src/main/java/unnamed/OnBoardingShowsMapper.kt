/*
 * Converts onboarding flags between OnBoardingShows and OnBoardingShowsData. mapFrom copies each
 * flag unchanged, while mapTo turns any null flag into false, so a null and a false in the data
 * map to the same value.
 */
package unnamed

object OnBoardingShowsMapper : ListMapper<OnBoardingShowsData, OnBoardingShows> {
    override fun mapFrom(input: OnBoardingShows): OnBoardingShowsData =
        OnBoardingShowsData(
            protectionLevelAlerts = input.protectionLevelAlerts,
            addToFavoritesHint = input.addToFavoritesHint,
            fixedProfit = input.fixedProfit,
        )

    override fun mapTo(input: OnBoardingShowsData): OnBoardingShows =
        OnBoardingShows(
            protectionLevelAlerts = input.protectionLevelAlerts ?: false,
            addToFavoritesHint = input.addToFavoritesHint ?: false,
            fixedProfit = input.fixedProfit ?: false,
        )
}
