/*
 * Sends one promo-jump navigation event when mail is chosen, carrying the destination as the value
 * of a JUMP_DESTINATION item.
 */
package com.vk.auth.oauth.component.impl.matching;

import app.stat.VkConnectNavigationEvent;
import kotlin.collections.CollectionsKt;
import com.vk.stat.sak.scheme.SchemeStatSak;

public final class MailPromoJumpListener implements MailChoiceListener {

    @Override
    public void onMailChosen(boolean isWeb) {
        String destination;
        if (isWeb) {
            destination = "mail_web";
        } else {
            destination = "mail_mobile";
        }
        // Unlike the bottom-sheet handler, which puts the choice in the item name, this event
        // starts from NOWHERE with no second screen.
        new VkConnectNavigationEvent(
                SchemeStatSak.EventScreen.NOWHERE,
                SchemeStatSak.TypeVkConnectNavigationItem.EventType.LINK_AVAILABLE_MAIL_PROMO_JUMP,
                null,
                CollectionsKt.listOf(new SchemeStatSak.TypeVkConnectAdditionalItems(
                        SchemeStatSak.TypeVkConnectAdditionalItems.Name.JUMP_DESTINATION,
                        destination
                ))
        ).sendEvent();
    }
}
