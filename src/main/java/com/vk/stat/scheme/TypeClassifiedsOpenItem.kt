package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

/**
 * @param youlaUserId Идентификатор профиля
 * @param youlaAuthorId Идентификатор автора
 */
data class TypeClassifiedsOpenItem(
    @b_2("youla_user_id") val youlaUserId: String? = null,
    @b_2("youla_author_id") val youlaAuthorId: String? = null
)
