/*
 * Gson-mapped news post whose fields are bound to snake_case JSON keys; the last four may be
 * missing from the JSON and then hold null. The nested QueryParams builds request parameters by
 * chained calls, each writing one key into the map itself and returning that same instance.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NewsPost(
        @SerializedName("id")
        val id: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("topic")
        val topic: String,
        @SerializedName("source_url")
        val sourceUrl: String,
        @SerializedName("images")
        val images: Map<String, String>,
        @SerializedName("author")
        val author: String,
        @SerializedName("title")
        val title: String,
        // Following fields could be null

        @SerializedName("currency_pair")
        val currencyPair: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("tags")
        val tags: List<String>?
) {
    /**
     * Since it is a HashMap, it can go wherever a String-to-Any map is taken; calling a setter
     * twice replaces the earlier value for that key.
     */
    class QueryParams : HashMap<String, Any>() {
        fun withCountry(country: String): QueryParams = this.apply {
            put("country", country)
        }

        /**
         * Limit and offset are stored as Int values, not strings.
         */
        fun withLimit(limit: Int): QueryParams = this.apply {
            put("limit", limit)
        }

        fun withOffset(offset: Int): QueryParams = this.apply {
            put("offset", offset)
        }

    }
}
