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
    val bio: String? = null,
    val reliabilityLevel: ReliabilityLevel? = null,
) : Serializable {

    /**
     * The trader's trading reliability level: a score out of max, its change since the last
     * calculation, and its group. A level that is not significant yet is still being calculated.
     */
    data class ReliabilityLevel(
        val value: Int,
        val valueLag: Int,
        val max: Int,
        val group: ReliabilityGroup,
        val isSignificant: Boolean,
    ) : Serializable

    enum class ReliabilityGroup { LOW, MEDIUM, HIGH, UNKNOWN }
}
