/*
 * Holds the visible and hidden pre-chat form fields that the generated Moshi adapter decodes from
 * JSON.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
internal data class PreChatConfiguration(
    val formFields: List<PreChatField>,
    val hiddenFormFields: List<PreChatField>
) {
    /**
     * This is not read from JSON, so every instance reports PreChat.
     */
    @Transient
    val formType: FormType = FormType.PreChat
}
