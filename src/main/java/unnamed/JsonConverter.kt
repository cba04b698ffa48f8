package unnamed

/** Reads JSON text with the app's Gson (JsonDateUtils). */
object JsonConverter {

    /** Null for null, blank or unreadable text instead of an exception. */
    fun <T> toObjectSilent(json: String?, type: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            JsonDateUtils.get().fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
