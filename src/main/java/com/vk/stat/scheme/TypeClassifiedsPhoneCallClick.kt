package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * @param classifiedId Идентификатор объявления
 * @param ownerId Идентификатор владельца объявления
 * @param classifiedUrl Ссылка на объявление
 * @param itemId item_id объявления
 * @param trackCode TrackCode
 * @param sourceScreen Экран, с которого был произведен переход
 */
data class TypeClassifiedsPhoneCallClick(
    @SerializedName("classified_id") val classifiedId: String,
    @SerializedName("owner_id") val ownerId: Long,
    @SerializedName("classified_url") val classifiedUrl: String?,
    @SerializedName("item_id") val itemId: Long?,
    @SerializedName("track_code") val trackCode: String?,
    @SerializedName("source_screen") val sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen?
)
