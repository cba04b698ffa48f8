/*
 * Builds a Survey from SurveyData, copying its id and event and rebuilding the schedule's repeat
 * count and hourly interval.
 */
package unnamed

object SurveyConfigMapper : Mapper2<SurveyData, Survey> {
    override fun mapTo(input: SurveyData): Survey {
        return Survey(
            surveyId = input.surveyId,
            event = input.event,
            schedule = input.schedule.let { Survey.Schedule(
                repeatCount = it.repeatCount,
                repeatIntervalInHours = it.repeatIntervalInHours
            ) }
        )
    }
}
