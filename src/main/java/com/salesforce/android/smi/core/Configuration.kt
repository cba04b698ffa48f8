/*
 * Parcelable settings contract: debug flag, service URL, organization and developer names, and
 * headers.
 */
package com.salesforce.android.smi.core

import android.os.Parcelable
import java.net.URL

interface Configuration : Parcelable {
    val isDebugEnabled: Boolean
    val serviceAPI: URL
    val organizationId: String
    val developerName: String
    val headers: Map<String, String>
}
