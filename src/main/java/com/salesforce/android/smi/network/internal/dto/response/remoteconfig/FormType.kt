/*
 * Form types for Moshi, with no generated adapter; PreChat is the only value.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class FormType {
    PreChat
}
