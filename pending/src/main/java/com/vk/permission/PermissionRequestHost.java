/*
 * Declares a final class that implements a library callback interface and
 * PermissionResultCallback, with no members of its own.
 */
package com.vk.permission;

public final class PermissionRequestHost implements pub.devrel.easypermissions.a_2.a_3, PermissionResultCallback {
}
