package payments

import com.google.gson.annotations.SerializedName

/**
 * A goods order made for a mini app (`goodsOrders.createOrder`): its id and the page that pays for
 * it (null when the reply names none).
 */
class OrderIdResult(
    @SerializedName("order_id") val orderId: Int = 0,
    @SerializedName("link") val link: String? = null
)
