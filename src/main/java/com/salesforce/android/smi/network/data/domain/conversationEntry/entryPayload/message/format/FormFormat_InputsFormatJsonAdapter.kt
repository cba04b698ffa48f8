/*
 * Reads and writes FormFormat.InputsFormat as a JSON object with the keys formTitle, message,
 * sections and images, passing each value to an adapter obtained from Moshi. formTitle and message
 * share one DefaultTitleItem adapter. sections must be a non-null list, while images may be null
 * or absent. fromJson records in an int mask whether images was seen. If it was, fromJson calls
 * the primary constructor directly; if not, it calls, through reflection, a constructor that takes
 * the mask and fills images with its default. toJson always writes all four keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.DefaultTitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat.InputsFormat
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FormFormat_InputsFormatJsonAdapter(moshi: Moshi) : JsonAdapter<InputsFormat>() {
    /**
     * Index order matches the when branches in fromJson: 0 is formTitle, 1 is message, 2 is
     * sections, 3 is images, and -1 is any other key.
     */
    private val options: Options = Options.of("formTitle", "message", "sections", "images")

    private val defaultTitleItemAdapter: JsonAdapter<DefaultTitleItem> =
            moshi.adapter(DefaultTitleItem::class.java, emptySet(), "formTitle")

    private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InputSection::class.java), emptySet(), "sections")

    /**
     * Declared with a nullable list type, so a JSON null for images is accepted rather than
     * rejected as it is for the other keys.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("FormFormat.InputsFormat)").toString() }

    @Volatile
    private var constructorRef: Constructor<InputsFormat>? = null

    public override fun fromJson(reader: JsonReader): InputsFormat {
        // All bits start set, each meaning that the matching parameter takes its default. Only bit
        // 3 (value 8), which belongs to images, is ever cleared.
        var bitCache = -1
        var formTitle: DefaultTitleItem? = null
        var message: DefaultTitleItem? = null
        var sections: List<InputSection>? = null
        var images: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    formTitle = this.defaultTitleItemAdapter.fromJson(reader)
                    if (formTitle == null) {
                        // A literal null for formTitle, message or sections fails immediately; an
                        // absent key is only detected after endObject.
                        throw Util.unexpectedNull("formTitle", "formTitle", reader)
                    }
                }
                1 -> {
                    message = this.defaultTitleItemAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    sections = this.listOfInputSectionAdapter.fromJson(reader)
                    if (sections == null) {
                        throw Util.unexpectedNull("sections", "sections", reader)
                    }
                }
                3 -> {
                    // Clearing bit 3 turns -1 into -9 (binary ...11110111), and this holds even
                    // when the value read is null.
                    images = this.nullableListOfStringAdapter.fromJson(reader)
                    // images was present, so its default value is not used
                    bitCache = bitCache and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 means images was supplied, so every argument is known and the plain constructor is
        // used. Otherwise the mask is still -1 and the defaults path runs.
        if (bitCache == -9) {
            return InputsFormat(
                formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
                images = images
            )
        } else {
            // Looks up the constructor that takes the four fields plus an int mask and a
            // DefaultConstructorMarker, then caches it so later reads skip the lookup.
            val constructor = constructorRef ?: FormFormat.InputsFormat::class.java.getDeclaredConstructor(
            DefaultTitleItem::class.java, 
                    DefaultTitleItem::class.java, 
                    List::class.java, 
                    List::class.java, 
                    kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required fields are still checked before the call. images arrives as null with its
            // mask bit set, so the constructor uses its default. The trailing null fills the
            // marker slot.
            return constructor.newInstance (formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader)
        ,
        message ?: throw Util.missingProperty("message", "message", reader)
        ,
        sections ?: throw Util.missingProperty("sections", "sections", reader)
        ,
        images, bitCache, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: InputsFormat?) {
        // A null value must be handled by wrapping this adapter with nullSafe(); here it is
        // rejected.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        this.defaultTitleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("message")
        this.defaultTitleItemAdapter.toJson(writer, value_.message)
        writer.name("sections")
        this.listOfInputSectionAdapter.toJson(writer, value_.sections)
        // The images key is written even when the list is null; the nullable adapter decides which
        // value is emitted.
        writer.name("images")
        this.nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
