/*
 * Empty DI component in the silent package, declaring no members.
 */
package com.vk.auth.silent;

import com.vk.di.component.DiComponent;

public final class JalsaVelModule implements DiComponent {
}
