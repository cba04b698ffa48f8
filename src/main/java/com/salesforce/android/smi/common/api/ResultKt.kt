/*
 * Extensions to read a Result's payload or chain a step onto a success.
 */
@file:JvmName("ResultKt")

package com.salesforce.android.smi.common.api

fun <T> Result<T>.getData(): T? = if (this is Result.Success<T>) data else null

/**
 * Non-success states pass through unchanged; only Success runs block.
 */
inline fun <T, R> Result<T>.map(block: (value: T) -> Result<R>): Result<R> {
    return when (this) {
        Result.Loading -> Result.Loading
        Result.Empty -> Result.Empty
        is Result.Error -> Result.Error(exception)
        is Result.Success -> block(data)
    }
}
