/*
 * Records how often a survey was shown and the date of its last showing.
 */
package unnamed

import java.util.Date

data class SurveyShowSchedule(
    val surveyUUID: String,
    val showedCount: Int,
    val lastShowDate: Date
)
