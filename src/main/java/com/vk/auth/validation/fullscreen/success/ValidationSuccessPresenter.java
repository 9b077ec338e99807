/*
 * Presenter for the success screen after a phone validation step, whose kind depends on whether
 * the pending event is a Success. Construction records a funnel screen event at once, and
 * getStatScreen reports the matching stat screen, so both analytics channels agree: phone verified
 * for Success, phone unlinked for any other event.
 */
package com.vk.auth.validation.fullscreen.success;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.main.AuthStatSender;
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent;
import com.vk.registration.funnels.RegistrationFunnel;
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen;

public final class ValidationSuccessPresenter extends BaseAuthPresenter<Object> {
    public final PhoneValidationPendingEvent event;

    public ValidationSuccessPresenter(PhoneValidationPendingEvent phoneValidationPendingEvent) {
        this.event = phoneValidationPendingEvent;
        // The early return keeps exactly one trackScreen call per presenter; a null event fails
        // instanceof and is tracked as an unlink.
        if (phoneValidationPendingEvent instanceof PhoneValidationPendingEvent.Success) {
            RegistrationFunnel registrationFunnel = RegistrationFunnel.INSTANCE;
            EventScreen screen = EventScreen.ALERT_PHONE_SUCCESS_VERIFICATION;
            registrationFunnel.getClass();
            registrationFunnel.trackScreen(registrationFunnel, screen, null, null, false);
            return;
        }
        RegistrationFunnel registrationFunnel2 = RegistrationFunnel.INSTANCE;
        EventScreen screen2 = EventScreen.ALERT_SUCCESS_UNLINK_PHONE_NUMBER;
        registrationFunnel2.getClass();
        registrationFunnel2.trackScreen(registrationFunnel2, screen2, null, null, false);
    }

    @Override
    public final AuthStatSender.Screen getStatScreen() {
        // Any non-Success event, null included, maps to SUCCESS_UNLINK_PHONE, matching the
        // constructor's funnel choice.
        return this.event instanceof PhoneValidationPendingEvent.Success ? AuthStatSender.Screen.SUCCESS_VALIDATE_PHONE : AuthStatSender.Screen.SUCCESS_UNLINK_PHONE;
    }
}
