package sender

import com.vk.api.sdk.VKApiManager
import com.vk.stat.utils.AppRight
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.AlwaysTrueResponseParser

/**
 * Sends stored stats events to the social API's stats method through [manager].
 */
class MaxLengthProvider(private val managerProvider: () -> VKApiManager) {

    constructor(manager: VKApiManager) : this({ manager })

    /** The kit's default sender (of [kind]), over the API core's manager once the kit is set up. */
    constructor(kind: Int) : this({ SuperappApiCore.getApiManager() })

    /**
     * Posts one batch as a JSON array; false when the call fails, so the batch stays queued.
     */
    fun send(events: List<String>, platform: AppRight): Boolean = runCatching {
        AlwaysTrueResponseParser("statEvents.addSAKMobile")
            .apply { put("events", events.joinToString(",", "[", "]")) }
            .execute(managerProvider())
    }.getOrDefault(false)
}
