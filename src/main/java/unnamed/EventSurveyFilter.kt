/*
 * A predicate that logs each event and passes only events that have surveys in the repository's
 * event-to-surveys map.
 */
package unnamed

import io.reactivex.functions.Predicate

internal class EventSurveyFilter(private val flow: EventSurveyFlow) : Predicate<String> {

    override fun test(t: String): Boolean {
        flow.repository.log("filter events: {} -> {}", t, flow.repository.eventsWithSurveys)
        return flow.repository.eventsWithSurveys.containsKey(t)
    }
}
