/*
 * Marker interface with no methods; DelegateCallback combines it with ErrorCallback.
 */
package com.vk.auth.satauth;

public interface SatAuthCallback {
}
