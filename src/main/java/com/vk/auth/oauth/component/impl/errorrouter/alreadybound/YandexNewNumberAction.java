/*
 * Already-bound modal action that sends the YANDEX_NEW_NUMBER event to the registration funnel
 * tracker, with null as the extra argument.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound;

import com.vk.registration.funnels.RegistrationFunnelsTracker;
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem;

public final class YandexNewNumberAction implements AlreadyBoundModal.Callback {
    @Override
    public void onAction() {
        RegistrationFunnelsTracker.INSTANCE.trackEvent(TypeRegistrationItem.EventType.YANDEX_NEW_NUMBER, null);
    }
}
