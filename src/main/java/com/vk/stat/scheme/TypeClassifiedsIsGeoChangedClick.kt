/*
 * Gson model for a geo-change click with seven optional values: a geo name, string ids for the
 * geo, nearest city, search and track code, and float latitude and longitude. All fields default
 * to null and are set only reflectively. equals and hashCode walk the fields in the same order.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeClassifiedsIsGeoChangedClick {
	@SerializedName("user_geo_name")
	private val userGeoName: String? = null
	@SerializedName("user_geo_id")
	private val userGeoId: String? = null
	@SerializedName("user_nearest_city_id")
	private val userNearestCityId: String? = null
	@SerializedName("search_id")
	private val searchId: String? = null
	@SerializedName("track_code")
	private val trackCode: String? = null
	@SerializedName("latitude")
	private val latitude: Float? = null
	@SerializedName("longitude")
	private val longitude: Float? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TypeClassifiedsIsGeoChangedClick) {
			return false
		}
		if (userGeoName != other.userGeoName) {
			return false
		}
		if (userGeoId != other.userGeoId) {
			return false
		}
		if (userNearestCityId != other.userNearestCityId) {
			return false
		}
		if (searchId != other.searchId) {
			return false
		}
		if (trackCode != other.trackCode) {
			return false
		}
		if (latitude != other.latitude) {
			return false
		}
		if (longitude != other.longitude) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Each null field adds 0 after the running value is multiplied by 31, so an all-null
		// instance hashes to 0. Because the field order is part of the result, reordering these
		// lines changes every hash.
		var result = userGeoName?.hashCode() ?: 0
		result = 31 * result + (userGeoId?.hashCode() ?: 0)
		result = 31 * result + (userNearestCityId?.hashCode() ?: 0)
		result = 31 * result + (searchId?.hashCode() ?: 0)
		result = 31 * result + (trackCode?.hashCode() ?: 0)
		result = 31 * result + (latitude?.hashCode() ?: 0)
		result = 31 * result + (longitude?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TypeClassifiedsIsGeoChangedClick(userGeoName=$userGeoName, userGeoId=$userGeoId, userNearestCityId=$userNearestCityId, searchId=$searchId, trackCode=$trackCode, latitude=$latitude, longitude=$longitude)"
	}
}
