package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The surveys that the remote config names, by analytics event, and the record of their shows
 * (SurveyRepository); SurveyCoordinator shows what it emits.
 */
interface SurveyMonkeyRepository {

    val authUserId: String?

    fun onEvent(event: String)

    fun saveSurveyShow(survey: Survey): Completable

    fun subscribeForSurveyMonkeySurveys(): Flowable<Survey>
}
