/*
 * Checks whether a maximum local investment amount exceeds 2000; exactly 2000 returns false.
 */
package unnamed

class KycLimits {

    companion object {

       const val KYC_LIMIT_USD_ALL_PERMISSIONS = 2000

        fun areAllPermissionsNeeded(maxLocalInvAmount: Float): Boolean =
            maxLocalInvAmount > KYC_LIMIT_USD_ALL_PERMISSIONS
    }
}
