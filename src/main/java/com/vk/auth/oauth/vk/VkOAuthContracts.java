/*
 * Namespace holding one empty abstract base class, VkOAuthBase, with no members.
 */
package com.vk.auth.oauth.vk;

public final class VkOAuthContracts {

    public static abstract class VkOAuthBase {

    }
}
