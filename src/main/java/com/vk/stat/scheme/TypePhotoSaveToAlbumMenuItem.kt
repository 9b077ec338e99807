/*
 * Click-event payload whose only data is an optional track code, sent under the key track_code.
 * Gson's reflective path skips the transient value and writes the length-limited buffer that init
 * fills. The nested adapter moves trackCode to and from JSON directly. Equality and hashing follow
 * trackCode, and null hashes to 0.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import jsonutils.getStringOrNull
import filters.StringFilters
import com.vk.stat.scheme.BoundedString
import java.lang.reflect.Type

class TypePhotoSaveToAlbumMenuItem(
	@Transient
	val trackCode: String?
): SchemeStat.TypeClick.ClickEventSupertype {
	// Length-limited copy of the transient value, written by the reflection-based serializer
	@SerializedName("track_code")
	private val trackCodeBuffer = BoundedString(StringFilters.maxLength(TRACK_CODE))

	init {
		trackCodeBuffer.setValue(trackCode)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypePhotoSaveToAlbumMenuItem) {
			return false
		}
		if (trackCode != other.trackCode) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return trackCode?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "TypePhotoSaveToAlbumMenuItem(trackCode=$trackCode)"
	}

	class TypePhotoSaveToAlbumMenuItemAdapter: JsonSerializer<TypePhotoSaveToAlbumMenuItem>, JsonDeserializer<TypePhotoSaveToAlbumMenuItem> {
		override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TypePhotoSaveToAlbumMenuItem {
			json as JsonObject
			return TypePhotoSaveToAlbumMenuItem(
				trackCode = json.getStringOrNull("track_code")
			)
		}

		override fun serialize(src: TypePhotoSaveToAlbumMenuItem, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
			val result = JsonObject()
			// Gson's addProperty stores a null String as JSON null, so the key is present even
			// when trackCode is null.
			result.addProperty("track_code", src.trackCode)
			return result
		}
	}
	companion object {
		const val TRACK_CODE = 256
	}
	/**
	 * Gives Gson a no-argument constructor, so reflectively created instances still run init and
	 * get a non-null buffer. Their trackCode stays null because Gson does not set transient
	 * fields.
	 */
	constructor() : this(null)
}
