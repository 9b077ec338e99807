/*
 * Serializable user summary of a nullable full name, phone and avatar URL, with value equality.
 * serializeTo writes the three strings in order, and CREATOR reads them back in the same order, so
 * the two must change together.
 */
package com.vk.auth.ui.fastlogin

import com.vk.core.serialize.Serializer

class VkFastLoginNoNeedDataUserInfo(
    val fullName: String?,
    val phone: String?,
    val avatarUrl: String?,
): Serializer.StreamParcelableAdapter() {

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkFastLoginNoNeedDataUserInfo> {
            override fun createFromSerializer(s: Serializer): VkFastLoginNoNeedDataUserInfo {
                return VkFastLoginNoNeedDataUserInfo(
                    fullName = s.readString(),
                    phone = s.readString(),
                    avatarUrl = s.readString()
                )
            }
            // Returns an array of nulls of the requested size, as the creator's array contract
            // expects.
            override fun newArray(i: Int) = arrayOfNulls<VkFastLoginNoNeedDataUserInfo?>(i)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkFastLoginNoNeedDataUserInfo) return false
        if (fullName != other.fullName) return false
        if (phone != other.phone) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, using factor 31 with null as 0, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = fullName?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VkFastLoginNoNeedDataUserInfo(fullName=$fullName, phone=$phone, avatarUrl=$avatarUrl)"
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(fullName)
        s.writeString(phone)
        s.writeString(avatarUrl)
    }
}
