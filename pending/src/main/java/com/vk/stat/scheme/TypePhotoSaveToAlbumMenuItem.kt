package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2
import com.google.gson.m_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.r_2
import com.google.gson.u_2
import com.google.gson.v_2
import jsonutils.getStringOrNull
import limits.MaxLengthProvider

/**
 * trackCode may be null; the buffer then receives null.
 */
class TypePhotoSaveToAlbumMenuItem(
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
		if (other !is TypePhotoSaveToAlbumMenuItem) {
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
		return "TypePhotoSaveToAlbumMenuItem(trackCode=$trackCode)"
	}

	class TypePhotoSaveToAlbumMenuItemAdapter: v_2<TypePhotoSaveToAlbumMenuItem>, n_2<TypePhotoSaveToAlbumMenuItem> {
		/**
		 * The value read may be null, which the nullable constructor accepts.
		 */
		override fun a(json: o_2?, context: m_2?): TypePhotoSaveToAlbumMenuItem {
			json as r_2
			return TypePhotoSaveToAlbumMenuItem(
				trackCode = json.getStringOrNull("track_code")
			)
		}

		override fun b(src: TypePhotoSaveToAlbumMenuItem, context: u_2?): o_2 {
			val result = r_2()
			// src.trackCode may be null here.
			result.u("track_code", src.trackCode)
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
