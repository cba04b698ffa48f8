/*
 * Chooses the premier icon by exact status text; any other status gets the preferred icon.
 */
package unnamed

import com.miralio.investments.R

object PremierIconMapper {

    fun premierIconResForStatus(premierStatus: String): Int =
        when (premierStatus) {
            "Premier Elite" -> R.drawable.ic_premier_elite
            "Premier Signature" -> R.drawable.ic_premier_signature
            else -> R.drawable.ic_premier_preferred
        }
}
