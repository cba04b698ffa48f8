/*
 * Gson model of survey display records, giving each survey UUID's show count and its last show
 * date as a string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SurveyShowsData(
    @SerializedName("surveyShows")
    val surveyShows: List<SurveyShowScheduleData>
) {

    data class SurveyShowScheduleData(
        @SerializedName("surveyUUID")
        val surveyUUID: String,
        @SerializedName("showedCount")
        val showedCount: Int,
        @SerializedName("lastShowDateString")
        val lastShowDate: String
    )
}
