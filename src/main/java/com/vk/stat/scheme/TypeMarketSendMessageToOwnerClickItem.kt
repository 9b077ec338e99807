/*
 * Gson-mapped details of a message sent to a market item's owner; every field is optional.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeMarketSendMessageToOwnerClickItem(
    @SerializedName("item_id")
    val itemId: Int? = null,
    @SerializedName("owner_id")
    val ownerId: Long? = null,
    /**
     * ID шаблона отправляемого сообщения
     */
    @SerializedName("message_template")
    val messageTemplate: String? = null,
    /**
     * ID контакта
     */
    @SerializedName("contact_id")
    val contactId: Long? = null,
    @SerializedName("owner_response_time_minutes")
    val ownerResponseTimeMinutes: Int? = null
)
