package eventbus

import com.vk.superapp.browser_events.VkAppEvent
import com.vk.superapp.browser_events.VkAppEventBus
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Hands each posted event to everyone subscribed at that moment.
 */
class DefaultVkAppEventBus : VkAppEventBus {
    override val events: Subject<VkAppEvent> = PublishSubject.create<VkAppEvent>().toSerialized()
}
