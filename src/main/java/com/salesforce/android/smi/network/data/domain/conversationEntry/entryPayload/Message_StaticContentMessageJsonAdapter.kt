/*
 * Converts Message.StaticContentMessage to and from JSON with Moshi, using one delegate adapter
 * for each field type. fromJson reads the fields in any order and throws if id or staticContent is
 * missing. It then builds the message either with the plain constructor or, when an optional key
 * was absent, with the reflective defaults constructor. isNewMessagingSession is applied as a
 * property after construction. toJson always writes all six keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
class Message_StaticContentMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.StaticContentMessage>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so the
     * `when` branches must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
        "staticContent", "channelAddressIdentifier", "routingAttributes",
        "isNewMessagingSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

    private val staticContentFormatAdapter: JsonAdapter<StaticContentFormat> =
        moshi.adapter(StaticContentFormat::class.java, emptySet(), "content")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                Object::class.java), emptySet(), "routingAttributes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "isNewMessagingSession")

    @Volatile
    private var constructorRef: Constructor<Message.StaticContentMessage>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("Message.StaticContentMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): Message.StaticContentMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var content: StaticContentFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any?>? = null
        // This flag separates an absent key, which keeps the constructor's value, from an explicit
        // JSON null, which overwrites it with null.
        var isNewMessagingSessionFlag = false
        var isNewMessagingSession: Boolean? = null
        // All bits start set; each optional key that is read clears its bit: 0x02 for
        // inReplyToMessageId, 0x10 for channelAddressIdentifier and 0x20 for routingAttributes.
        // When all three are present, -1 - 2 - 16 - 32 = -51.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped rather than rejected, so extra fields from the
                    // server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for id is rejected here, while a missing id key is caught after
                    // the loop by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> { inReplyToMessageId = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
                2 -> {
                    content = staticContentFormatAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "staticContent", reader)
                    }
                }
                3 -> { channelAddressIdentifier = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000010.inv() }
                4 -> { routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader); mask = mask and 0x00000020.inv() }
                // This key has no constructor parameter, so it does not touch mask.
                5 -> { isNewMessagingSession = nullableBooleanAdapter.fromJson(reader); isNewMessagingSessionFlag = true }
            }
        }
        reader.endObject()
        // -51: every optional property was present, so no defaults are needed
        val baseInstance: Message.StaticContentMessage = if (mask == -51) {
            if (id == null) { throw Util.missingProperty("id", "id", reader) }
            if (content == null) { throw Util.missingProperty("content", "staticContent", reader) }
            Message.StaticContentMessage(
                id = id,
                inReplyToMessageId = inReplyToMessageId,
                content = content,
                channelAddressIdentifier = channelAddressIdentifier,
                routingAttributes = routingAttributes
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up the Kotlin defaults constructor, which takes the normal parameters
                // followed by an Int bit mask and a marker; bits still set in mask select each
                // parameter's default value.
                localConstructor = Message.StaticContentMessage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, StaticContentFormat::class.java, Message::class.java,
                    String::class.java, Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            if (id == null) { throw Util.missingProperty("id", "id", reader) }
            if (content == null) { throw Util.missingProperty("content", "staticContent", reader) }
            // The Message argument at position 3 is passed as null and its bit is never cleared,
            // so that parameter always takes its default.
            localConstructor.newInstance(id, inReplyToMessageId, content, null, channelAddressIdentifier, routingAttributes, mask, null)
        }
        // This runs for both construction paths, so the property is overwritten only when the key
        // appeared in the input.
        if (isNewMessagingSessionFlag) { baseInstance.isNewMessagingSession = isNewMessagingSession }
        return baseInstance
    }

    override fun toJson(writer: JsonWriter, value_: Message.StaticContentMessage?) {
        // Null messages are refused; callers that need null must use nullSafe().
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        // Null optional values are still passed to the nullable adapters, so the output depends on
        // the writer's null handling rather than being dropped here.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("staticContent")
        staticContentFormatAdapter.toJson(writer, value_.content)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
        writer.endObject()
    }
}
