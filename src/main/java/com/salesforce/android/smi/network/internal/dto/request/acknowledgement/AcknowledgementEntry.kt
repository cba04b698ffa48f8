/*
 * Carries one entry id to acknowledge; the @Transient conversationId stays in memory and is never
 * serialized.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal open class AcknowledgementEntry(
    val conversationEntryId: String,
    @Transient
    val conversationId: UUID? = null,
)
