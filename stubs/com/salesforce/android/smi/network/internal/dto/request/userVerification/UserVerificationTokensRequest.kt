// Stands in for the Salesforce in-app messaging SDK's user verification request (not served):
// the two values that UserVerificationToken hands on.
package com.salesforce.android.smi.network.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken

interface UserVerificationTokensRequest {
    val userVerificationType: UserVerificationToken.UserVerificationType
    val customerIdentityToken: String
}
