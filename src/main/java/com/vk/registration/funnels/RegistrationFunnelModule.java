/*
 * Declares a final class marked as a DiComponent, with no members of its own.
 */
package com.vk.registration.funnels;

import com.vk.di.component.DiComponent;

public final class RegistrationFunnelModule implements DiComponent {
}
