/*
 * Ignores the map it receives and turns the repository's event stream into surveys: it keeps
 * events that have surveys, then expands each one into its showable surveys.
 */
package unnamed

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class EventSurveyFlow(val repository: SurveyRepository) :
    Function<HashMap<String, MutableSet<Survey>>, Publisher<out Survey>> {

    override fun apply(t: HashMap<String, MutableSet<Survey>>): Publisher<out Survey> {
        return repository.eventsProcessor
            .filter(EventSurveyFilter(this))
            .flatMap(SurveysForEvent(this))
    }
}
