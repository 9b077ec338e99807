/*
 * Marker interface with no members.
 */
package com.vk.auth.main;

public interface AuthScreenMarker {
}
