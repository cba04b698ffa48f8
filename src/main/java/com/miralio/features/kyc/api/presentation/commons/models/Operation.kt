/*
 * Models the KYC steps a wizard can run as a closed set of parcelable operations, each with a
 * fixed name string passed to the base constructor. Docs is the only variant that carries data, a
 * skippable flag stored as one int. The other variants are singletons that write a single marker
 * int and, on read, consume it and return the same object, so identity checks still hold after a
 * round trip. The name is never written to the parcel, because each subtype's constructor call
 * restores it.
 */
package com.miralio.features.kyc.api.presentation.commons.models

import android.os.Parcel
import android.os.Parcelable

sealed class Operation(val name: String) : Parcelable {

  data class Docs(val skippable: Boolean) : Operation("all_documents") {

      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
          // The flag becomes one int, and createFromParcel reads exactly one int back, so
          // Docs(true) writes 1 and reads back with skippable = true because any nonzero value
          // counts as true.
          dest.writeInt(if (skippable) 1 else 0)
      }

      /**
       * The companion is named CREATOR so that Kotlin exposes it as the static CREATOR field the
       * platform looks up on Docs when unparcelling.
       */
      companion object CREATOR : Parcelable.Creator<Docs> {

          override fun createFromParcel(parcel: Parcel) = Docs(
            skippable = parcel.readInt() != 0
          )

          override fun newArray(parcelSize: Int) = arrayOfNulls<Docs?>(parcelSize)
      }
  }
  object EconomicProfile : Operation("economic_profile"), Parcelable {

      override fun describeContents() = 0

      // Singletons only write a marker value; the instance itself is restored on read
      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<EconomicProfile> = object : Parcelable.Creator<EconomicProfile> {

          override fun createFromParcel(parcel: Parcel): EconomicProfile {
              // The marker is read and thrown away so the parcel position moves past what
              // writeToParcel wrote; skipping this read would shift every later read from the same
              // parcel.
              parcel.readInt()
              return EconomicProfile
          }
          override fun newArray(parcelSize: Int) = arrayOfNulls<EconomicProfile?>(parcelSize)
      }
  }
  object Email : Operation("email"), Parcelable {

      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {

          override fun createFromParcel(parcel: Parcel): Email {
              parcel.readInt()
              return Email
          }
          override fun newArray(parcelSize: Int) = arrayOfNulls<Email?>(parcelSize)
      }
  }
  object PersonalInfo : Operation("personal_info"), Parcelable {

      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<PersonalInfo> = object : Parcelable.Creator<PersonalInfo> {

          override fun createFromParcel(parcel: Parcel): PersonalInfo {
              parcel.readInt()
              return PersonalInfo
          }
          override fun newArray(parcelSize: Int) = arrayOfNulls<PersonalInfo?>(parcelSize)
      }
  }
  object Phone : Operation("phone"), Parcelable {

      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Phone> = object : Parcelable.Creator<Phone> {

          override fun createFromParcel(parcel: Parcel): Phone {
              parcel.readInt()
              return Phone
          }
          override fun newArray(parcelSize: Int) = arrayOfNulls<Phone?>(parcelSize)
      }
  }
  /**
   * Unlike the other variants, this one's name is the short form "poi".
   */
  object ProofOfIdentity : Operation("poi"), Parcelable {

      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<ProofOfIdentity> = object : Parcelable.Creator<ProofOfIdentity> {

          override fun createFromParcel(parcel: Parcel): ProofOfIdentity {
              parcel.readInt()
              return ProofOfIdentity
          }
          override fun newArray(parcelSize: Int) = arrayOfNulls<ProofOfIdentity?>(parcelSize)
      }
  }
}
