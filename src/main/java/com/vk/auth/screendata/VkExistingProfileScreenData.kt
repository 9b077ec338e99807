package com.vk.auth.screendata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The existing-profile step of a sign-up: the phone just confirmed ([login]) already belongs to
 * [profile]. The login is not editable there; a profile without a password signs in by the phone
 * ([canUsePhoneLogin]). [userData], [authMethod], [signUpRestrictedReason] and [restrictedLoginHint]
 * come with a sign-up the server restricts; none here.
 */
@Parcelize
class VkExistingProfileScreenData(
    val login: String,
    val profile: Profile,
    val loginEditable: Boolean = false,
    val canUsePhoneLogin: Boolean = true,
    val userData: String? = null,
    val authMethod: String? = null,
    val signUpRestrictedReason: String? = null,
    val restrictedLoginHint: String? = null,
) : Parcelable {

    /** The account found: its name, avatar, masked phone and whether it has a password. */
    @Parcelize
    class Profile(val fullName: String, val avatarUrl: String?, val phone: String?, val hasPassword: Boolean) : Parcelable
}
