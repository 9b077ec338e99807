/*
 * Groups two optional links, an optional list of VkAuthAppScope and a list of granted permission
 * strings. Equality covers all four fields.
 */
package com.vk.superapp.api.dto.app

import auth.model.VkAuthAppScope

class AppPermissions(
    val termsLink: String?,
    val privacyPolicyLink: String?,
    val vkConnectPermissions: List<VkAuthAppScope>?,
    val grantedPermissions: List<String>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPermissions) return false
        // The checks run in a different order from the constructor, but all four fields are
        // compared, the same four that hashCode folds in.
        if (vkConnectPermissions != other.vkConnectPermissions) return false
        if (grantedPermissions != other.grantedPermissions) return false
        if (termsLink != other.termsLink) return false
        if (privacyPolicyLink != other.privacyPolicyLink) return false

        return true
    }

    override fun hashCode(): Int {
        // A nullable field contributes 0 when it is null, while an empty list hashes to 1. So null
        // and emptyList() differ in both equals and hashCode.
        var result = vkConnectPermissions?.hashCode() ?: 0
        result = 31 * result + grantedPermissions.hashCode()
        result = 31 * result + (termsLink?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicyLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists the fields in the same order as equals, not in constructor order.
        return "AppPermissions(vkConnectPermissions=$vkConnectPermissions, grantedPermissions=$grantedPermissions, termsLink=$termsLink, privacyPolicyLink=$privacyPolicyLink)"
    }

}
