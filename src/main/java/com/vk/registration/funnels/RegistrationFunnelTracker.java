/*
 * Requires implementers to supply the stat scheme EventScreen they report under.
 */
package com.vk.registration.funnels;

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen;

public interface RegistrationFunnelTracker {
    EventScreen getEventScreen();
}
