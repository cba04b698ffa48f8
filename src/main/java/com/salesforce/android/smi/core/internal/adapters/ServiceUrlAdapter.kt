package com.salesforce.android.smi.core.internal.adapters

import unnamed.FromJsonMethod
import unnamed.ToJsonMethod
import java.net.URL

@Suppress("UNUSED")
internal class ServiceUrlAdapter {
    /**
     * A malformed string makes the URL constructor throw MalformedURLException.
     */
    @FromJsonMethod
    fun fromJson(url: String): URL {
        return URL(url)
    }

    @ToJsonMethod
    fun toJson(url: URL): String {
        return url.toString()
    }
}
