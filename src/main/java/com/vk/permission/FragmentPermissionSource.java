/*
 * Wraps an AndroidX Fragment as a PermissionSource, keeping it in a public final field for
 * callers.
 */
package com.vk.permission;

public final class FragmentPermissionSource implements PermissionSource {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentPermissionSource(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }
}
