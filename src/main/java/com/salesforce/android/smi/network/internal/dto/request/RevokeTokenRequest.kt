/*
 * A request body holding one flag that starts false and only the class itself can set.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RevokeTokenRequest {
    var deregisterDevice: Boolean = false
        private set
}
