/*
 * Converts survey show schedules to and from their stored form, where lastShowDate is a string in
 * one fixed pattern, keeping list order and the other two fields unchanged.
 */
package unnamed

import java.text.SimpleDateFormat

object SurveyShowsMapper :
    Mapper2<SurveyShowsData, List<SurveyShowSchedule>> {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    fun mapFrom(input: List<SurveyShowSchedule>): SurveyShowsData =
        SurveyShowsData(input.map {
            SurveyShowsData.SurveyShowScheduleData(
                surveyUUID = it.surveyUUID,
                showedCount = it.showedCount,
                lastShowDate = dateFormat.format(it.lastShowDate)
            )
        })

    /**
     * Parsing throws ParseException for any lastShowDate string that doesn't match the pattern.
     */
    override fun mapTo(input: SurveyShowsData): List<SurveyShowSchedule> {
        return input.surveyShows.map {
            SurveyShowSchedule(
                surveyUUID = it.surveyUUID,
                showedCount = it.showedCount,
                lastShowDate = dateFormat.parse(it.lastShowDate)
            )
        }
    }

}
