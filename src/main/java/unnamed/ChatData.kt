/*
 * Screen result that carries chat user and screen details, plus a shared companion slot that
 * remembers the previous department.
 */
package unnamed

data class ChatData(
    var uid: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val currentScreen: String? = null,
    var department: String? = null
) : ScreenResult() {

    companion object {
        var department: Pair<String, String>? = null
            set(value) {
                // Each assignment moves the old value into prevDepartment. For example, setting A
                // and then B leaves prevDepartment as A.
                prevDepartment = field
                field = value
            }

        var prevDepartment: Pair<String, String>? = null
    }
}
