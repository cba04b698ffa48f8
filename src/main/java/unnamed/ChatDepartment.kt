/*
 * Pairs a language with department details, plus a mutable selection flag.
 */
package unnamed

data class ChatDepartment(
    val lang: String,
    val info: DepartmentInfo,
    var selected: Boolean = false
) {

    data class DepartmentInfo(
        val department: String,
        val confirmationLabel: String
    )

}
