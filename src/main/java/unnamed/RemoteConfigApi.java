package unnamed;

import java.util.List;

/**
 * Read-only view of remote configuration. Most values come wrapped in W00; the few plain-typed
 * getters return their value directly.
 */
public interface RemoteConfigApi {
    long getMainScreenRenderingDelay();

    W00<List<String>> getTradingInstruments();

    W00<List<String>> getExperiments();

    W00<Long> getMinDeposit();

    boolean getFeatureBioEnabled();

    W00<ChatFeature> getFeatureChat();

    W00<FeatureMinimumDeposit> getFeatureMinimumDeposit();

    W00<FeatureCongratsScreen> getFeatureCongratsScreen();

    W00<FeatureEconomicCalendar> getFeatureEconimicCalendar();

    W00<FeatureHelpCenter> getFeatureHelpCenter();

    W00<FeatureAverageDeposit> getFeatureAverageDeposit();

    W00<FeatureBannerPages> getFeatureBannerPages();

    W00<FeaturePaymentFrame> getFeaturePaymentFrame();

    W00<Boolean> getFeatureStrategyDescriptionTranslation();

    W00<Boolean> getFeatureTutorialEnabled();

    W00<List<Survey>> getSurveys();

    W00<Boolean> getFeatureSuggestedStrategiesEnabled();

    W00<String> getRemoteConfigJson();

    W00<String> getStartCopyingButtonColor();

    W00<Boolean> isOnboardingCryptoEnabled();

    W00<Boolean> isFixedProfitEnabled();

    W00<Boolean> getFeatureWebSocketEnabled();

    W00<Boolean> isProtectionLevelSlTpEnabled();

    W00<Boolean> isProtectionLevelAlertEnabled();

    W00<Boolean> areErrorLogsAvailable();

    W00<String> getUrlAppDeepLink();

    W00<String> getUrlKycFrame();

    W00<String> getUrlPaymentsFrame();

    /**
     * Unlike the W00 getters, these return plain values.
     */
    List<PaymentMethodIcon> getPaymentMethodsIcons();

    String getUrlAffiliatesHelpCentreArticle();

    String getUrlAffiliates();

    String getUrlMiralioAcademy();
}
