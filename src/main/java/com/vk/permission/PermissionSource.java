/*
 * Marker interface with no methods, implemented by the activity and fragment wrappers.
 */
package com.vk.permission;

public interface PermissionSource {
}
