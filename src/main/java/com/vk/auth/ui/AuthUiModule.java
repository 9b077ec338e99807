/*
 * Empty DI component for the auth UI that declares no members.
 */
package com.vk.auth.ui;

import com.vk.di.component.DiComponent;

public final class AuthUiModule implements DiComponent {
}
