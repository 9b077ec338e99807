/*
 * Already-bound modal action that records the TINKOFF_NEW_NUMBER registration funnel event,
 * passing null as the extra argument.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound;

import com.vk.registration.funnels.RegistrationFunnelsTracker;
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem;

public final class TinkoffNewNumberAction implements AlreadyBoundModal.Callback {
    @Override
    public void onAction() {
        RegistrationFunnelsTracker.INSTANCE.trackEvent(TypeRegistrationItem.EventType.TINKOFF_NEW_NUMBER, null);
    }
}
