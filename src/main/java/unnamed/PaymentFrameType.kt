package unnamed

import com.google.gson.annotations.SerializedName

/** What a PaymentFrameEvent of the payments web frame asks the app to do. */
enum class PaymentFrameType {
    /** The frame's token expired: fetch the user again and reload the frame. */
    @SerializedName("refresh_auth")
    REFRESH_AUTH,

    /** The operation needs KYC steps first. */
    @SerializedName("kyc_required")
    KYC_REQUIRED,

    /** The operation is over: close the frame. */
    @SerializedName("complete")
    COMPLETE,

    /** Download the file at payload.url. */
    @SerializedName("download")
    DOWNLOAD,

    /** An analytics event: payload.event and payload.data. */
    @SerializedName("amplitude")
    AMPLITUDE,
}
