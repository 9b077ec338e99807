/*
 * Reads and writes PaymentResponse as a JSON object with eight optional fields. fromJson walks the
 * object once, matching each key against the options list, storing the value in a nullable local
 * and skipping unknown keys. It then builds the response from whatever it found, so an empty
 * object yields all nulls. toJson writes all eight keys in the same order as the options list.
 * Seven string fields share one string adapter, and amount uses a BigDecimal adapter.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class PaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentResponse>() {
    /**
     * The order here sets the indexes 0 to 7 used in fromJson; pk is index 0 and feeds id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pk", "product_type", "amount",
            "created", "card_number", "key", "receipt_url", "promocode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Building this adapter fails if the Moshi instance cannot supply an adapter for BigDecimal.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    public override fun fromJson(reader: JsonReader): PaymentResponse {
        var id: String? = null
        var productType: String? = null
        var amount: BigDecimal? = null
        var created: String? = null
        var cardNumber: String? = null
        var key: String? = null
        var receiptUrl: String? = null
        var promoCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There are no required-field checks: a repeated key keeps its last value, and an
                // explicit null stores null.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> productType = stringAdapter.fromJson(reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader)
                3 -> created = stringAdapter.fromJson(reader)
                4 -> cardNumber = stringAdapter.fromJson(reader)
                5 -> key = stringAdapter.fromJson(reader)
                6 -> receiptUrl = stringAdapter.fromJson(reader)
                7 -> promoCode = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PaymentResponse(
            id = id,
            productType = productType,
            amount = amount,
            created = created,
            cardNumber = cardNumber,
            key = key,
            receiptUrl = receiptUrl,
            promoCode = promoCode
        )
    }

    /**
     * Writes each field under its JSON name, so id goes out as pk and promoCode as promocode; a
     * null response throws instead.
     */
    public override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pk")
        stringAdapter.toJson(writer, value_.id)
        writer.name("product_type")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("card_number")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("receipt_url")
        stringAdapter.toJson(writer, value_.receiptUrl)
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promoCode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
    }
}
