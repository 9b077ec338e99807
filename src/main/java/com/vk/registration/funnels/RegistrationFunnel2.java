/*
 * Declares an empty interface with no methods.
 */
package com.vk.registration.funnels;

public interface RegistrationFunnel2 {
}
