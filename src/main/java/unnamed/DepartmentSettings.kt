package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import unnamed.ChatDepartment.DepartmentInfo

interface DepartmentSettings {

    val deviceLanguage: Single<String>
    /**
     * preferred chat language value
     */
    val preferredChatLanguage: Maybe<String>

    /**
     * local department value for the preferred chat language
     */
    val lastDepartment: String?

    fun subscribeForDepartmentChange(): Flowable<Pair<String, String>>

    /**
     * saves the preferred chat language set by the user
     */
    fun savePreferredChatLanguage(departmentLanguage: String): Completable

    fun getLocaleToDepartmentMap(): Single<Map<String, DepartmentInfo>>

    companion object {
        // String sentinel, so department values are compared with it rather than checked for null.
        const val DEPARTMENT_NOT_SELECTED = "DEPARTMENT_NOT_SELECTED"
    }
}
