package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * @param youlaUserId Идентификатор профиля
 * @param youlaAuthorId Идентификатор автора
 */
data class TypeClassifiedsProfileReviewsClick(
    @SerializedName("youla_user_id") val youlaUserId: String? = null,
    @SerializedName("youla_author_id") val youlaAuthorId: String? = null
)
