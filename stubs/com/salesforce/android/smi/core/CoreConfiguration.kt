// Stands in for the Salesforce in-app messaging SDK's core configuration (not served): the service
// URL, organisation and deployment name that its JSON adapter reads and writes.
package com.salesforce.android.smi.core

import java.net.URL

data class CoreConfiguration(
    val serviceAPI: URL,
    val organizationId: String,
    val developerName: String
)
