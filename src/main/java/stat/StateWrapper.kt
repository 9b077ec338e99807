package stat

import com.google.gson.Gson
import com.vk.stat.utils.IframeSettings

private data class StateWrapper(
    val lastState: IframeSettings.State? = null,
    val lastNavState: IframeSettings.State? = null
) {
    companion object {
        /**
         * One Gson instance, created once and shared by every wrapper.
         */
        private val gson = Gson()
    }
}
