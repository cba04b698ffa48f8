/*
 * Holds one immutable set of feature settings: on/off flags, string values such as a button colour
 * and a JSON config string, and nested feature objects. It has no logic beyond data-class equality
 * and copying.
 */
package unnamed

/**
 * Every property is non-null, so whoever builds an instance must supply each value.
 */
data class Features(
    val bannerPages: FeatureBannerPages,
    val strategyDescriptionTranslation: Boolean,
    val economicCalendar: FeatureEconomicCalendar,
    val startCopyingButtonColor: String,
    val experiments: List<String>,
    val minimumDeposit: FeatureMinimumDeposit,
    val webSocketEnabled: Boolean,
    val areErrorLogsAvailable: Boolean,
    val urlAppDeepLink: String,
    val remoteConfigAsJson: String,
    val protectionLevelAlertsEnabled: Boolean,
    val protectionLevelSlTpEnabled: Boolean,
    val fixedProfitEnabled: Boolean,
    val helpCenter: FeatureHelpCenter,
    val suggestedStrategiesEnabled: Boolean,
    val tutorialEnabled: Boolean,
    val featurePaymentFrame: FeaturePaymentFrame
)
