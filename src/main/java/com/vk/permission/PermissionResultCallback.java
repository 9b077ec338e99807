/*
 * Receives the outcome of a permission request as its request code and permission names.
 */
package com.vk.permission;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions);
}
