package unnamed

import java.util.Locale
import java.util.concurrent.Callable

/**
 * Gets current [Locale.getDefault] and returns its language subtag.
 *
 * e.g.:
 *
 * en-us -> en
 *
 * pt-br -> pt
 *
 */
object LanguageCodeCallable : Callable<String> {
    /**
     * Used as the language value sent with the registration request.
     */
    override fun call(): String =
            Locale.getDefault().toLanguageTag().substringBefore('-')
}
