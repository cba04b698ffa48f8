/*
 * Partner name and code with optional agreement fields; it is Serializable, and only filter can
 * change after construction.
 */
package unnamed

import java.io.Serializable

class PartnerDetails(
        val name: String,
        val code: String,
        val partnershipAgreement: String? = null,
        val clientAgreement: String? = null,
        val businessTerms: String? = null,
        var filter: String? = null
) : Serializable
