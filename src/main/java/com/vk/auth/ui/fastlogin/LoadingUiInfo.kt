/*
 * Value pair of a fast-login toolbar mode and a secondary-auth flag, with data-class equality and
 * copy.
 */
package com.vk.auth.ui.fastlogin

data class LoadingUiInfo(
    val toolbarMode: VkFastLoginContract.ToolbarMode,
    val secondaryAuthIsEnabled: Boolean
)
