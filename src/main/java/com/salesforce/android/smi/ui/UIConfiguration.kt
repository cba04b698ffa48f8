/*
 * Holds the settings that the messaging UI starts from and passes them between components as a
 * Parcelable. writeToParcel flattens the ten constructor values in a fixed order, and the shared
 * CREATOR in the companion rebuilds instances from that stream, so the two must agree on order and
 * encoding. equals and hashCode work over the same ten values, so instances with equal settings
 * compare and hash alike. toString gives a multi-line summary that shows only one value from each
 * of the attachment and transcript settings.
 */
package com.salesforce.android.smi.ui

import android.os.Parcel
import android.os.Parcelable

import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration

import java.net.URL
import java.util.UUID

import unnamed.ParcelCreator
import unnamed.UrlDisplayMode

public class UIConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    public val conversationId: UUID,
    public val createConversationOnSubmit: Boolean,
    public val userVerificationRequired: Boolean,
    public val urlDisplayMode: UrlDisplayMode,
    override val remoteLocaleMap: Map<String, String>,
    public val attachmentConfiguration: AttachmentConfiguration,
    public val transcriptConfiguration: TranscriptConfiguration,
) : Configuration {

    override val isDebugEnabled: Boolean
        get() = userVerificationRequired

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parceled format. Booleans become the ints 1 or 0, the enum becomes
     * its constant name, and the map becomes a count followed by key and value pairs. A field
     * added here must be read back at the same position, and renaming an enum constant changes
     * what is written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(serviceAPI)
        out.writeString(organizationId)
        out.writeString(developerName)
        out.writeSerializable(conversationId)
        out.writeInt(if (createConversationOnSubmit) 1 else 0)
        out.writeInt(if (userVerificationRequired) 1 else 0)
        out.writeString(urlDisplayMode.name)
        // An empty map writes only 0. A map holding a single entry with key a and value b writes
        // 1, then a, then b.
        out.writeInt(remoteLocaleMap.size)
        remoteLocaleMap.forEach { entry ->
            out.writeString(entry.key)
            out.writeString(entry.value)
        }
        // The nested settings are written as Parcelables, with the same flags passed through.
        out.writeParcelable(attachmentConfiguration, flags)
        out.writeParcelable(transcriptConfiguration, flags)
    }

    public companion object {

        // Shared parcel creator; the index selects the type it builds
        @JvmField
        public val CREATOR: Parcelable.Creator<UIConfiguration> = ParcelCreator(5)
    }

    override fun toString(): String {
        val urlDisplayModeString = urlDisplayMode.name
        val attachmentConfig = attachmentConfiguration.endUserToAgent
        val transcriptConfig = transcriptConfiguration.allowTranscriptDownload
        return """
            UIConfiguration:
            serviceAPI: $serviceAPI
            organizationId: $organizationId
            developerName: $developerName
            conversationId: $conversationId
            createConversationOnSubmit: $createConversationOnSubmit
            urlDisplayMode: $urlDisplayModeString
            isUserVerificationRequired: $userVerificationRequired
            remoteLocaleMap: $remoteLocaleMap
            attachmentConfiguration: $attachmentConfig,
            transcriptConfiguration: $transcriptConfig
    """.trimIndent()
    }

    /**
     * Starts from serviceAPI and, for each later field, multiplies the running result by 31 and
     * adds that field's hash. The field list matches equals, which must stay true so that equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = serviceAPI.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + developerName.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createConversationOnSubmit.hashCode()
        result = 31 * result + userVerificationRequired.hashCode()
        result = 31 * result + urlDisplayMode.hashCode()
        result = 31 * result + remoteLocaleMap.hashCode()
        result = 31 * result + attachmentConfiguration.hashCode()
        result = 31 * result + transcriptConfiguration.hashCode()
        return result
    }

    /**
     * Compares the fields in the same order as hashCode and returns false at the first mismatch.
     * The map compares by its entries, so their insertion order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIConfiguration) return false

        if (serviceAPI != other.serviceAPI) return false
        if (organizationId != other.organizationId) return false
        if (developerName != other.developerName) return false
        if (conversationId != other.conversationId) return false
        if (createConversationOnSubmit != other.createConversationOnSubmit) return false
        if (userVerificationRequired != other.userVerificationRequired) return false
        if (urlDisplayMode != other.urlDisplayMode) return false
        if (remoteLocaleMap != other.remoteLocaleMap) return false
        if (attachmentConfiguration != other.attachmentConfiguration) return false
        if (transcriptConfiguration != other.transcriptConfiguration) return false

        return true
    }

}
