package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass
import unnamed.nowEpochMs

/**
 * A window matches only while isActive is true, and time equal to endTime still counts; an empty
 * businessHours list always yields false.
 */
@JsonClass(generateAdapter = true)
data class BusinessHoursInfo(
    val name: String,

    val isActive: Boolean,

    val businessHours: List<BusinessHours>,

    // Defaults to the current time when the object is created.
    val requestTimestamp: Long = nowEpochMs()
) {

    /**
     * Returns true if @param time is within any of the business hours
     */
    fun isWithinBusinessHours(time: Long = nowEpochMs()): Boolean =
        isActive && businessHours.any { time in it.startTime..it.endTime }
}
