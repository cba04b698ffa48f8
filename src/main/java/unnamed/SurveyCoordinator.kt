/*
 * Shows surveys from the SurveyMonkey repository over whichever activity started last. init must
 * run once with the Application: it tracks started activities, forwards each analytics event name
 * to the repository, and subscribes to the survey stream. Each survey that arrives fills the
 * shared display parameters, starts a load task for its URL and records the show. Surveys are
 * received on the io scheduler and handled on the main thread.
 */
package unnamed

import android.app.Activity
import android.app.Application
import org.json.JSONObject
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers

class SurveyCoordinator(
    val surveyMonkeyRepository: SurveyMonkeyRepository,
    val statistics: Analytics
) {

    companion object {
        /**
         * Request code given to the survey display for the activity result.
         */
        const val REQUEST_CODE = 100
    }

    /**
     * Replaced on every onActivityStarted; it stays null until the first activity starts.
     */
    private var lastStartedActivity: Activity? = null

    /**
     * One parameter object, reused and overwritten for each survey shown.
     */
    private val sdkInstance = SurveyDisplayParams()

    /**
     * "platform" is always set; "userId" is added only when the repository has an authorized user
     * id.
     */
    private fun constructSurveyParams(): JSONObject {
        val params = JSONObject()
        params.put("platform", "Android")
        val id = surveyMonkeyRepository.authUserId
        if (id != null) {
            params.put("userId", id)
        }
        return params
    }

    private fun initStatisticsTracker() {
        statistics.addTracker(object : Analytics.Tracker {

            // Only the event name is forwarded; the throwable and params are dropped, just as
            // params are for plain events.
            override fun error(event: String, th: Throwable, params: Map<String, String>) {
                surveyMonkeyRepository.onEvent(event)
            }

            override fun event(event: String, params: Map<String, String>) {
                surveyMonkeyRepository.onEvent(event)
            }

            // User properties are neither stored nor reported.
            override fun addUserProperties(map: Map<String, Any>) {
            }

            override val userProperties: Map<String, Any>
                get() = emptyMap()
        })
    }

    private fun showSurvey(survey: Survey) {
        // configure the survey instance and start loading the survey
        sdkInstance.activity = lastStartedActivity
        sdkInstance.requestCode = REQUEST_CODE
        sdkInstance.customVariables = constructSurveyParams()
        sdkInstance.surveyId = survey.surveyId
        // The load URL is built from the survey id and the custom variables set just above, so it
        // must come after them.
        SurveyLoadTask(sdkInstance).execute(SurveyUrlBuilder.buildUrl(sdkInstance.surveyId, sdkInstance.customVariables))

        // Runs on the io scheduler; on success nothing happens, and a failure is only logged.
        surveyMonkeyRepository.saveSurveyShow(survey).subscribeOn(Schedulers.io()).subscribe(NoOpRunnable, Consumer {
            Logger.log(this, "Failed to save survey show for the survey: $survey")
        })
    }

    private fun subscribeForSurveys() {
        // Subscribes on io and handles surveys on the main thread, because showSurvey works with
        // the Activity.
        surveyMonkeyRepository.subscribeForSurveyMonkeySurveys()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                showSurvey(it)
            }, Consumer {
                Logger.log(this, "Error to receive surveys: $it")
            })
    }

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {
            override fun onActivityStarted(activity: Activity?) {
                lastStartedActivity = activity
            }
        })
        initStatisticsTracker()
        subscribeForSurveys()
    }

    /**
     * Used as the completion callback where nothing has to happen.
     */
    object NoOpRunnable : Action {
        override fun run() {
            // NO-OP
        }
    }
}
