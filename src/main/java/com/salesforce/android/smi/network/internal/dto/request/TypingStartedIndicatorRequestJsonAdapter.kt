/*
 * Converts TypingStartedIndicatorRequest to and from a JSON object with an id string and an
 * entryType enum; conversationId is never read or written. Reading records which fields appeared
 * in a bit mask, one bit per constructor parameter, then calls either the plain constructor or a
 * cached, reflectively found defaults constructor that fills each missing field with its declared
 * default.
 */
package com.salesforce.android.smi.network.internal.dto.request

import java.lang.reflect.Constructor
import java.util.UUID
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TypingStartedIndicatorRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypingStartedIndicatorRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val entryTypeAdapter: JsonAdapter<TypingStartedIndicatorRequest.EntryType> =
      moshi.adapter(TypingStartedIndicatorRequest.EntryType::class.java, emptySet(), "entryType")

  /**
   * Filled on first use of the defaults path; if two threads race, they only repeat the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TypingStartedIndicatorRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TypingStartedIndicatorRequest)"

  override fun fromJson(reader: JsonReader): TypingStartedIndicatorRequest {
    var id: String? = null
    var entryType: TypingStartedIndicatorRequest.EntryType? = null
    // Bit 0 stands for conversationId, bit 1 for id and bit 2 for entryType; a set bit means the
    // constructor should use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws, and a repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 1, so the mask goes from -1 to 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        1 -> {
          entryType = entryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
              "entryType", reader)
          // Clears bit 2; with id also read, the mask becomes 0xfffffff9.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: only entryType present gives 0xfffffffb, which fails this test, so the else branch
    // runs and id gets a new random UUID.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TypingStartedIndicatorRequest(
          id = id!!,
          entryType = entryType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which does not need the Kotlin
      // reflect library.
      val localConstructor:
          Constructor<TypingStartedIndicatorRequest> = this.constructorRef ?:
          TypingStartedIndicatorRequest::class.java.getDeclaredConstructor(UUID::class.java,
          String::class.java, TypingStartedIndicatorRequest.EntryType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The leading null fills conversationId, whose bit 0 stays set, and the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          null,
          id,
          entryType,
          mask0,
          null
      )
    }
  }

  /**
   * Writes id then entryType; a null value throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TypingStartedIndicatorRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("entryType")
    entryTypeAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }
}
