package unnamed

import io.reactivex.Single

interface DepartmentSettings {

    val deviceLanguage: Single<String>
    /**
     * preferred chat language value
     */
    val preferredChatLanguage: W00<String>

    /**
     * local department value for the preferred chat language
     */
    val lastDepartment: String

    fun subscribeForDepartmentChange(): S00<Pair<String, String>>

    /**
     * saves the preferred chat language set by the user
     */
    fun savePreferredChatLanguage(departmentLanguage: String): M00

    fun getLocaleToDepartmentMap(): Single<Map<String, DepartmentInfo>>

    companion object {
        // String sentinel, so department values are compared with it rather than checked for null.
        const val DEPARTMENT_NOT_SELECTED = "DEPARTMENT_NOT_SELECTED"
    }
}
