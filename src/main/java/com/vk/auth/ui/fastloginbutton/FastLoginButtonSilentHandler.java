/*
 * Declares an empty final subclass of VkJalsaVelHandler.JalsaVelDelegate that adds no fields or
 * methods.
 */
package com.vk.auth.ui.fastloginbutton;

import com.vk.auth.ui.fastlogin.VkJalsaVelHandler;

public final class FastLoginButtonSilentHandler extends VkJalsaVelHandler.JalsaVelDelegate {
}
