package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2
import com.google.gson.JsonDeserializationContext as m_2
import com.google.gson.JsonDeserializer as n_2
import com.google.gson.JsonElement as o_2
import com.google.gson.JsonObject as r_2
import com.google.gson.JsonSerializationContext as u_2
import com.google.gson.JsonSerializer as v_2
import jsonutils.getString
import filters.StringFilters as MaxLengthProvider
import com.vk.stat.scheme.BoundedString as LengthLimitedString
import java.lang.reflect.Type

/**
 * trackCode is non-null, so the buffer always receives a string; equality and hashing look only at
 * trackCode.
 */
class TypeObsceneWord(
	@Transient
	val trackCode: String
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

	class TypeObsceneWordAdapter: v_2<TypeObsceneWord>, n_2<TypeObsceneWord> {
		/**
		 * A null or non-r_2 input fails the cast with an exception.
		 */
		override fun deserialize(json: o_2?, typeOfT: Type?, context: m_2?): TypeObsceneWord {
			json as r_2
			return TypeObsceneWord(
				trackCode = json.getString("track_code")
			)
		}

		override fun serialize(src: TypeObsceneWord, typeOfSrc: Type?, context: u_2?): o_2 {
			val result = r_2()
			result.addProperty("track_code", src.trackCode)
			return result
		}
	}
	/**
	 * Passed to MaxLengthProvider.maxLength to size the buffer.
	 */
	companion object {
		const val TRACK_CODE = 256
	}
}
