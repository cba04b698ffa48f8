package unnamed

/**
 * Because selected is a constructor property, it takes part in equals and hashCode.
 */
data class ChatDepartment(
    val lang: String,
    val info: Info,
    var selected: Boolean = false
) {

    data class Info(
        val department: String,
        val confirmationLabel: String
    )

}
