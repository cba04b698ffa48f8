/*
 * Declares the remote configuration the app reads: feature switches and settings, experiment and
 * instrument lists, the minimum deposit, surveys, page URLs, payment method icons and the raw
 * configuration JSON.
 */
package unnamed;

import io.reactivex.Maybe;
import java.util.List;

/**
 * Read-only view of remote configuration. Most values come wrapped in Maybe; the few plain-typed
 * getters return their value directly.
 */
public interface RemoteConfigApi {
    long getMainScreenRenderingDelay();

    /**
     * A Maybe may complete empty, so callers of each Maybe getter need a fallback for an absent
     * value.
     */
    Maybe<List<String>> getTradingInstruments();

    Maybe<List<String>> getExperiments();

    Maybe<Long> getMinDeposit();

    /**
     * This returns a plain boolean, unlike the other feature flags, which are Maybe<Boolean> and
     * can be absent.
     */
    boolean getFeatureBioEnabled();

    Maybe<ChatFeature> getFeatureChat();

    Maybe<FeatureMinimumDeposit> getFeatureMinimumDeposit();

    Maybe<FeatureCongratsScreen> getFeatureCongratsScreen();

    Maybe<FeatureEconomicCalendar> getFeatureEconimicCalendar();

    Maybe<FeatureHelpCenter> getFeatureHelpCenter();

    Maybe<FeatureAverageDeposit> getFeatureAverageDeposit();

    Maybe<FeatureBannerPages> getFeatureBannerPages();

    Maybe<FeaturePaymentFrame> getFeaturePaymentFrame();

    Maybe<Boolean> getFeatureStrategyDescriptionTranslation();

    Maybe<Boolean> getFeatureTutorialEnabled();

    Maybe<List<Survey>> getSurveys();

    Maybe<Boolean> getFeatureSuggestedStrategiesEnabled();

    /**
     * Returns the whole configuration as one JSON string, alongside the typed getters.
     */
    Maybe<String> getRemoteConfigJson();

    Maybe<String> getStartCopyingButtonColor();

    Maybe<Boolean> isOnboardingCryptoEnabled();

    Maybe<Boolean> isFixedProfitEnabled();

    Maybe<Boolean> getFeatureWebSocketEnabled();

    Maybe<Boolean> isProtectionLevelSlTpEnabled();

    Maybe<Boolean> isProtectionLevelAlertEnabled();

    Maybe<Boolean> areErrorLogsAvailable();

    Maybe<String> getUrlAppDeepLink();

    Maybe<String> getUrlKycFrame();

    Maybe<String> getUrlPaymentsFrame();

    /**
     * Unlike the Maybe getters, these return plain values.
     */
    List<PaymentMethodIcon> getPaymentMethodsIcons();

    /**
     * These URL getters return String directly, unlike the Maybe-wrapped deep-link and frame URLs
     * above.
     */
    String getUrlAffiliatesHelpCentreArticle();

    String getUrlAffiliates();

    String getUrlMiralioAcademy();
}
