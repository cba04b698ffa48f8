/*
 * Converts CoreConfiguration to and from a JSON object keyed by Url, OrganizationId and
 * DeveloperName. fromJson reads the keys in any order into nullable locals and skips unknown keys.
 * It builds the object only after endObject, and fails if a key is null or absent. toJson writes
 * the same three keys in a fixed order and writes no debug flag or headers.
 */
package com.salesforce.android.smi.core

import java.net.URL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CoreConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoreConfiguration>() {
    /**
     * selectName returns the index of the matched key in this list (0 Url, 1 OrganizationId, 2
     * DeveloperName) or -1, and the when branches below rely on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Url", "OrganizationId",
        "DeveloperName")

    private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(),
        "serviceAPI")

    /**
     * One String adapter serves both organizationId and developerName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "organizationId")

    public override fun fromJson(reader: JsonReader): CoreConfiguration {
        var serviceAPI: URL? = null
        var organizationId: String? = null
        var developerName: String? = null

        reader.beginObject()
        // A key that appears twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while an absent key is caught
                    // after the loop.
                    val _serviceAPI = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceAPI",
                        "Url", reader)

                    serviceAPI = _serviceAPI
                }
                1 -> {
                    val _organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
                        "OrganizationId", reader)

                    organizationId = _organizationId
                }
                2 -> {
                    val _developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developerName",
                        "DeveloperName", reader)

                    developerName = _developerName
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CoreConfiguration(
            serviceAPI = serviceAPI ?: throw Util.missingProperty("serviceAPI", "Url", reader),
            organizationId = organizationId ?: throw Util.missingProperty("organizationId",
                "OrganizationId", reader),
            developerName = developerName ?: throw Util.missingProperty("developerName",
                "DeveloperName", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CoreConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Url")
        urlAdapter.toJson(writer, value_.serviceAPI)
        writer.name("OrganizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("DeveloperName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.endObject()
    }

    /**
     * The capacity 39 only presizes the builder, matching the length of
     * GeneratedJsonAdapter(CoreConfiguration): 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CoreConfiguration").append(')')
    }
}
