/*
 * Builds an asset URI for a country's flag image, uppercasing the code locale-independently.
 */
package unnamed

import android.net.Uri
import java.util.Locale

object CountryFlagProvider {
    fun getFlagUriForCountryCode(countryCode: String): Uri =
            Uri.parse("file:///android_asset/flags/${countryCode.uppercase(Locale.ROOT)}.png")
}
