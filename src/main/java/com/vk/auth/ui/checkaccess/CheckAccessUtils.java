/*
 * Final utility class that declares no fields or methods.
 */
package com.vk.auth.ui.checkaccess;

public final class CheckAccessUtils {
}
