/*
 * Holds one static EventSubject typed to OdnoklassnikiChoice, created once at class load and
 * shared by every user.
 */
package com.vk.auth.ui.odnoklassniki;

public final class OdnoklassnikiEvents {

    public static final events.EventSubject<OdnoklassnikiChoice> resultSubject = new events.EventSubject<>();
}
