package unnamed

import com.google.gson.Gson

/** Install-attribution partner data that the partnership view model (PartnershipViewModel) keeps. */
data class PartnerReferralData(
    val affiliate: String? = null,
    val agentFullPath: String? = null,
    val clickTime: Long = 0L,
    val partnerId: String? = null,
    val appsFlyerUID: String? = null,
    val packageName: String? = null
)

typealias PartnershipData = PartnerReferralData

/** The partner data as JSON, as it is kept in preferences. */
fun PartnerReferralData.toJson(): String = Gson().toJson(this)

fun String.fromJson(): PartnerReferralData = Gson().fromJson(this, PartnerReferralData::class.java)
