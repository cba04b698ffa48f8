package unnamed;

import java.util.Date;

/**
 * Each save returns a Completable2, and reads are streams rather than one-shot values.
 */
public interface UserPreferences {

    Completable2 saveRatingSubmitted(boolean rateUsSubmitted);
    Completable2 saveRateUsLastPromptDate(Date lastPromptDate);

    /**
     * The three per-hint flags are deprecated in favor of OnBoardingShows; new hints go through
     * saveOnBoardingShows.
     */
    @kotlin.Deprecated(message = "use saveOnBoardingShows")
    Completable2 saveTraderFeedHintShown(boolean done);
    @kotlin.Deprecated(message = "use saveOnBoardingShows")
    Completable2 savePartnerLinkHintShown(boolean done);

    @kotlin.Deprecated(message = "use saveOnBoardingShows")
    Completable2 saveInvestmentDetailsIntroShown(boolean shown);

    Completable2 saveOnBoardingShows(OnBoardingShows shows);

    Flowable2<Boolean> shouldShowRateUs();

    @kotlin.Deprecated(message = "use getOnBoardingShows")
    Flowable2<Boolean> getTraderFeedHintShown();

    @kotlin.Deprecated(message = "use getOnBoardingShows")
    Flowable2<Boolean> getPartnerLinkHintShown();

    @kotlin.Deprecated(message = "use getOnBoardingShows")
    Flowable2<Boolean> getInvestmentDetailsIntroShown();

    Observable2<String> subscribeForLanguageChange();

    Flowable2<CategoryConfig> getSettings();

    Flowable2<OnBoardingShows> getOnBoardingShows();
}
