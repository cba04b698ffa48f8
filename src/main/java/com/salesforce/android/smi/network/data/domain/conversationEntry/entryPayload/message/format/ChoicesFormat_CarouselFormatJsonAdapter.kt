/*
 * Converts the carousel variant of a choices message between JSON and ChoicesFormat.CarouselFormat
 * with Moshi. Reading walks the object once, matches each name against a fixed option table and
 * hands each value to a list adapter taken from the Moshi instance passed in, skipping unknown
 * names. Both fields are required: a JSON null for either fails at once, and a missing one fails
 * after the object closes. Writing always emits both names, items first, through the same two list
 * adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ChoicesFormat.CarouselFormat].
 *
 */
class ChoicesFormat_CarouselFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChoicesFormat.CarouselFormat>() {

    /**
     * The name order fixes the indices that selectName returns in fromJson: 0 means items, 1 means
     * images, and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "images")

    /**
     * Looked up once when the adapter is built and reused for every call; it decodes a JSON array
     * with whatever adapter the Moshi instance holds for TitleItemWithInteractions.
     */
    private val listOfTitleItemWithInteractionsAdapter: JsonAdapter<List<TitleItem.TitleItemWithInteractions>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TitleItem.TitleItemWithInteractions::class.java),
            emptySet(),
            "items"
        )

    private val listOfCarouselImageAdapter: JsonAdapter<List<FileAsset.ImageAsset.CarouselImage>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FileAsset.ImageAsset.CarouselImage::class.java),
            emptySet(),
            "images"
        )

    /**
     * The capacity 50 is the exact output length: 21 characters for the prefix, 28 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ChoicesFormat.CarouselFormat").append(')')
    }

    override fun fromJson(reader: JsonReader): ChoicesFormat.CarouselFormat {
        reader.beginObject()
        var items: List<TitleItem.TitleItemWithInteractions>? = null
        var images: List<FileAsset.ImageAsset.CarouselImage>? = null
        // If a name appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfTitleItemWithInteractionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }
                1 -> {
                    images = listOfCarouselImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                }
                -1 -> {
                    // Skipping the name and then its value keeps the reader in step, so unmodelled
                    // fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChoicesFormat.CarouselFormat(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoicesFormat.CarouselFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfTitleItemWithInteractionsAdapter.toJson(writer, value_.items)
        writer.name("images")
        listOfCarouselImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
