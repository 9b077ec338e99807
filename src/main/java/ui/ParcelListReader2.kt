package ui

import androidx.annotation.StyleRes
import com.vk.superapp.bridges.SuperappUiDesignBridge

/**
 * The kit's own internal UI bridge; [kind] is its kind in the kit's factory.
 */
class ParcelListReader2(val kind: Int) : InternalUiBridge {

    /** The theme of the kit's own screens (an AppCompat one without an action bar). */
    @StyleRes
    fun resolveTheme(uiDesign: SuperappUiDesignBridge): Int = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar

    override fun getThemeRes(design: SuperappUiDesignBridge): Int = resolveTheme(design)
}
