package app.model

import com.vk.dto.common.id.UserId

/**
 * Данные о посте на стене
 * @param postId - номер поста
 * @param ownerId - владелец поста
 */
data class EventWallPost(val postId: Int, val ownerId: UserId)
