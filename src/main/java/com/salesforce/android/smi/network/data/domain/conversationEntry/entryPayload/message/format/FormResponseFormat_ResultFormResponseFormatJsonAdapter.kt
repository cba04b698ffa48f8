/*
 * Converts between FormResponseFormat.ResultFormResponseFormat and a JSON object whose only known
 * key is "result". The nested value goes through a FormResult adapter taken from the supplied
 * Moshi. Reading rejects an absent or null "result" and skips other keys. Writing always emits the
 * key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormResponseFormat_ResultFormResponseFormatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormResponseFormat.ResultFormResponseFormat>() {
  /**
   * Option index 0 is "result", and selectName returns -1 for any other name, so the when branches
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val formResultAdapter: JsonAdapter<FormResult> = moshi.adapter(FormResult::class.java,
      emptySet(), "result")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FormResponseFormat.ResultFormResponseFormat").append(')')
  }

  override fun fromJson(reader: JsonReader): FormResponseFormat.ResultFormResponseFormat {
    var result: FormResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = formResultAdapter.fromJson(reader)
          // An explicit JSON null fails here with an unexpected-null error. An absent key is
          // caught later, after the loop.
          if (result == null) {
            throw Util.unexpectedNull("result", "result", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "result" never appeared, result is still null, so the elvis throws missingProperty
    // instead of building the object.
    return FormResponseFormat.ResultFormResponseFormat(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormResponseFormat.ResultFormResponseFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    formResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
