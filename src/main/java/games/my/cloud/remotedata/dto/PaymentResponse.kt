/*
 * Holds one payment record in which every field is nullable. The JSON key pk maps to id, promocode
 * maps to promoCode, and the other snake_case keys map to camelCase properties; amount is typed as
 * BigDecimal.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class PaymentResponse(
    @Json(name = "pk")
    public val id: String?,
    @Json(name = "product_type")
    public val productType: String?,
    @Json(name = "amount")
    public val amount: BigDecimal?,
    @Json(name = "created")
    public val created: String?,
    @Json(name = "card_number")
    public val cardNumber: String?,
    @Json(name = "key")
    public val key: String?,
    @Json(name = "receipt_url")
    public val receiptUrl: String?,
    @Json(name = "promocode")
    public val promoCode: String?,
)
