/*
 * Handles a dialog button click on the ask-password screen. If the funnel listener asks for
 * tracking, it first reports the screen's fields and clears the changes flag. It then forwards the
 * click to the presenter's callback as either a positive or a negative action.
 */
package com.vk.auth.ui.password.askpassword

import listeners.ButtonClickListener
import com.vk.auth.base.RegistrationFunnelListener
import com.vk.registration.funnels.RegistrationFunnelsTracker

internal class EventDelegateCallback(eventDelegate : RegistrationFunnelListener, view: VkAskPasswordView) : ButtonClickListener {

   final val eventDelegate: RegistrationFunnelListener
   final val view: VkAskPasswordView

    init{
       this.eventDelegate = eventDelegate
       this.view = view
    }

   public override final fun onButtonClick(which : Int) {
      if (eventDelegate.shouldTrack) {
         // fields is asserted non-null here, so tracking with null fields throws.
         RegistrationFunnelsTracker.trackScreenItems(eventDelegate.screen, eventDelegate.fields!!)
         eventDelegate.hasChanges = false
      }
      val presenter = view.presenter
      // -2 is the dialog's negative button, -1 its positive one
      if (which != -2) {
         // Any other button value does nothing beyond the tracking above.
         if (which == -1) {
            presenter.callback.onPositiveClick()
         }
      } else {
         presenter.callback.onNegativeClick()
      }
   }

}
