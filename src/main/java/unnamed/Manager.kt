package unnamed

import java.io.Serializable
import java.util.Date

/**
 * Only country and swapFree lack defaults, so every construction must supply them.
 */
data class Manager(
    var name: String? = null,
    var account: Long? = null,
    var leverage: Int? = null,
    var riskScore: Int? = null,
    var commission: Int? = null,
    var photoUrl: String? = null,
    var country: String,
    var investorsCount: Int? = null,
    var description: String? = null,
    var swapFree: Boolean,
    var userUid: String? = null,
    val registrationDate: Date? = null,
    val bio: String? = null
) : Serializable
