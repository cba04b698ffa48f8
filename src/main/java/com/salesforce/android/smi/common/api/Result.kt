package com.salesforce.android.smi.common.api

/**
 * Simple helper class that contains four possible states of any response.
 */
sealed class Result<out R> {

    /**
     * The when covers all four subclasses with no else, so adding a state will not compile until
     * it is handled here.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Empty -> "Empty"
            is Loading -> "Loading"
        }
    }

    /**
     * Success state illustrates a success response that contains data we expect.
     */
    data class Success<out T>(val data: T) : Result<T>()

    /**
     * Loading state illustrates a call in progress and no data is available yet.
     */
    object Loading : Result<Nothing>()

    /**
     * Empty state illustrates a call finished but it has no data to display.
     */
    object Empty : Result<Nothing>()

    /**
     * State for a call that has failed.
     */
    data class Error(val exception: Exception) : Result<Nothing>()
}
