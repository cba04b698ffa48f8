/*
 * Defines how the KYC feature is entered. The single Wizard variant parcels its KycWizardArgs as a
 * nested parcelable and reads it back with Wizard's class loader, and a null read throws through
 * !!.
 */
package com.miralio.features.kyc.api.presentation.wizard.models

import android.os.Parcel
import android.os.Parcelable

sealed interface KycEntryPoint : Parcelable {
  data class Wizard(val kycEntryPoint: KycWizardArgs) : KycEntryPoint {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(kycEntryPoint, flags)
    }

    companion object CREATOR : Parcelable.Creator<Wizard> {
      override fun createFromParcel(parcel: Parcel) =
        Wizard(parcel.readParcelable<KycWizardArgs>(Wizard::class.java.classLoader)!!)

      override fun newArray(parcelSize: Int) = arrayOfNulls<Wizard?>(parcelSize)
    }
  }
}
