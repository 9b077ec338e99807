package ui

import androidx.annotation.StyleRes
import com.vk.superapp.bridges.SuperappUiDesignBridge

/**
 * The kit's own internal UI bridge; [kind] is its kind in the kit's factory.
 */
class DefaultInternalUiBridge(val kind: Int) : InternalUiBridge {

    /** The theme of the kit's own screens (an AppCompat one without an action bar). */
    @StyleRes
    fun resolveTheme(uiDesign: SuperappUiDesignBridge): Int = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar

    /** The theme of the kit's bottom sheets, where the host's theme sets none. */
    @StyleRes
    fun getBottomSheetThemeId(uiDesign: SuperappUiDesignBridge): Int = com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog

    /** The theme of the screens that may show the fast sign-in sheet. */
    @StyleRes
    fun getFastAuthThemeRes(uiDesign: SuperappUiDesignBridge): Int = resolveTheme(uiDesign)

    override fun getThemeRes(design: SuperappUiDesignBridge): Int = resolveTheme(design)
}
