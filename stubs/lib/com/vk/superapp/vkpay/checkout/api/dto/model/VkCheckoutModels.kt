package com.vk.superapp.vkpay.checkout.api.dto.model

/** Stand-in of the wallet's checkout module: who is paid. */
class VkMerchantInfo(val merchantId: Int, val merchantSignature: String, val merchantUserId: String)

/** Stand-in of the wallet's checkout module: what is paid. */
class VkTransactionInfo(val amount: Int, val orderId: String, val currency: Currency) {
    enum class Currency { RUB }
}
