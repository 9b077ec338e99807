package com.vk.registration.funnels;

import com.vk.di.api.DiComponent;

/**
 * A DiComponent that declares no members of its own.
 */
public final class RegistrationFunnelModule implements DiComponent {
}
