/*
 * Converts a participant-changed payload to and from a JSON object with Moshi, covering an id, a
 * list of participant-changed entries and an entry type. fromJson collects each recognised key
 * into a local and skips unknown keys. After closing the object, it requires id and entries, and
 * leaves entryType at the object's own value if that key is absent. toJson writes all three keys
 * in a fixed order, using delegates resolved once at construction.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ParticipantChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class EntryPayload_ParticipantChangedPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParticipantChangedPayload>() {
  /**
   * Positions 0, 1 and 2 are the when branches in fromJson, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entries", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The parameterized type asks Moshi for a List adapter whose elements go through whatever
   * adapter it resolves for ParticipantChangedEntry. An empty JSON array is accepted; only null or
   * a missing key fail.
   */
  private val listOfParticipantChangedEntryAdapter:
      JsonAdapter<List<ParticipantChangedEntry>> = moshi.adapter(Types.newParameterizedType(List::
      class.java, ParticipantChangedEntry::class.java), emptySet(), "entries")

  private val conversationEntryTypeAdapter:
      JsonAdapter<ConversationEntryType> = moshi.adapter(ConversationEntryType::class.java,
      emptySet(), "entryType")

  /**
   * 60 is the exact length: 21 for the prefix, 38 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("EntryPayload.ParticipantChangedPayload")
      append(')') }

  public override fun fromJson(reader: JsonReader): ParticipantChangedPayload {
    var id: String? = null
    var entries: List<ParticipantChangedEntry>? = null
    var entryType: ConversationEntryType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        // A null array throws here instead of being kept, so entries is never null once it is set.
        1 -> entries = listOfParticipantChangedEntryAdapter.fromJson(reader) ?: throw
            unexpectedNull("entries", "entries", reader)
        2 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("entryType", "entryType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only now, after the whole object has been read, so an absent id or
    // entries is reported with the reader at the object's end.
    return ParticipantChangedPayload(
        id = id ?: throw missingProperty("id", "id", reader),
        entries = entries ?: throw missingProperty("entries", "entries", reader)
    ).apply {
          // If entryType was absent or appeared nowhere, the payload keeps the value it got at
          // construction.
          this.entryType = entryType ?: this.entryType
        }
  }

  public override fun toJson(writer: JsonWriter, value_: ParticipantChangedPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key, entryType included, is always written, so fromJson can read the output back.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("entries")
    listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }
}
