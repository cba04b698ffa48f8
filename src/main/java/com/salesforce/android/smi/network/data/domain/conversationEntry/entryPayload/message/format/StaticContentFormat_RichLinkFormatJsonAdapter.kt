/*
 * Reads and writes StaticContentFormat.RichLinkFormat as a JSON object with "image", "linkItem"
 * and "text". The first two go through RichLinkImage and LinkItem adapters obtained from the
 * supplied Moshi. image and linkItem must be present and non-null, while text may be missing or
 * null. All three properties are passed straight to the primary constructor, so no reflection is
 * needed.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaticContentFormat_RichLinkFormatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StaticContentFormat.RichLinkFormat>() {
  /**
   * selectName returns 0, 1 or 2 in this order, so reordering these names would route values to
   * the wrong branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "linkItem", "text")

  private val richLinkImageAdapter: JsonAdapter<FileAsset.ImageAsset.RichLinkImage> =
      moshi.adapter(FileAsset.ImageAsset.RichLinkImage::class.java, emptySet(), "image")

  private val linkItemAdapter: JsonAdapter<LinkItem> = moshi.adapter(LinkItem::class.java,
      emptySet(), "linkItem")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.RichLinkFormat").append(')')
  }

  override fun fromJson(reader: JsonReader): StaticContentFormat.RichLinkFormat {
    var image: FileAsset.ImageAsset.RichLinkImage? = null
    var linkItem: LinkItem? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          image = richLinkImageAdapter.fromJson(reader)
          // A JSON null for image is rejected at once. A missing image is reported only after the
          // object ends.
          if (image == null) {
            throw Util.unexpectedNull("image", "image", reader)
          }
        }
        1 -> {
          linkItem = linkItemAdapter.fromJson(reader)
          if (linkItem == null) {
            throw Util.unexpectedNull("linkItem", "linkItem", reader)
          }
        }
        // A missing key and an explicit null both leave text null, so the built object cannot tell
        // them apart.
        2 -> {
          // Note: This has a nullable type but no nullable annotation
          text = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in argument order. If both image and linkItem are absent,
    // the error names image.
    return StaticContentFormat.RichLinkFormat(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        linkItem = linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: StaticContentFormat.RichLinkFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order (image, linkItem, text), whatever order they had in the
    // parsed input.
    writer.beginObject()
    writer.name("image")
    richLinkImageAdapter.toJson(writer, value_.image)
    writer.name("linkItem")
    linkItemAdapter.toJson(writer, value_.linkItem)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
