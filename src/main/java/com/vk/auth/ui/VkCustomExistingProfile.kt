/*
 * Declares logout and continue callbacks plus a two-value Mode enum.
 */
package com.vk.auth.ui

interface VkCustomExistingProfile {

    enum class Mode {
        NeedPassword,
        NoPassword
    }

    fun onLogout()
    fun onContinue()
}
