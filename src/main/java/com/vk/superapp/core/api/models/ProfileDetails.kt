package com.vk.superapp.core.api.models

import android.os.Parcelable
import com.vk.superapp.multiaccount.api.SimpleDate
import kotlinx.parcelize.Parcelize

/** What the server already knows of a profile being signed up (its sign-up field values). */
@Parcelize
class ProfileDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val gender: VkGender,
    val hasPassword: Boolean?,
    val birthday: SimpleDate?
) : Parcelable
