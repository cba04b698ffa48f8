/*
 * Gson wrapper for a nullable list of surveys read from "surveys".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SurveyMonkeyData(
    @SerializedName("surveys") val surveys: List<SurveyData>?
)
