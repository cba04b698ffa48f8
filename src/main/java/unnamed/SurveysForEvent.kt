/*
 * Expands an event into its surveys that pass shouldShowSurvey. The non-null assertion relies on
 * EventSurveyFilter passing only mapped events.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class SurveysForEvent(private val flow: EventSurveyFlow) : Function<String, Publisher<out Survey>> {

    override fun apply(t: String): Publisher<out Survey> {
        return Flowable.fromIterable(flow.repository.eventsWithSurveys[t]!!)
            .filter { flow.repository::shouldShowSurvey.invoke(it) }
    }
}
