/*
 * Dependency injection module for auto login; it declares no members of its own.
 */
package com.vk.autologin;

import com.vk.di.api.DiModule;

public final class AutoLoginModule implements DiModule {
}
