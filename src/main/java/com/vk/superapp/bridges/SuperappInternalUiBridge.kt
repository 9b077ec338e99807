package com.vk.superapp.bridges

import androidx.annotation.StyleRes

/**
 * The themes of the kit's own screens, chosen by the host app's look.
 */
interface SuperappInternalUiBridge {

    @StyleRes
    fun resolveTheme(uiDesign: SuperappUiDesignBridge): Int
}
