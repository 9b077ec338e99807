/*
 * Abstract class declaring no members beyond the Serializer.StreamParcelableAdapter it extends.
 */
package com.vk.auth.oauth.vk;

import com.vk.core.serialize.Serializer;

public abstract class VkOAuthSerializerBase extends Serializer.StreamParcelableAdapter {
}
