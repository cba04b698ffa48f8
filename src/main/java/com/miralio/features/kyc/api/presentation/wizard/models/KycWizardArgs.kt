/*
 * Describes the three ways of starting the KYC wizard: a threshold, a raw JSON parameter string,
 * or an explicit list of operations. Each variant writes only its own payload, so the variant must
 * be known before reading, which writeParcelable in KycEntryPoint supplies by writing the class
 * name first.
 */
package com.miralio.features.kyc.api.presentation.wizard.models

import android.os.Parcel
import android.os.Parcelable
import com.miralio.features.kyc.api.presentation.commons.models.Operation
import com.miralio.features.kyc.api.presentation.commons.models.Threshold

sealed interface KycWizardArgs : Parcelable {

  data class WithThreshold(val threshold: Threshold) : KycWizardArgs {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The threshold's string is written inline rather than as a nested parcelable, so the read
      // side calls Threshold.CREATOR directly instead of readParcelable.
      threshold.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<WithThreshold> {
      override fun createFromParcel(parcel: Parcel) = WithThreshold(Threshold.CREATOR.createFromParcel(parcel))

      override fun newArray(parcelSize: Int) = arrayOfNulls<WithThreshold?>(parcelSize)
    }
  }
  data class WithParamsJson(val paramsJson: String) : KycWizardArgs {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(paramsJson)
    }

    companion object CREATOR : Parcelable.Creator<WithParamsJson> {
      override fun createFromParcel(parcel: Parcel) = WithParamsJson(parcel.readString()!!)

      override fun newArray(parcelSize: Int) = arrayOfNulls<WithParamsJson?>(parcelSize)
    }
  }
  data class WithOperations(val operations: List<Operation>) : KycWizardArgs {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      // The count goes first so createFromParcel knows how many entries to read; for example,
      // [Email, Docs(false)] writes 2 and then each entry through writeParcelable.
      writeInt(operations.size)
      operations.forEach { operation -> writeParcelable(operation, flags) }
    }

    companion object CREATOR : Parcelable.Creator<WithOperations> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): WithOperations {
        val size = parcel.readInt()
        // Entries are taken as read, null ones included
        val operations = ArrayList<Operation?>(size)
        for (i in 0 until size) {
          // The class loader must be able to see the Operation subtypes so readParcelable can
          // resolve each entry's written class name to its CREATOR.
          operations.add(parcel.readParcelable(WithOperations::class.java.classLoader))
        }
        return WithOperations(operations as List<Operation>)
      }

      override fun newArray(parcelSize: Int) = arrayOfNulls<WithOperations?>(parcelSize)
    }
  }
}
