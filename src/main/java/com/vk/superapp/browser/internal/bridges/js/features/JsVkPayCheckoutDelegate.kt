/*
 * Runs a VK Pay checkout requested by web JSON and reports the outcome back through the bridge for
 * the same method type. startCheckout validates the request, builds the checkout config and
 * registers a result observer before initializing and showing the form. handleCheckoutResult later
 * answers only for the matching order and then releases the observer. JSON parsing and enum lookup
 * failures become INVALID_PARAMS replies instead of propagating.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.fragment.app.FragmentActivity
import com.vk.core.extensions.getActivity
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.vkpay.checkout.VkCheckoutErrorReason
import com.vk.superapp.vkpay.checkout.VkCheckoutFailed
import com.vk.superapp.vkpay.checkout.VkCheckoutResult
import com.vk.superapp.vkpay.checkout.VkCheckoutSuccess
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.api.dto.model.VkMerchantInfo
import com.vk.superapp.vkpay.checkout.api.dto.model.VkTransactionInfo
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutEnvironment
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutParams
import org.json.JSONException
import org.json.JSONObject

class JsVkPayCheckoutDelegate(private val bridge: JsVkBrowserCoreBridge) {

    fun startCheckout(type: JsApiMethodType, requestData: String) {
        try {
            val root = JSONObject(requestData)
            // If any one of the five required keys is missing, the request stops with
            // MISSING_PARAMS before any checkout object is built.
            if (!root.hasRequiredParams()) {
                bridge.sendError(type, VkAppsErrors.Client.MISSING_PARAMS)
                return
            }

            val checkoutParams = VkPayCheckoutParams(root)
            val context =
                bridge.findContext()?.getActivity() as? FragmentActivity ?: run {
                    bridge.sendError(type, VkAppsErrors.Client.UNKNOWN_ERROR)
                    return
                }

            // Currency and environment are resolved with enum valueOf, so an unrecognized name
            // throws IllegalArgumentException and is reported as INVALID_PARAMS. A missing
            // environment name leaves environment null.
            val params = VkPayCheckoutConfig(
                context = context,
                transaction = VkTransactionInfo(
                    checkoutParams.amount,
                    checkoutParams.orderId,
                    VkTransactionInfo.Currency.valueOf(checkoutParams.currency)
                ),
                merchantInfo = VkMerchantInfo(
                    checkoutParams.merchantId,
                    checkoutParams.merchantSignature,
                    checkoutParams.merchantUserId
                ),
                environment = checkoutParams.environmentName?.let { VkPayCheckoutEnvironment.valueOf(it) }
            )

            // The observer is registered before init and showCheckoutForm, so the handler is
            // attached before the form can produce a result. It captures orderId and type for the
            // reply.
            VkPayCheckout.observeResult { result ->
                handleCheckoutResult(result, checkoutParams.orderId, type)
            }
            VkPayCheckout.init()
            VkPayCheckout.showCheckoutForm(params)
        } catch (e: JSONException) {
            bridge.sendError(type, VkAppsErrors.Client.INVALID_PARAMS)
        } catch (e: IllegalArgumentException) {
            bridge.sendError(type, VkAppsErrors.Client.INVALID_PARAMS)
        } catch (e: NoClassDefFoundError) {
            bridge.sendError(type, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }

    private fun JSONObject.hasRequiredParams(): Boolean {
        return has("merchant_id") &&
                has("merchant_signature") &&
                has("order_id") &&
                has("amount") &&
                has("currency")
    }

    private fun handleCheckoutResult(
        result: VkCheckoutResult,
        orderId: String,
        type: JsApiMethodType
    ) {
        // Results for other orders are ignored and leave the observer registered, so it keeps
        // waiting for this order's result.
        if (result.orderId != orderId) return

        if (result is VkCheckoutSuccess) {
            bridge.sendSuccess(type, BaseWebBridge.createSuccessResult())
        } else if (result is VkCheckoutFailed) {
            // For example, a UserCancelled reason is sent as USER_DENIED together with the
            // reason's description. Reasons other than the two listed fall back to INVALID_PARAMS.
            val error = when (result.error.reason) {
                VkCheckoutErrorReason.UserCancelled -> VkAppsErrors.Client.USER_DENIED
                VkCheckoutErrorReason.TransactionFailed -> VkAppsErrors.Client.UNKNOWN_ERROR
                else -> VkAppsErrors.Client.INVALID_PARAMS
            }
            bridge.sendError(type, error, result.error.reason.description)
        }
        // Reached for success, failure and any other result type for this order, so one matching
        // result ends the observation.
        VkPayCheckout.releaseResultObserver()
    }
}
