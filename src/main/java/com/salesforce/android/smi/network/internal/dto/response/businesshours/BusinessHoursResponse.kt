package com.salesforce.android.smi.network.internal.dto.response.businesshours

/**
 * Business hours info together with a timestamp.
 */
data class BusinessHoursResponse(
    val businessHoursInfo: BusinessHoursInfo,
    val timestamp: Long
)
