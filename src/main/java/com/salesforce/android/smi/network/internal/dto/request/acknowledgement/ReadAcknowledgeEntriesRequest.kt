/*
 * Subtype of AcknowledgementEntry that adds no fields and passes both ids to the parent
 * constructor; only conversationEntryId is serialized.
 */
package com.salesforce.android.smi.network.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal class ReadAcknowledgeEntriesRequest(
    conversationEntryId: String,
    conversationId: UUID? = null,
) : AcknowledgementEntry(conversationEntryId, conversationId)
