package app.model

import com.vk.dto.common.id.UserId

/**
 * Данные после авторизации
 *
 * [accessToken] - токен доступа
 * [userId] - идентификатор авторизованного пользователя
 * [secret] - секрет
 * [expiresInSec] - время жизни в секундах
 * [createdMs] - время создания в миллисекундах
 */
data class AuthData(
    val accessToken: String?,
    val userId: UserId,
    val secret: String?,
    val expiresInSec: Int,
    val createdMs: Long,
)
