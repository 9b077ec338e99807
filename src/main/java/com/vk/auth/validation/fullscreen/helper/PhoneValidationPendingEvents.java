/*
 * Keeps a static, process-wide list of listeners and fans each dispatched phone-validation pending
 * event out to all of them.
 */
package com.vk.auth.validation.fullscreen.helper;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhoneValidationPendingEvents {
    public static final ArrayList pendingEvents = new ArrayList();

    // Passes the event to every registered listener; without listeners the event handles itself.
    public static void dispatchEvent(PhoneValidationPendingEvent phoneValidationPendingEvent) {
        ArrayList arrayList = pendingEvents;
        if (arrayList.isEmpty()) {
            phoneValidationPendingEvent.handleUnobserved();
            return;
        }
        // Listeners run in list order; every element must be a PendingEventListener, since the raw
        // list is cast per item, and the list must not change during the loop or the iterator
        // throws ConcurrentModificationException.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((PendingEventListener) it.next()).onEvent(phoneValidationPendingEvent);
        }
    }
}
