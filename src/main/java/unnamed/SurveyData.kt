/*
 * Gson model of a survey: its id, the event it belongs to and its repeat schedule, mapped from
 * snake_case JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SurveyData(
        @SerializedName("survey_id")
        val surveyId: String,
        @SerializedName("event")
        val event: String,
        @SerializedName("schedule")
        val schedule: ScheduleData
) {
    /**
     * The repeat count and the minimum interval between repeats, in hours.
     */
    data class ScheduleData(
            @SerializedName("repeat_count")
            val repeatCount: Long,
            @SerializedName("minimum_repeat_interval_in_hours")
            val repeatIntervalInHours: Long
    )
}
