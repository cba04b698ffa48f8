/*
 * One business-hours window, a start and end time, read and written through Moshi.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessHours(
    val startTime: Long,

    val endTime: Long
)
