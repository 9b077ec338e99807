package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2
import com.google.gson.JsonDeserializationContext as m_2
import com.google.gson.JsonDeserializer as n_2
import com.google.gson.JsonElement as o_2
import com.google.gson.JsonObject as r_2
import com.google.gson.JsonSerializationContext as u_2
import com.google.gson.JsonSerializer as v_2
import jsonutils.getStringOrNull
import filters.StringFilters as MaxLengthProvider
import com.vk.stat.scheme.BoundedString as LengthLimitedString
import java.lang.reflect.Type

/**
 * trackCode may be null; the buffer then receives null.
 */
class TypePhotoShareToMessageItem(
	@Transient
	val trackCode: String?
): SchemeStat.TypeClick.ClickEventSupertype {
	// Length-limited copy of the transient value, written by the reflection-based serializer
	@b_2("track_code")
	private val trackCodeBuffer = LengthLimitedString(MaxLengthProvider.maxLength(TRACK_CODE))

	init {
		trackCodeBuffer.setValue(trackCode)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypePhotoShareToMessageItem) {
			return false
		}
		if (trackCode != other.trackCode) {
			return false
		}
		return true
	}

	/**
	 * A null trackCode hashes to 0.
	 */
	override fun hashCode(): Int {
		return trackCode?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "TypePhotoShareToMessageItem(trackCode=$trackCode)"
	}

	class TypePhotoShareToMessageItemAdapter: v_2<TypePhotoShareToMessageItem>, n_2<TypePhotoShareToMessageItem> {
		/**
		 * The value read may be null, which the nullable constructor accepts; a null or non-r_2
		 * input fails the cast.
		 */
		override fun deserialize(json: o_2?, typeOfT: Type?, context: m_2?): TypePhotoShareToMessageItem {
			json as r_2
			return TypePhotoShareToMessageItem(
				trackCode = json.getStringOrNull("track_code")
			)
		}

		override fun serialize(src: TypePhotoShareToMessageItem, typeOfSrc: Type?, context: u_2?): o_2 {
			val result = r_2()
			// src.trackCode may be null here.
			result.addProperty("track_code", src.trackCode)
			return result
		}
	}
	companion object {
		const val TRACK_CODE = 256
	}
	/**
	 * The no-argument constructor leaves trackCode null.
	 */
	constructor() : this(null)
}
