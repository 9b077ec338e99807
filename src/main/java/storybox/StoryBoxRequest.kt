package storybox

import com.vk.superapp.api.dto.story.WebStoryBox

/** A page's story box ([box]) for the user [ownerId] from the app [appId], answered under [requestId]. */
data class StoryBoxRequest(
    val box: WebStoryBox,
    val ownerId: Long,
    val appId: Long,
    val requestId: String,
)
