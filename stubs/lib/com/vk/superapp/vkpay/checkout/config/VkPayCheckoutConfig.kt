package com.vk.superapp.vkpay.checkout.config

import androidx.fragment.app.FragmentActivity
import com.vk.superapp.vkpay.checkout.api.dto.model.VkMerchantInfo
import com.vk.superapp.vkpay.checkout.api.dto.model.VkTransactionInfo
import org.json.JSONObject

/** Stand-in of the wallet's checkout module: a checkout form's settings. */
class VkPayCheckoutConfig(
    val context: FragmentActivity,
    val transaction: VkTransactionInfo,
    val merchantInfo: VkMerchantInfo,
    val environment: VkPayCheckoutEnvironment?
)

enum class VkPayCheckoutEnvironment { PRODUCTION, SANDBOX }

/** Stand-in of the wallet's checkout module: a page's checkout request. */
class VkPayCheckoutParams(json: JSONObject) {
    val merchantId = json.getInt("merchant_id")
    val merchantSignature: String = json.getString("merchant_signature")
    val merchantUserId: String = json.optString("merchant_user_id")
    val orderId: String = json.getString("order_id")
    val amount = json.getInt("amount")
    val currency: String = json.getString("currency")
    val environmentName: String? = json.optString("environment").ifEmpty { null }
}
