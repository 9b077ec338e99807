/*
 * Empty marker interface with no members of its own.
 */
package com.vk.auth.verification.method_selection.api;

public interface MethodSelectionMarker {
}
