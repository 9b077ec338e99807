/*
 * Device id provider contract; it declares no methods of its own.
 */
package com.vk.core.deviceid.core;

public interface DeviceIdProvider {
}
