/*
 * Typing-indicator request whose id defaults to a random UUID string; conversationId is marked
 * transient and is left out of the JSON.
 */
package com.salesforce.android.smi.network.internal.dto.request

import java.util.UUID
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TypingStartedIndicatorRequest(
    @Transient
    val conversationId: UUID? = null,
    val id: String = UUID.randomUUID().toString(),
    val entryType: EntryType = EntryType.TypingStartedIndicator,
) {
    enum class EntryType {
        TypingIndicator,
        TypingStartedIndicator
    }
}
