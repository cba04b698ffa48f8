package unnamed

/**
 * uuid joins surveyId and event, e.g. "s1" and "open" give "s1-open".
 */
data class Survey(val surveyId: String, val event: String, val schedule: Schedule) {
    val uuid: String
        get() = "$surveyId-$event"

    data class Schedule(val repeatCount: Long, val repeatIntervalInHours: Long)
}
