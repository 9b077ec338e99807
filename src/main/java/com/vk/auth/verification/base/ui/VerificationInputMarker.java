/*
 * Declares no members; it only serves as a type tag.
 */
package com.vk.auth.verification.base.ui;

public interface VerificationInputMarker {
}
