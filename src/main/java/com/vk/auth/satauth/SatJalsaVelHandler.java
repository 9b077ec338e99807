/*
 * Subclass of VkJalsaVelHandler.JalsaVelDelegate that adds no members or overrides.
 */
package com.vk.auth.satauth;

import com.vk.auth.ui.fastlogin.VkJalsaVelHandler;

public final class SatJalsaVelHandler extends VkJalsaVelHandler.JalsaVelDelegate {
}
