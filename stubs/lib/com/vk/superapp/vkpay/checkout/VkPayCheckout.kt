package com.vk.superapp.vkpay.checkout

import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig

/**
 * Stand-in of the wallet's checkout module (not part of the app): no payment service runs here,
 * so a checkout form shown reports its order failed at once; nothing is ever paid.
 */
object VkPayCheckout {
    private var observer: ((VkCheckoutResult) -> Unit)? = null

    fun observeResult(observer: (VkCheckoutResult) -> Unit) {
        this.observer = observer
    }

    fun init() = Unit

    fun showCheckoutForm(config: VkPayCheckoutConfig) {
        observer?.invoke(VkCheckoutFailed(config.transaction.orderId, VkCheckoutError(VkCheckoutErrorReason.TransactionFailed)))
    }

    fun releaseResultObserver() {
        observer = null
    }
}

sealed class VkCheckoutResult(val orderId: String)

class VkCheckoutSuccess(orderId: String) : VkCheckoutResult(orderId)

class VkCheckoutFailed(orderId: String, val error: VkCheckoutError) : VkCheckoutResult(orderId)

class VkCheckoutError(val reason: VkCheckoutErrorReason)

enum class VkCheckoutErrorReason(val description: String) {
    UserCancelled("The user cancelled the payment"),
    TransactionFailed("No payment service is available")
}
