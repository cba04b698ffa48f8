/*
 * A Parcelable that pairs a PackageInfo with a String and compares instances by both values. It is
 * written as the parcelable followed by the string, and CREATOR comes from ParcelCreator.
 */
package com.zallador.talsec_security.security.api

import android.content.pm.PackageInfo
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import unnamed.StringDecoder

class SuspiciousAppInfo(@JvmField val a: PackageInfo, @JvmField val b: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Builds the text by joining decoded fragments with a and b, then closes it with ")".
        return StringDecoder.decode(StringDecoder.load("2A4226BAE59215B63BF54359FABFDE7C15979FF1E9379109C26A42206B8B")) + a +
            StringDecoder.decode(StringDecoder.load("551727AFED8213B773")) + b + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is a, then b; anything that reads the parcel must follow the same order.
        parcel.writeParcelable(a, flags)
        parcel.writeString(b)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance is never equal to this one.
        if (other == null || this::class.java != other::class.java) return false

        other as SuspiciousAppInfo
        if (a == other.a && b == other.b) return true

        return false
    }

    override fun hashCode(): Int {
        var packageInfoHash = a.hashCode()
        val appNameHash = b.hashCode()
        // For example, hashes 2 and 5 give 31*2+5 = 67; larger values wrap around as Int.
        packageInfoHash = 31 * packageInfoHash + appNameHash

        return packageInfoHash
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SuspiciousAppInfo> = ParcelCreator(4)
    }

}
