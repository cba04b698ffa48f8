/*
 * Gson response model whose data holds one link string under the "link" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PartnerLink : DataResponse<PartnerLink.PartnerLinkData>() {
    data class PartnerLinkData(
        @field:SerializedName("link") val link: String
    )
}
