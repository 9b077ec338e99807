/*
 * Click-event payload holding one required track code, which is turned into JSON either
 * reflectively or through the nested adapter. The constructor value is transient, so Gson's
 * reflective path writes the BoundedString buffer under track_code; init fills that buffer through
 * StringFilters.maxLength(TRACK_CODE). The adapter reads and writes that key directly from
 * trackCode. Equality and hashing also use trackCode rather than the buffer.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import jsonutils.getString
import filters.StringFilters
import com.vk.stat.scheme.BoundedString
import java.lang.reflect.Type

class TypeObsceneWord(
	@Transient
	val trackCode: String
): SchemeStat.TypeClick.ClickEventSupertype {
	// Length-limited copy of the transient value, written by the reflection-based serializer
	@SerializedName("track_code")
	private val trackCodeBuffer = BoundedString(StringFilters.maxLength(TRACK_CODE))

	/**
	 * This block sits below the buffer declaration because initializers run in declaration order,
	 * so the buffer already exists when setValue is called.
	 */
	init {
		trackCodeBuffer.setValue(trackCode)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypeObsceneWord) {
			return false
		}
		if (trackCode != other.trackCode) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return trackCode.hashCode()
	}

	override fun toString(): String {
		return "TypeObsceneWord(trackCode=$trackCode)"
	}

	class TypeObsceneWordAdapter: JsonSerializer<TypeObsceneWord>, JsonDeserializer<TypeObsceneWord> {
		/**
		 * A null or non-JsonObject input fails the cast with an exception.
		 */
		override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TypeObsceneWord {
			json as JsonObject
			return TypeObsceneWord(
				trackCode = json.getString("track_code")
			)
		}

		override fun serialize(src: TypeObsceneWord, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
			val result = JsonObject()
			// Emits the unfiltered constructor value, not the buffer contents.
			result.addProperty("track_code", src.trackCode)
			return result
		}
	}
	/**
	 * Passed to StringFilters.maxLength to size the buffer.
	 */
	companion object {
		const val TRACK_CODE = 256
	}
}
