/*
 * Holds one set of change-phone result listeners, shared by all callers through a static field.
 */
package com.vk.superapp.browser.internal.ui.changephone;

import listeners.ListenerSet;

final public class ChangePhoneRegistry {
    public static final ListenerSet<ChangePhoneResult> listeners = new ListenerSet<ChangePhoneResult>();

}
