/*
 * Loads the chat departments and tracks which one the user has selected. On subscribe, the
 * preferred chat language, or else the device language, decides which department is selected: the
 * one whose locale key matches it, or the first one if none does. The result goes to departments.
 * A click moves the selection in place, and confirming saves the selected department's language.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import unnamed.ChatDepartment.DepartmentInfo

class ChatDepartmentsViewModel(
    application: Application,
    private val repository: DepartmentSettings,
    private val router: Router
) : BaseViewModel(application) {

    val departments = MutableLiveData<List<ChatDepartment>>()

    /**
     * Falls back to the device language only when no preferred chat language is stored.
     */
    private fun getDefaultLanguage(): Single<String> {
        return repository.preferredChatLanguage.switchIfEmpty(repository.deviceLanguage)
    }

    override fun doSubscribe() {
        super.doSubscribe()
        loadData()
    }

    private fun loadData() {
        getDefaultLanguage()
            .flatMap(Function { language: String ->
                getDepartments(language)
            })
            .let { withDefaults(it) }
            .subscribe(Consumer<List<ChatDepartment>> {
                // postValue is used because the chain may emit off the main thread.
                departments.postValue(it)
            }, this::defaultOnError)
    }

    fun onChangeLanguageDialogDismiss() {
    }

    fun onChangeLanguageConfirmed() {
        // Returns without saving when the list has not loaded or nothing is selected.
        val language = departments.value?.firstOrNull { it.selected }?.lang ?: return
        // Completion needs no handling, so only errors are reported.
        withDefaults(repository.savePreferredChatLanguage(language))
            .subscribe(NoOpAction, this::defaultOnError)
    }

    fun onDepartmentItemClick(item: ChatDepartment) {
        departments.value?.let {
            it.forEach { department ->
                department.selected = department.lang == item.lang
            }
            // Reassigns the same mutated list so that observers are notified, and setValue must
            // run on the main thread.
            departments.value = it
        }
    }

    /**
     * Each map entry becomes a department, selected when its key equals the language ignoring case
     * ("EN" matches "en"). Order follows the map's iteration.
     */
    private fun getDepartments(language: String) = repository.getLocaleToDepartmentMap()
        .flattenAsFlowable(EntriesExtractor)
        .map(DepartmentMapper(language))
        .toList()
        .map(DefaultSelectionMapper)

    private object EntriesExtractor : Function<Map<String, DepartmentInfo>, Iterable<Map.Entry<String, DepartmentInfo>>> {
        override fun apply(it: Map<String, DepartmentInfo>) = it.entries
    }

    private class DepartmentMapper(private val language: String) :
        Function<Map.Entry<String, DepartmentInfo>, ChatDepartment> {
        override fun apply(it: Map.Entry<String, DepartmentInfo>) =
            ChatDepartment(it.key, it.value, it.key.equals(language, true))

    }

    // Selects the first department when none matches the language
    private object DefaultSelectionMapper : Function<List<ChatDepartment>, List<ChatDepartment>> {
        override fun apply(list: List<ChatDepartment>): List<ChatDepartment> {
            if (list.firstOrNull { it.selected } == null) {
                // An empty list makes first() throw, which fails the chain.
                list.first().selected = true
            }
            return list
        }
    }

    private object NoOpAction : Action {
        override fun run() {}
    }
}
