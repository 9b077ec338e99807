/*
 * Carries a user's vkId, gender flag, age and appId, with value equality, so two instances with
 * the same four fields are equal and hash alike.
 */
package com.vk.superapp.api.dto.ad

/**
 * Every field has a default, so AdUserData() yields a null vkId, isFemale false, age -1 and an
 * empty appId.
 */
class AdUserData(
    val vkId: String? = null,
    val isFemale: Boolean = false,
    val age: Int = -1,
    val appId: String = "",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdUserData) return false
        if (vkId != other.vkId) return false
        if (isFemale != other.isFemale) return false
        if (age != other.age) return false
        if (appId != other.appId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null vkId contributes 0, and each later field is folded in as 31 * result plus its
        // hash, covering the same four fields that equals compares.
        var result = vkId?.hashCode() ?: 0
        result = 31 * result + isFemale.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + appId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdUserData(vkId=$vkId, isFemale=$isFemale, age=$age, appId=$appId)"
    }
}
