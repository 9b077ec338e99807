package app.model

import com.vk.superapp.api.dto.story.WebStoryBox

/**
 * Данные сторис
 * @param storyBox - данные сторис
 * @param dialogId - id диалога
 * @param appId - id приложения
 * @param requestId - id запроса
 */
data class WebStoryBoxData(
    val storyBox: WebStoryBox,
    val dialogId: Long?,
    val appId: Long?,
    val requestId: String
)
