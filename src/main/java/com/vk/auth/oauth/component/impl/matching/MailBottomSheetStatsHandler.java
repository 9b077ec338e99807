/*
 * Reports statistics for the linked-mail bottom sheet as VkConnect navigation events. Showing the
 * sheet sends a GO into the screen, and choosing mail sends a click naming web or mobile.
 * Dismissing it sends a close event, plus a single CLOSE back to NOWHERE. All events use the
 * eventScreen fixed in the constructor, and sendNavigationEvent builds the optional
 * additional-items list.
 */
package com.vk.auth.oauth.component.impl.matching;

import app.stat.VkConnectNavigationEvent;
import com.vk.core.ui.bottomsheet.ModalBottomSheetBase;
import com.vk.stat.sak.scheme.SchemeStatSak;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MailBottomSheetStatsHandler implements ModalBottomSheetBase.VisibilityListener, MailChoiceListener {

    /**
     * Fixed to LINK_AVAILABLE_MAIL and passed as the first screen of every event except GO, where
     * it goes third.
     */
    public final SchemeStatSak.EventScreen eventScreen;
    public boolean mailChosen;
    // The CLOSE navigation event is sent only once
    public boolean closeEnabled;

    public MailBottomSheetStatsHandler() {
        this.eventScreen = SchemeStatSak.EventScreen.LINK_AVAILABLE_MAIL;
        this.closeEnabled = true;
    }

    @Override
    public void onMailChosen(boolean isWeb) {
        mailChosen = true;
        SchemeStatSak.TypeVkConnectAdditionalItems.Name name;
        if (isWeb) {
            name = SchemeStatSak.TypeVkConnectAdditionalItems.Name.MAIL_WEB;
        } else {
            name = SchemeStatSak.TypeVkConnectAdditionalItems.Name.MAIL_MOBILE;
        }
        // Example: choosing web mail sends LINK_AVAILABLE_MAIL_CLICK from LINK_AVAILABLE_MAIL with
        // one item named MAIL_WEB whose value is null.
        sendNavigationEvent(SchemeStatSak.TypeVkConnectNavigationItem.EventType.LINK_AVAILABLE_MAIL_CLICK, name);
    }

    @Override
    public void onShown() {
        new VkConnectNavigationEvent(
                SchemeStatSak.EventScreen.NOWHERE,
                SchemeStatSak.TypeVkConnectNavigationItem.EventType.GO,
                eventScreen,
                null
        ).sendEvent();
    }

    @Override
    public void onDismissed() {
        // This close event goes out on every dismissal, before and apart from the one-time CLOSE
        // below.
        sendNavigationEvent(SchemeStatSak.TypeVkConnectNavigationItem.EventType.LINK_AVAILABLE_MAIL_CLOSE, null);
        if (closeEnabled) {
            new VkConnectNavigationEvent(
                    eventScreen,
                    SchemeStatSak.TypeVkConnectNavigationItem.EventType.CLOSE,
                    SchemeStatSak.EventScreen.NOWHERE,
                    null
            ).sendEvent();
            closeEnabled = false;
        }
    }

    public void sendNavigationEvent(SchemeStatSak.TypeVkConnectNavigationItem.EventType eventType, SchemeStatSak.TypeVkConnectAdditionalItems.Name name) {
        List list = null;
        if (name != null) {
            // Without a name the event carries a null list, not an empty one; with a name it
            // carries one item whose value is null.
            list = CollectionsKt.listOf(new SchemeStatSak.TypeVkConnectAdditionalItems(name, null));
        }
        new VkConnectNavigationEvent(
                eventScreen,
                eventType,
                null,
                list
        ).sendEvent();
    }
}
