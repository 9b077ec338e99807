package com.vk.auth.oauth.component.impl.matching;

import app.stat.VkConnectNavigationEvent;
import com.vk.stat.sak.scheme.SchemeStatSak$EventScreen;
import com.vk.stat.sak.scheme.SchemeStatSak$NavigationFieldItem;
import com.vk.stat.sak.scheme.SchemeStatSak$TypeVkConnectNavigationItem;

/**
 * Logs a promo jump from NOWHERE to the chosen mail client, with no target screen.
 */
public final class MailPromoJumpListener implements MailChoiceListener {

    @Override
    public void onMailChosen(boolean isWeb) {
        String destination;
        if (isWeb) {
            // This string becomes the value of the JUMP_DESTINATION navigation item.
            destination = "mail_web";
        } else {
            destination = "mail_mobile";
        }
        new VkConnectNavigationEvent(
                4,
                SchemeStatSak$EventScreen.NOWHERE,
                null,
                SchemeStatSak$TypeVkConnectNavigationItem.EventType.LINK_AVAILABLE_MAIL_PROMO_JUMP,
                Bd.b_2.m(new SchemeStatSak$NavigationFieldItem(
                        SchemeStatSak$NavigationFieldItem.Name.JUMP_DESTINATION,
                        destination,
                        4
                ))
        ).send();
    }
}
