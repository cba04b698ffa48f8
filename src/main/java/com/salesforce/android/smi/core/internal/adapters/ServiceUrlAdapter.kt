/*
 * Moshi adapter that converts JSON strings to java.net.URL and back; a malformed string makes
 * fromJson throw MalformedURLException.
 */
package com.salesforce.android.smi.core.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URL

@Suppress("UNUSED")
internal class ServiceUrlAdapter {
    @FromJson
    fun fromJson(url: String): URL {
        return URL(url)
    }

    @ToJson
    fun toJson(url: URL): String {
        return url.toString()
    }
}
