/*
 * Turns an order JSON object into one of two shapes: a waiting order that carries only its id, or
 * a loaded order wrapping a parsed WebSerializedOrderItem. GetOrder and GetOrderStatus both hand
 * their "response" object to AppOrderParser.parse.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.Status
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebPhoto
import com.vk.superapp.api.dto.app.WebSerializedOrderItem
import org.json.JSONObject

/**
 * LoadedOrder takes orderId from its wrapped item, so the two ids always agree.
 */
internal abstract class AppOrder(val orderId: Int) {
    class WaitingOrder(orderId: Int) : AppOrder(orderId)
    class LoadedOrder(val order: WebSerializedOrderItem) : AppOrder(order.orderId)

    object AppOrderParser {
        @JvmStatic
        fun parse(json: JSONObject) : AppOrder {
            // Only the exact string "waiting" gives WaitingOrder, and a missing "status" or
            // "order_id" throws in either branch.
            return if (json.getString("status") == "waiting") {
                WaitingOrder( json.getInt("order_id"))
            } else {
                // Every other status lands here, where only "loaded" maps to Status.LOADED and
                // anything else maps to Status.WAITING. Absent optional fields become 0, "" or
                // null images, and the auto-buy flags default to false and true.
                LoadedOrder(
                    WebSerializedOrderItem(
                        orderId = json.getInt("order_id"),
                        itemId = json.getString("item_id"),
                        status = if (json.getString("status") == "loaded") Status.LOADED else Status.WAITING,
                        images = json.optJSONArray("images")?.let { WebPhoto(WebImage.WebImageCreator.fromJson(it)) },
                        name = json.optString("name"),
                        balance = json.optInt("balance"),
                        price = json.optInt("price"),
                        confirmHash = json.optString("confirm_hash"),
                        isAutoBuyEnabled = json.optBoolean("is_auto_buy_enabled", false),
                        isAutoBuyChecked = json.optBoolean("is_auto_buy_checked", true),
                        trialDuration = json.optInt("trial_duration"),
                        period = json.optInt("period"),
                        expireTime = json.optLong("expire_time"),
                        description = json.optString("description")
                    )
                )
            }
        }
    }
}
