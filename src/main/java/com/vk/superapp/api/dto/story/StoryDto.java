/*
 * Abstract story DTO base joining stream serialization through Serializer.StreamParcelableAdapter
 * with JSON conversion through JsonConvertible.
 */
package com.vk.superapp.api.dto.story;

import com.vk.core.serialize.Serializer;
import com.vk.core.util.JsonConvertible;

public abstract class StoryDto extends Serializer.StreamParcelableAdapter implements JsonConvertible {
}
