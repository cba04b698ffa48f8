/*
 * Wraps a string in an inline value class that parcels as that single string. Reading a null
 * string throws, because createFromParcel asserts the read value with !!.
 */
package com.miralio.features.kyc.api.presentation.commons.models

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class Threshold(val value: String) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(value)
  }

  companion object CREATOR : Parcelable.Creator<Threshold> {

      override fun createFromParcel(parcel: Parcel) = Threshold(parcel.readString()!!)

      override fun newArray(parcelSize: Int) = arrayOfNulls<Threshold?>(parcelSize)
  }
}
