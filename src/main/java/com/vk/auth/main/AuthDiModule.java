/*
 * Empty DiComponent type that declares no members of its own.
 */
package com.vk.auth.main;

import com.vk.di.component.DiComponent;

public final class AuthDiModule implements DiComponent {
}
