/*
 * Request body carrying a confirmation code, serialized by Gson as "code".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WithdrawalConfirmationRequest(@SerializedName("code") val code: String)
