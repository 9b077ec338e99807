/*
 * Declares an empty final class with no fields or methods.
 */
package com.vk.auth.ui.subapp;

public final class SubAppsHelper {
}
