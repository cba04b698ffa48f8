/*
 * Declares an RxJava source for each feature setting the app reads, so callers subscribe and get
 * the value, or an error, asynchronously instead of blocking. All but one getter return a Single,
 * which emits exactly one item or fails.
 */
package unnamed;

import io.reactivex.Maybe;
import java.util.List;
import io.reactivex.Single;

public interface FeaturesRepository {

    Single<Features> getAll();

    Single<Boolean> getFeatureWebSocketEnabled();

    Single<FeatureBannerPages> getFeatureMtaBannerPages();

    Single<FeatureCongratsScreen> getFeatureCongratsScreen();

    Single<FeaturePaymentFrame> getFeaturePaymentFrame();

    Single<Boolean> getFeatureStrategyDescriptionTranslation();

    Single<Boolean> getFeatureProtectionLevelSlTpEnabled();

    Single<Boolean> getFeatureProtectionLevelAlertEnabled();

    Single<String> getStartCopyingButtonColor();

    /**
     * This is the only getter that returns Maybe rather than Single.
     */
    Maybe<FeatureAverageDeposit> getFeatureAverageDeposit();

    Single<FeatureMinimumDeposit> getFeatureMinimumDeposit();

    Single<FeatureHelpCenter> getFeatureHelpCenter();

    Single<FeatureEconomicCalendar> getFeatureEconomicCalendar();

    /**
     * A Single of a list can succeed with an empty list, which callers must tell apart from an
     * error.
     */
    Single<List<String>> getExperiments();
}
