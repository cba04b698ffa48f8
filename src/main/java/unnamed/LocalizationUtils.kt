package unnamed

import java.util.Locale

/** The device's language as the chat language list keys it (a two-letter code such as "en"). */
object LocalizationUtils {

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language
}
