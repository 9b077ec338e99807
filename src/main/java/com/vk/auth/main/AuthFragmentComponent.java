/*
 * Member-less interface, returned by AuthImageProvider.createComponent.
 */
package com.vk.auth.main;

public interface AuthFragmentComponent {
}
