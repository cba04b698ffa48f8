/*
 * Converts a push-notification registration request to and from a JSON object with two string
 * fields, deviceToken and pushServiceProvider. Reading collects the fields into locals plus a bit
 * mask, then builds the object with the plain constructor, or with a reflectively found defaults
 * constructor (cached across calls) when pushServiceProvider is absent.
 */
package com.salesforce.android.smi.network.internal.dto.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken",
      "pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  /**
   * Filled on first use of the defaults path; if two threads race, they only repeat the same
   * lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? =
      null

  override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceRequest.RegisterPushNotificationsRequest)"

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterPushNotificationsRequest {
    var deviceToken: String? = null
    var pushServiceProvider: String? = null
    // Each bit still set to 1 marks a constructor parameter that should take its default; -1
    // starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of being stored, and a repeated key overwrites the earlier
          // value.
          deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken",
              "deviceToken", reader)
        }
        1 -> {
          pushServiceProvider = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          // Clears bit 1, the pushServiceProvider slot, so -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when pushServiceProvider was read; a missing deviceToken throws missingProperty
    // on either branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return RegisterDeviceRequest.RegisterPushNotificationsRequest(
          deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken",
              reader),
          pushServiceProvider = pushServiceProvider!!
      )
    } else {
      val localConstructor: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest> =
          this.constructorRef ?:
              RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Here mask0 is still -1, so the defaults constructor fills pushServiceProvider; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
          pushServiceProvider,
          mask0,
          null
      )
    }
  }

  /**
   * Writes both fields in a fixed order; a null value throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter,
      value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }
}
