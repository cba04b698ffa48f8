/*
 * Holds one flag, whether the end user may send attachments to the agent, and makes it Parcelable
 * by hand through a nested Creator exposed as CREATOR.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcel
import android.os.Parcelable

public data class AttachmentConfiguration(
    public val endUserToAgent: Boolean = true
) : Parcelable {
    public class Creator : Parcelable.Creator<AttachmentConfiguration> {
        override fun createFromParcel(parcel: Parcel): AttachmentConfiguration {
            // Any nonzero int reads back as true, which matches the 1/0 written by writeToParcel.
            return AttachmentConfiguration(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AttachmentConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (endUserToAgent) 1 else 0)
    }

    public companion object {
        /**
         * Makes CREATOR a static field, which is where Android looks for a Parcelable's creator.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AttachmentConfiguration> = Creator()
    }
}
