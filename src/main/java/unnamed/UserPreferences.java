/*
 * Reactive store for user-facing app flags: rate-us state, onboarding hints, settings and the app
 * language. The three per-hint flags are deprecated in favour of a single OnBoardingShows value
 * that is saved and read as a whole. Language changes are the only stream here, an Observable that
 * can emit more than once, unlike the one-shot Single reads.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.Date;

/**
 * Each save returns a Completable, and each read a Single of the current value.
 */
public interface UserPreferences {

    Completable saveRatingSubmitted(boolean rateUsSubmitted);
    Completable saveRateUsLastPromptDate(Date lastPromptDate);

    /**
     * Each deprecated hint setter has a matching deprecated getter below; new code should go
     * through the OnBoardingShows pair instead.
     */
    @kotlin.Deprecated(message = "use saveOnBoardingShows")
    Completable saveTraderFeedHintShown(boolean done);
    @kotlin.Deprecated(message = "use saveOnBoardingShows")
    Completable savePartnerLinkHintShown(boolean done);

    @kotlin.Deprecated(message = "use saveOnBoardingShows")
    Completable saveInvestmentDetailsIntroShown(boolean shown);

    Completable saveOnBoardingShows(OnBoardingShows shows);

    Single<Boolean> shouldShowRateUs();

    @kotlin.Deprecated(message = "use getOnBoardingShows")
    Single<Boolean> getTraderFeedHintShown();

    @kotlin.Deprecated(message = "use getOnBoardingShows")
    Single<Boolean> getPartnerLinkHintShown();

    @kotlin.Deprecated(message = "use getOnBoardingShows")
    Single<Boolean> getInvestmentDetailsIntroShown();

    Observable<String> subscribeForLanguageChange();

    Single<CategoryConfig> getSettings();

    Single<OnBoardingShows> getOnBoardingShows();
}
