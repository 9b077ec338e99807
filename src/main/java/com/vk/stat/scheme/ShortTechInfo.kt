/*
 * Gson model holding optional network and memory details under the keys network_info and
 * memory_info. No constructor or setter assigns the fields, so a value other than null can only
 * come from a reflective write such as Gson's.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class ShortTechInfo {
	@SerializedName("network_info")
	private val networkInfo: MobileOfficialAppsCoreDeviceStat.NetworkInfo? = null
	@SerializedName("memory_info")
	private val memoryInfo: MemoryInfo? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ShortTechInfo) {
			return false
		}
		if (networkInfo != other.networkInfo) {
			return false
		}
		if (memoryInfo != other.memoryInfo) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// A null field contributes 0, so an instance with both fields null hashes to 31 * 0 + 0 =
		// 0.
		var result = networkInfo?.hashCode() ?: 0
		result = 31 * result + (memoryInfo?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ShortTechInfo(networkInfo=$networkInfo, memoryInfo=$memoryInfo)"
	}
}
