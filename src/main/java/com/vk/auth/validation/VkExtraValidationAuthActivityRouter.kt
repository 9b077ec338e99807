package com.vk.auth.validation

import androidx.fragment.app.FragmentActivity

/** The router of the extra validation screens a sign-in opens in [activity]. */
class VkExtraValidationAuthActivityRouter(val activity: FragmentActivity)
