package unnamed

/**
 * Status that the KYC web frame reports back through its callback URL.
 */
enum class KycStatus {
    ALL_APPROVED
}
