/*
 * Enumerates the registration agreements, each pairing a string resource label for display with
 * the address of its PDF document; values() returns them in declaration order: client, general
 * business terms, partnership.
 */
package unnamed

import androidx.annotation.StringRes
import com.miralio.android.auth.R

/**
 * All possible agreement types used during registration
 */
enum class AgreementType constructor(@StringRes val label: Int, val url: String) {
    CLIENT_AGREEMENT(R.string.auth_register_agreement_client,
            AgreementUrls.URL_CLIENT_AGREEMENT),
    GENERAL_BUSINESS_TERMS(R.string.auth_register_agreement_general,
            AgreementUrls.URL_GENERAL_BUSINESS_TERMS),
    PARTNERSHIP_AGREEMENT(R.string.auth_register_agreement_partnership,
            AgreementUrls.URL_PARTNERSHIP_AGREEMENT);

    /**
     * Document address constants, private so that only the entries above refer to them.
     */
    private object AgreementUrls {
        const val URL_GENERAL_BUSINESS_TERMS = "https://www.broker.example/media/files/documents/vc/general_business_terms_en.pdf"
        const val URL_CLIENT_AGREEMENT = "https://www.broker.example/media/files/documents/vc/client_agreement_en.pdf"
        const val URL_PARTNERSHIP_AGREEMENT = "https://www.broker.example/media/files/documents/vc/partnership_agreement_en.pdf"
    }
}
