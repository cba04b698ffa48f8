/*
 * Keeps the user's preferred chat language and the department tied to it, and publishes (language,
 * department) pairs to observers. A saved language goes to storage first, and only after the save
 * completes is the new pair pushed into a BehaviorProcessor. That processor's first value is built
 * lazily by blocking on the stored language. Departments come from the static language map, and a
 * language missing from the map gets an empty department.
 */
package unnamed

import io.reactivex.Maybe
import java.util.concurrent.Callable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor

class ChatLanguageRepository(private val storageApi: AppPreferences) : DepartmentSettings {

    override val deviceLanguage: Single<String>
        // The language is read when this property is read, not when the Single is subscribed.
        get() = Single.just(LocalizationUtils.getLanguage())

    override fun getLocaleToDepartmentMap(): Single<Map<String, ChatDepartment.DepartmentInfo>> {
        // The shared map is returned only when the Single is subscribed.
        return Single.fromCallable(DepartmentMapSupplier())
    }

    override val preferredChatLanguage: Maybe<String>
        get() = storageApi.preferredChatLanguage

    override fun savePreferredChatLanguage(language: String): Completable {
        return storageApi.savePreferredChatLanguage(language).doOnComplete {
            // Runs only when the save completes, so a failed save leaves the current pair as it
            // is. An unknown language such as "fr" yields ("fr", ""). This may be the first access
            // of departmentProcessor, which triggers its blocking initialization.
            departmentProcessor.onNext(language to (chatLanguageDepartmentMap[language]?.department.orEmpty()))
        }
    }

    override fun subscribeForDepartmentChange(): Flowable<Pair<String, String>> {
        // A pair equal to the previous one is dropped, so saving the same language twice emits
        // once. A new subscriber gets the current pair first.
        return departmentProcessor.distinctUntilChanged()
    }

    override val lastDepartment: String?
        get() = departmentProcessor.value?.second

    private val departmentProcessor: BehaviorProcessor<Pair<String, String>> by lazy {
        // Built on first use. blockingGet holds the calling thread until the stored language
        // arrives. With no stored language it falls back to DEPARTMENT_NOT_SELECTED, which is not
        // a key in the map, so it pairs with an empty department.
        BehaviorProcessor.createDefault(
                preferredChatLanguage
                        .subscribeOn(Schedulers.io())
                        .defaultIfEmpty("DEPARTMENT_NOT_SELECTED")
                        .map(DepartmentMapper())
                        .blockingGet()
        )
    }

    private class DepartmentMapSupplier : Callable<Map<String, ChatDepartment.DepartmentInfo>> {
        /**
         * Returns the companion map itself, not a copy.
         */
        override fun call(): Map<String, ChatDepartment.DepartmentInfo> = chatLanguageDepartmentMap
    }

    private class DepartmentMapper : Function<String, Pair<String, String>> {
        override fun apply(language: String): Pair<String, String> {
            return language to (chatLanguageDepartmentMap[language]?.department.orEmpty())
        }
    }

    companion object {
        /**
         * Keyed by language code. linkedMapOf keeps the entries in the order written here for any
         * code that iterates the map.
         */
        val chatLanguageDepartmentMap = linkedMapOf(
                "en" to ChatDepartment.DepartmentInfo("English", "Continue with\nEnglish?"),
                "ru" to ChatDepartment.DepartmentInfo("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c \u043d\u0430\n\u0440\u0443\u0441\u0441\u043a\u043e\u043c?"),
                "id" to ChatDepartment.DepartmentInfo("Bahasa Indonesia", "Lanjutkan dengan\nIndonesia?"),
                "th" to ChatDepartment.DepartmentInfo("\u0e44\u0e17\u0e22", "\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e15\u0e48\u0e2d\u0e14\u0e49\u0e27\u0e22 \n\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48"),
                "vi" to ChatDepartment.DepartmentInfo("Ti\u1ebfng Vi\u1ec7t", "Ti\u1ebfp t\u1ee5c v\u1edbi\nti\u1ebfng Vi\u1ec7t?"),
                "ko" to ChatDepartment.DepartmentInfo("\ud55c\uad6d\uc5b4", "\ud55c\uad6d\uc5b4\ub85c\n\uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"),
                "hi" to ChatDepartment.DepartmentInfo("\u0939\u093f\u0928\u094d\u0926\u0940", "\u0915\u094d\u092f\u093e\n\u0939\u093f\u0928\u094d\u0926\u0940 \u092e\u0947\u0902 \u091c\u093e\u0930\u0940 \u0930\u0916\u0928\u093e \u0939\u0948?"),
                "zh" to ChatDepartment.DepartmentInfo("\u4e2d\u6587", "\u4ee5\u4e2d\u6587\u7ee7\u7eed"),
                "ur" to ChatDepartment.DepartmentInfo("\u0627\u0631\u062f\u0648", "\u0627\u0631\u062f\u0648 \u06a9\u06d2 \u0633\u0627\u062a\u06be\n\u062c\u0627\u0631\u06cc \u0631\u06a9\u06be\u06cc\u06ba\u061f"),
                "bn" to ChatDepartment.DepartmentInfo("\u09ac\u09be\u0982\u09b2\u09be", "\u09ac\u09be\u0982\u09b2\u09be \u09a6\u09bf\u09af\u09bc\u09c7\n\u099a\u09be\u09b2\u09bf\u09af\u09bc\u09c7 \u09af\u09c7\u09a4\u09c7 \u099a\u09be\u09a8?"),
                "ar" to ChatDepartment.DepartmentInfo("\u0627\u0644\u0639\u0631\u0628\u064a\u0647", "\u0627\u0644\u0645\u062a\u0627\u0628\u0639\u0629 \u0628\u0627\u0644\u0644\u0651\u063a\u0629\n\u0627\u0644\u0639\u0631\u0628\u064a\u0651\u0629"),
                "ja" to ChatDepartment.DepartmentInfo("\u65e5\u672c\u8a9e", "\u65e5\u672c\u8a9e\u3092\u7d9a\u3051\u308b?")
        )
    }
}
