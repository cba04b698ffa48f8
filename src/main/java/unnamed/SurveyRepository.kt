/*
 * Decides which remote-configured surveys to show when app events arrive. Subscribing first loads
 * surveys grouped by event name, then loads stored show records keyed by survey UUID, on the IO
 * scheduler. Only after both finish does EventSurveyFlow start reading events pushed through
 * onEvent. Those events come from a UnicastProcessor, which buffers them until its single
 * subscriber arrives. Each survey is filtered by its repeat count and repeat interval against its
 * show record, and saveSurveyShow updates and persists that record.
 */
package unnamed

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.UnicastProcessor
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class SurveyRepository(
    private val appState: AppState,
    private val remoteConfigApi: FeatureConfig,
    private val localStorageApi: AppPreferences
) : SurveyMonkeyRepository {

    /**
     * Show records keyed by survey UUID. shouldShowSurvey reads them, and saveSurveyShow replaces
     * entries here before writing them all back.
     */
    private val surveyShows = HashMap<String, SurveyShowSchedule>()

    internal val eventsWithSurveys = HashMap<String, MutableSet<Survey>>()

    /**
     * A UnicastProcessor accepts only one subscriber, so the survey stream can be subscribed to
     * effectively once.
     */
    internal val eventsProcessor = UnicastProcessor.create<String>()

    /**
     * A failed or empty fetch becomes an empty list. The map step runs only for its side effect of
     * adding each survey to the set for its event, where equal surveys collapse.
     */
    private fun getSurveysFromApi(): Completable {
        return remoteConfigApi.getSurveys()
            .onErrorReturn { emptyList() }
            .defaultIfEmpty(emptyList())
            .flattenAsFlowable { it }
            .map { survey ->
                eventsWithSurveys
                    .getOrPut(survey.event) { hashSetOf() }
                    .add(survey)
            }
            .ignoreElements()
    }

    private fun loadSurveyShows(): Completable {
        return localStorageApi.getSurveyShows()
            .defaultIfEmpty(emptyList())
            .flattenAsFlowable { it }
            .doOnNext { mv -> surveyShows[mv.surveyUUID] = mv }
            .ignoreElements()
    }

    /**
     * A repeatCount of 0 means no limit on shows. Otherwise a survey stops once its count reaches
     * repeatCount, and it is held back until repeatIntervalInHours have passed since the last
     * show.
     */
    internal fun shouldShowSurvey(survey: Survey): Boolean {
        val show = surveyShows[survey.uuid]
        val showCount = show?.showedCount ?: 0
        val lastShowDate = show?.lastShowDate
        // A survey that was never shown measures its interval from the Firebase instance ID
        // creation time, so a 24-hour interval also waits a day after install.
        val lastShowTimeMs = if (show != null && lastShowDate != null) lastShowDate.time
        else FirebaseInstanceId.getInstance().creationTime
        if (survey.schedule.repeatCount != 0L && showCount >= survey.schedule.repeatCount) return false //shown many times
        val timeTillNextShow =
            TimeUnit.HOURS.toMillis(survey.schedule.repeatIntervalInHours) + lastShowTimeMs
        if (timeTillNextShow > System.currentTimeMillis()) return false //already shown recently
        return true // available for showing
    }

    override val authUserId: String?
        get() = appState.authUser.id?.toString()

    override fun onEvent(event: String) {
        eventsProcessor.onNext(event)
    }

    /**
     * The work is deferred until subscription. It increments the count, stamps the current time
     * and rewrites every stored record.
     */
    override fun saveSurveyShow(survey: Survey): Completable {
        return Completable.fromAction {
            val surveyId = survey.uuid
            val shows = surveyShows[surveyId]
            val count = (shows?.showedCount ?: 0) + 1
            val showSchedule = SurveyShowSchedule(surveyId, count, Date())
            surveyShows[surveyId] = showSchedule
            // Blocks the subscribing thread until storage has finished writing.
            localStorageApi.saveSurveyShows(surveyShows.values.toList()).blockingAwait()
        }
    }

    /**
     * The order matters: surveys and show records must be in memory before events are filtered
     * against them.
     */
    override fun subscribeForSurveyMonkeySurveys(): Flowable<Survey> {
        return getSurveysFromApi()
            .andThen(loadSurveyShows()).subscribeOn(Schedulers.io())
            .toSingleDefault(eventsWithSurveys)
            .flatMapPublisher(EventSurveyFlow(this))
    }
}
