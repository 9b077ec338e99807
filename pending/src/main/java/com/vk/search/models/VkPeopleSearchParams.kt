/*
 * Holds people-search filter values (country, city, school and relation) on top of the base
 * serializable state, where zero ids and the default relation mean that no filter is set.
 * isInitial, reset, copyFrom, equals and hashCode all cover these four fields. reset and copyFrom
 * also set the base id and data, while isInitial and equals defer to the base class for them.
 */
package com.vk.search.models

import com.vk.core.serialize.Serializer
import app.share.model.SerializableState

class VkPeopleSearchParams() : SerializableState() {
    var countryId: Int = 0
    var cityId: Int = 0
    var schoolId: Int = 0
    var relation: VkRelation = defaultRelation

    override fun isInitial(): Boolean =
        super.isInitial() && countryId == 0 && cityId == 0 && schoolId == 0 && relation == defaultRelation

    override fun reset() {
        id = 0
        data = null
        countryId = 0
        cityId = 0
        schoolId = 0
        relation = defaultRelation
    }

    /**
     * Precondition: sp must be a VkPeopleSearchParams, or the cast throws ClassCastException. The
     * base id and data are copied before the cast, so a wrong type leaves them already
     * overwritten.
     */
    fun <T : SerializableState> copyFrom(sp: T) {
        id = sp.id
        data = sp.data
        val rhs = sp as VkPeopleSearchParams
        countryId = rhs.countryId
        cityId = rhs.cityId
        schoolId = rhs.schoolId
        relation = rhs.relation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance never equals a plain
        // VkPeopleSearchParams, even when every field matches.
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as VkPeopleSearchParams

        if (countryId != other.countryId) return false
        if (cityId != other.cityId) return false
        if (schoolId != other.schoolId) return false
        if (relation != other.relation) return false

        return true
    }

    override fun hashCode(): Int {
        // The base data value is not part of the hash
        var result = id
        result = 31 * result + countryId
        result = 31 * result + cityId
        result = 31 * result + schoolId
        result = 31 * result + relation.hashCode()
        return result
    }

    companion object {
        @JvmField
        val defaultRelation: VkRelation = VkRelation.none

        @JvmField
        val CREATOR: Serializer.Creator<VkPeopleSearchParams> = object : Serializer.Creator<VkPeopleSearchParams> {
            override fun read(serializer: Serializer): VkPeopleSearchParams = VkPeopleSearchParams()

            override fun newArray(size: Int): Array<VkPeopleSearchParams?> = arrayOfNulls(size)
        }
    }
}
