package ui

import com.vk.superapp.bridges.SuperappUiDesignBridge

/**
 * The themes the kit's own screens take, chosen for the host's look.
 */
interface InternalUiBridge {
    fun getThemeRes(design: SuperappUiDesignBridge): Int
}
