/*
 * Builds an order item from a JSON object during construction. order_id, item_id and status are
 * read with get calls, so a missing key throws JSONException, while the remaining fields fall back
 * to opt defaults.
 */
package com.vk.superapp.api.dto.app

import org.json.JSONObject

class WebOrderItem(jsonObject: JSONObject) {
    val orderId: Int = jsonObject.getInt("order_id")

    init {
        // The item id is required, though not kept
        jsonObject.getString("item_id")
    }

    /**
     * Only the exact string "loaded" gives LOADED. Every other status maps to WAITING.
     */
    val status: Status = if (jsonObject.getString("status") == "loaded") {
        Status.LOADED
    } else {
        Status.WAITING
    }
    val images: WebPhoto? = jsonObject.optJSONArray("images")?.let { WebPhoto(WebImage.WebImageCreator.fromJson(it)) }
    val name: String = jsonObject.optString("name")
    val balance: Int = jsonObject.optInt("balance")
    val price: Int = jsonObject.optInt("price")
    val confirmHash: String = jsonObject.optString("confirm_hash")

    val isAutoBuyEnabled: Boolean = jsonObject.optBoolean("is_auto_buy_enabled", false)
    val isAutoBuyCheckboxVisible: Boolean = jsonObject.optBoolean("is_auto_buy_checkbox_visible", false)
    /**
     * Unlike the two flags above, a missing is_auto_buy_checked defaults to true.
     */
    val isAutoBuyChecked: Boolean = jsonObject.optBoolean("is_auto_buy_checked", true)
}
