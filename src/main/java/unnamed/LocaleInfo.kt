/*
 * Resolves country names and the language code against the device's default locale.
 */
package unnamed

import java.util.Locale

object LocaleInfo {
    fun getLocalizedCountryNameByCode(countryCode: String): String =
            Locale("", countryCode).getDisplayCountry(Locale.getDefault())

    /**
     * Takes the first two characters of the language tag, so "de-DE" yields "de".
     */
    val language get() = Locale.getDefault()
            .toLanguageTag()
            .substring(0, 2)
}
