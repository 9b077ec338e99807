package com.vk.auth.entername

import com.vk.superapp.core.api.models.VkGender

/** Hears the gender picked on the profile screen. */
interface GenderHandler {
    fun onGenderSelected(gender: VkGender)
}
