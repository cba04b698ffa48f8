/*
 * Describes a JSON schema document that Gson reads through the SerializedName keys. The
 * definitions map goes from schema names to payment method property data, which lists required
 * property names and maps each property name to its field details.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentPropertiesData(
    @SerializedName("definitions")
    val definitions: Map<String, DefinitionsData.PaymentMethodPropertiesData>
) {
    /**
     * Wraps one PaymentMethodPropertiesData under the JSON key BaseDepositSchema, while the
     * definitions map above holds PaymentMethodPropertiesData values directly rather than this
     * wrapper.
     */
    data class DefinitionsData(
        @SerializedName("BaseDepositSchema")
        val paymentMethodProperties: PaymentMethodPropertiesData
    ) {
        data class PaymentMethodPropertiesData(
            @SerializedName("type")
            val type: String,
            @SerializedName("required")
            val required: List<String>,
            @SerializedName("properties")
            val properties: Map<String, PropertyDetails>
        )
    }

    /**
     * Holds the details of one schema property. The JSON key enumDetails fills the refunds list,
     * so the annotation, not the Kotlin name, decides the mapping.
     */
    data class PropertyDetails(
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String = "",
        @SerializedName("format")
        val format: String = "",
        @SerializedName("enum")
        val enum: List<String>?,
        @SerializedName("enumNames")
        val enumNames: List<String>?,
        @SerializedName("enumDetails")
        val refunds: List<RefundInvoiceData>?,
        @SerializedName("minLength")
        val minLength: Int?,
        @SerializedName("maxLength")
        val maxLength: Int?
    )
    /**
     * Gson parses timestamp into java.util.Date using its configured date handling, and
     * card_number keeps the snake_case JSON name.
     */
    data class RefundInvoiceData(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: Date,
        @SerializedName("card_number")
        val card_number: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("currency")
        val currency: String
    )
}
