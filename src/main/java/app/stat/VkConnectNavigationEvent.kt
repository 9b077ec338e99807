/*
 * Builds an immediate navigation stats event. The init block wraps the current screen, an optional
 * target screen, the event type and optional extra items in a TypeVkConnectNavigationItem action.
 * It then stores that action with the current screen, so createEvent finds both values set.
 */
package app.stat

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectAdditionalItems
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem

class VkConnectNavigationEvent(
   currentScreen: EventScreen,
   eventType: TypeVkConnectNavigationItem.EventType,
   screen: EventScreen? = null,
   additionalItems: List<TypeVkConnectAdditionalItems>? = null
) : ScreenEventBuilder(true) {

   init {
      val action = TypeAction.create(
         TypeVkConnectNavigationItem(
            30,
            currentScreen,
            screen,
            eventType,
            additionalItems
         )
      )

      setScreenAndAction(currentScreen, action)
   }
}
