/*
 * Holds one static EventSubject typed to AskPasswordResult, created once at class load and shared
 * process-wide.
 */
package com.vk.auth.ui.password.askpassword;

public final class AskPasswordEvents {
    public static final events.EventSubject<AskPasswordResult> resultSubject = new events.EventSubject<>();
}
