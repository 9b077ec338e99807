/*
 * Describes a device and build for stat events and maps it to JSON in two ways. Brand, model, os
 * and osVersion are transient, so Gson's reflective path skips them. That path writes four
 * BoundedString buffers instead, which init fills and which are limited through
 * StringFilters.maxLength with the companion constants. The nested adapter reads and writes all
 * six keys straight from the properties, and what it reads goes back through the constructor.
 * Equality, hashing and toString use only the constructor values.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import jsonutils.getInt
import jsonutils.getString
import filters.StringFilters
import com.vk.stat.scheme.BoundedString
import java.lang.reflect.Type

class DeviceInfoItem(
	@SerializedName("build_number")
	val buildNumber: Int,
	@SerializedName("device_id")
	val deviceId: kotlin.String,
	@Transient
	val deviceBrand: String,
	@Transient
	val deviceModel: String,
	@Transient
	val os: String,
	@Transient
	val osVersion: String
) {
	// Length-limited copies of the transient values, written by the reflection-based serializer
	@SerializedName("device_brand")
	private val deviceBrandBuffer = BoundedString(StringFilters.maxLength(DEVICE_BRAND))
	@SerializedName("device_model")
	private val deviceModelBuffer = BoundedString(StringFilters.maxLength(DEVICE_MODEL))
	@SerializedName("os")
	private val osBuffer = BoundedString(StringFilters.maxLength(OS))
	@SerializedName("os_version")
	private val osVersionBuffer = BoundedString(StringFilters.maxLength(OS_VERSION))

	/**
	 * Kotlin runs property initializers and init blocks in declaration order, and this block comes
	 * after the four buffer initializers. If it were moved higher, setValue would be called on
	 * buffers that are still null.
	 */
	init {
		deviceBrandBuffer.setValue(deviceBrand)
		deviceModelBuffer.setValue(deviceModel)
		osBuffer.setValue(os)
		osVersionBuffer.setValue(osVersion)
	}

	/**
	 * Compares the six constructor values in order and stops at the first mismatch. The buffers
	 * are not compared, so items built from the same strings are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is DeviceInfoItem) {
			return false
		}
		if (buildNumber != other.buildNumber) {
			return false
		}
		if (deviceId != other.deviceId) {
			return false
		}
		if (deviceBrand != other.deviceBrand) {
			return false
		}
		if (deviceModel != other.deviceModel) {
			return false
		}
		if (os != other.os) {
			return false
		}
		if (osVersion != other.osVersion) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Folds the fields with multiplier 31, and Int overflow wraps. For example, buildNumber 2
		// starts at 2 and becomes 62 plus the deviceId hash before the next field is folded in.
		var result = buildNumber
		result = 31 * result + deviceId.hashCode()
		result = 31 * result + deviceBrand.hashCode()
		result = 31 * result + deviceModel.hashCode()
		result = 31 * result + os.hashCode()
		result = 31 * result + osVersion.hashCode()
		return result
	}

	override fun toString(): String {
		return "DeviceInfoItem(buildNumber=$buildNumber, deviceId=$deviceId, deviceBrand=$deviceBrand, deviceModel=$deviceModel, os=$os, osVersion=$osVersion)"
	}

	class DeviceInfoItemAdapter: JsonSerializer<DeviceInfoItem>, JsonDeserializer<DeviceInfoItem> {
		/**
		 * A null or non-JsonObject input fails the cast with an exception instead of returning an item.
		 */
		override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DeviceInfoItem {
			json as JsonObject
			return DeviceInfoItem(
				buildNumber = json.getInt("build_number"),
				deviceId = json.getString("device_id"),
				deviceBrand = json.getString("device_brand"),
				deviceModel = json.getString("device_model"),
				os = json.getString("os"),
				osVersion = json.getString("os_version")
			)
		}

		override fun serialize(src: DeviceInfoItem, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
			val result = JsonObject()
			// Emits the raw constructor values under the same keys the reflective path uses. The
			// bounded buffers are not read here.
			result.addProperty("build_number", src.buildNumber)
			result.addProperty("device_id", src.deviceId)
			result.addProperty("device_brand", src.deviceBrand)
			result.addProperty("device_model", src.deviceModel)
			result.addProperty("os", src.os)
			result.addProperty("os_version", src.osVersion)
			return result
		}
	}
	/**
	 * Each constant is passed to StringFilters.maxLength; the limit a buffer gets is whatever
	 * that call returns.
	 */
	companion object {
		const val DEVICE_BRAND = 128
		const val DEVICE_MODEL = 256
		const val OS = 16
		const val OS_VERSION = 128
	}
}
