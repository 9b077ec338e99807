package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field defaults to null, so an instance with no fields set is valid.
 */
data class TypeMarketSendMessageToOwnerClickItem(
    @JsonKey("item_id")
    val itemId: Int? = null,
    @JsonKey("owner_id")
    val ownerId: Long? = null,
    /**
     * ID шаблона отправляемого сообщения
     */
    @JsonKey("message_template")
    val messageTemplate: String? = null,
    /**
     * ID контакта
     */
    @JsonKey("contact_id")
    val contactId: Long? = null,
    @JsonKey("owner_response_time_minutes")
    val ownerResponseTimeMinutes: Int? = null
)
