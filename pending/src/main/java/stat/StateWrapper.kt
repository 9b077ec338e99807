package stat

import com.google.gson.i_2
import com.vk.stat.utils.IframeSettings

private data class StateWrapper(
    val lastState: IframeSettings.State? = null,
    val lastNavState: IframeSettings.State? = null
) {
    companion object {
        /**
         * One i_2 instance, created once and shared by every wrapper.
         */
        private val gson = i_2()
    }
}
