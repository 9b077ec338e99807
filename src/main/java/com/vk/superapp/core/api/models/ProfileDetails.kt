package com.vk.superapp.core.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The country details a sign-up keeps for the profile; its callers read no member. */
@Parcelize
class ProfileDetails : Parcelable
