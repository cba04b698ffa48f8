/*
 * Drives the chat language picker. It pairs each locale-to-department entry with the device
 * language and posts the resulting model to data. It updates the selection on clicks, then saves
 * the chosen language before opening chat. data gets its first value only after doCreate runs.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import io.reactivex.functions.Action

class ChatLanguageViewModel(
    app: Application,
    private val repository: DepartmentSettings,
    private val router: Router
) : BaseViewModel(app) {

    val data = MutableLiveData<ChatIntroModel>()

    override fun doCreate() {
        super.doCreate()
        loadData()
    }

    private fun loadData() {
        repository.deviceLanguage
            .flatMap { deviceLang ->
                repository.getLocaleToDepartmentMap()
                    .flattenAsObservable { it.entries }
                    .map {
                        // An entry is selected when its locale key equals the device language
                        // ignoring case, e.g. device "EN" selects key "en".
                        ChatDepartment(
                            it.key,
                            it.value,
                            it.key.equals(deviceLang, true)
                        )
                    }
                    .toList()
                    .map { ds ->
                        val selectedDepartment = ds.firstOrNull { it.selected } ?: ds.first()
                        // Needed when nothing matched: the fallback first department must be
                        // flagged so the list and onStartChatClick see a selection. An empty map
                        // makes first() throw, which ends in defaultOnError.
                        selectedDepartment.selected = true
                        ChatIntroModel(selectedDepartment.lang, ds, ds.indexOf(selectedDepartment))
                    }
            }.let { withDefaults(it) }.subscribe(
                Consumer {
                    data.postValue(it)
                },
                ::defaultOnError
            )
    }

    fun onDepartmentItemClick(chatDepartment: ChatDepartment) {
        data.value?.let { model ->
            model.departments?.let { departments ->
                departments.forEach {
                    it.selected = it.lang == chatDepartment.lang
                }
                data.value = ChatIntroModel(chatDepartment.lang, departments)
            }
        }
    }

    fun onStartChatClick() {
        val lang = data.value?.departments?.firstOrNull { it.selected }?.lang ?: return
        // Navigation happens only after the save completes; a failed save goes to defaultOnError
        // and does not navigate.
        withDefaults(repository.savePreferredChatLanguage(lang))
            .subscribe(
                Action { ChatNavigator.navigate(lang) },
                ::defaultOnError
            )
    }
}
