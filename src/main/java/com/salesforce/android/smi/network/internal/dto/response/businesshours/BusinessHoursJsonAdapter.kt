/*
 * Converts BusinessHours to and from a JSON object with the fields startTime and endTime. Reading
 * matches each field name against a fixed option list, decodes both values through one shared Long
 * adapter and skips unknown fields. It fails if either value is null or never appears. Writing
 * emits both fields in that order.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BusinessHoursJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessHours>() {
  /**
   * The index order matters: selectName gives 0 for startTime and 1 for endTime, and the when in
   * fromJson relies on this.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startTime")

  override fun toString(): String = "GeneratedJsonAdapter(BusinessHours)"

  override fun fromJson(reader: JsonReader): BusinessHours {
      var startTime: Long? = null
      var endTime: Long? = null

      reader.beginObject()
      while (reader.hasNext()) {
          // An unlisted name yields -1, so in {"startTime":1,"tz":"x"} the tz field is dropped.
          when (reader.selectName(this.options)) {
              0 -> startTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                  "startTime", reader)
              1 -> endTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime",
                  reader)
              -1 -> {
                  // Both the name and the value are skipped, so the reader moves on to the next
                  // name.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A field that never appeared leaves its local null and throws instead of defaulting; a
      // repeated field keeps its last value.
      return BusinessHours(
          startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: BusinessHours?) {
      // Callers must wrap this adapter with nullSafe to write null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("startTime")
      this.longAdapter.toJson(writer, value_.startTime)
      writer.name("endTime")
      this.longAdapter.toJson(writer, value_.endTime)
      writer.endObject()
  }
}
