package payments

/**
 * A goods order's payment status as the order's state reads it ([com.vk.superapp.browser.ui.GoodsOrderState]):
 * a [status] of 1, 2 or 3, or an [errorCode] of 0, means the payment is over.
 */
class PaymentResult(
    val status: Int? = null,
    val errorCode: Int? = null
)
