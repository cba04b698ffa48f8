/*
 * Declares a reactive preferences store in which each setting has a getter returning an RxJava
 * Maybe, which can complete without emitting a value, and a saver returning a Completable that
 * signals when the write has finished. Getters and savers come in matching pairs by setting. They
 * cover filter period and sort order, chat language, rating prompts, survey schedules, the start
 * app version and several boolean flags.
 */
package unnamed;

import io.reactivex.Maybe;
import java.util.Date;
import java.util.List;
import io.reactivex.Completable;

public interface AppPreferences {
    Maybe<String> getFilterPeriodByGrowth();

    Maybe<String> getFilterSortOrder();

    /**
     * Deprecated, like the partner-link and trader-feed hint flags, in favour of the combined
     * OnBoardingShows getter and saver.
     */
    @kotlin.Deprecated(message = "use getOnboardingShows()")
    Maybe<Boolean> getInvestmentDetailsIntroShown();

    Maybe<Boolean> getMtaBannerDismissed();

    Maybe<OnBoardingShows> getOnBoardingShows();

    @kotlin.Deprecated(message = "use getOnboardingShows()")
    Maybe<Boolean> getPartnerLinkHintShown();

    Maybe<String> getPreferredChatLanguage();

    Maybe<Date> getRateUsLastPromptDate();

    Maybe<Boolean> getRatingSubmitted();

    Maybe<String> getStartAppVersion();

    Maybe<List<SurveyShowSchedule>> getSurveyShows();

    @kotlin.Deprecated(message = "use getOnboardingShows()")
    Maybe<Boolean> getTraderFeedHintShown();

    Completable saveFilterPeriodByGrowth(String period);

    Completable saveFilterSortOrder(String sortOrder);

    @kotlin.Deprecated(message = "use saveOnboardingShows()")
    Completable saveInvestmentDetailsIntroShown(boolean shown);

    Completable saveMtaBannerDismissed(boolean dismissed);

    Completable saveOnBoardingShows(OnBoardingShows onBoardingShows);

    @kotlin.Deprecated(message = "use saveOnboardingShows()")
    Completable savePartnerLinkHintShown(boolean shown);

    Completable savePreferredChatLanguage(String language);

    Completable saveRateUsLastPromptDate(Date date);

    Completable saveRatingSubmitted(boolean submitted);

    Completable saveStartAppVersion(String version);

    Completable saveSurveyShows(List<SurveyShowSchedule> shows);

    @kotlin.Deprecated(message = "use saveOnboardingShows()")
    Completable saveTraderFeedHintShown(boolean shown);
}
