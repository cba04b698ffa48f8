/*
 * Reads and writes StaticContentFormat.AttachmentsFormat as a JSON object with "text",
 * "attachments" and "attachmentType". Text may be missing or null, and attachments must be present
 * and non-null. When "attachmentType" is absent, parsing goes through Kotlin's synthetic defaults
 * constructor instead of the primary one. A bit mask tells that constructor which arguments to
 * ignore. The constructor is found by reflection once and kept in constructorRef for later reads.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StaticContentFormat_AttachmentsFormatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StaticContentFormat.AttachmentsFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "attachments",
      "attachmentType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val listOfFileAssetAdapter: JsonAdapter<List<FileAsset>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileAsset::class.java),
      emptySet(), "attachments")

  private val attachmentTypeAdapter: JsonAdapter<AttachmentType> =
      moshi.adapter(AttachmentType::class.java, emptySet(), "attachmentType")

  /**
   * Volatile makes a constructor cached by one thread visible to others. Two threads racing only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StaticContentFormat.AttachmentsFormat>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.AttachmentsFormat").append(')')
  }

  override fun fromJson(reader: JsonReader): StaticContentFormat.AttachmentsFormat {
    // All bits start set, and a bit is cleared when its parameter is read. Only bit 2 (value 4,
    // the third parameter, attachmentType) is ever cleared, because the other parameters are
    // handled without defaults.
    var mask0 = -1
    var text: String? = null
    var attachments: List<FileAsset>? = null
    var attachmentType: AttachmentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Note: This has a nullable type but no nullable annotation
          text = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          attachments = listOfFileAssetAdapter.fromJson(reader)
          if (attachments == null) {
            throw Util.unexpectedNull("attachments", "attachments", reader)
          }
        }
        2 -> {
          attachmentType = attachmentTypeAdapter.fromJson(reader)
          if (attachmentType == null) {
            throw Util.unexpectedNull("attachmentType", "attachmentType", reader)
          }
          // ANDing with -5 (all bits except 4) clears bit 2. This turns -1 into -5.
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: if all keys are read, mask0 is -5 and the primary constructor is used, so the
    // cast of attachmentType is non-null. If "attachmentType" is missing, mask0 stays -1 and the
    // else branch runs.
    if (mask0 == -5) {
      return StaticContentFormat.AttachmentsFormat(
          text = text,
          attachments = attachments ?: throw Util.missingProperty("attachments", "attachments",
              reader),
          attachmentType = attachmentType as AttachmentType
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
      // The signature is the three property types followed by an Int mask and the marker type,
      // which matches the Kotlin defaults constructor. A mismatch would make
      // getDeclaredConstructor throw.
      val localConstructorRef = localConstructor ?: StaticContentFormat.AttachmentsFormat::class.java.getDeclaredConstructor(
          String::class.java,
          List::class.java,
          AttachmentType::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
          .also { constructorRef = it }
      // attachmentType may be null here, because its set bit in mask0 tells the constructor to
      // supply its own value. The final null fills the marker slot.
      return localConstructorRef.newInstance(
          text,
          attachments ?: throw Util.missingProperty("attachments", "attachments", reader),
          attachmentType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StaticContentFormat.AttachmentsFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // The "text" key is written even when its value is null. Whether a null is emitted is left to
    // the writer and the string adapter.
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("attachments")
    listOfFileAssetAdapter.toJson(writer, value_.attachments)
    writer.name("attachmentType")
    attachmentTypeAdapter.toJson(writer, value_.attachmentType)
    writer.endObject()
  }
}
