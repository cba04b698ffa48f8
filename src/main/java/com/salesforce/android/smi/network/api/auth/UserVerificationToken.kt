/*
 * Data class that carries a customer identity token and its verification type (only JWT exists)
 * and can be used wherever a UserVerificationTokensRequest is expected.
 */
package com.salesforce.android.smi.network.api.auth

import com.salesforce.android.smi.network.internal.dto.request.userVerification.UserVerificationTokensRequest

data class UserVerificationToken(
    override val userVerificationType: UserVerificationType,
    override val customerIdentityToken: String
) :
    UserVerificationTokensRequest {

    enum class UserVerificationType {
        JWT
    }
}
