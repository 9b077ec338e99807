/*
 * Declares an empty final class with no fields or methods.
 */
package com.vk.location.daemon;

public final class LocationDaemon {
}
