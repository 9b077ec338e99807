package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * @param classifiedId Идентификатор объявления
 * @param ownerId Идентификатор владельца объявления
 * @param classifiedUrl Ссылка на объявление
 * @param itemId item_id объявления
 * @param trackCode TrackCode
 * @param sourceScreen Экран, с которого был произведен переход
 */
data class TypeClassifiedsPhoneCallClick(
    @b_2("classified_id") val classifiedId: String,
    @b_2("owner_id") val ownerId: Long,
    @b_2("classified_url") val classifiedUrl: String?,
    @b_2("item_id") val itemId: Long?,
    @b_2("track_code") val trackCode: String?,
    @b_2("source_screen") val sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen?
)
