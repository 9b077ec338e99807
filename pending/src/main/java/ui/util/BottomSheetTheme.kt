package ui.util

import api.request.SuperappBridgeHelper
import com.vk.core.extensions.k
import com.vk.core.ui.bottomsheet.ModalBottomSheet

object BottomSheetTheme {

    @JvmStatic
    fun applyDefaultTheme(builder: ModalBottomSheet.Builder) {
        // A null context or theme counts as "not customised", as does an attribute that
        // resolveAttribute cannot resolve.
        val isCustomTheme = k(builder.context)?.theme?.resolveAttribute(
            R.attr.vk_auth_bottom_sheet_theme,
            typedValueLocal,
            true
        ) ?: false

        // The host's own vk_auth_bottom_sheet_theme is never overridden.
        if (!isCustomTheme) {
            builder.setThemeId(
                SuperappBridgeHelper.internalUiBridge.getBottomSheetThemeId(SuperappBridgeHelper.uiDesignBridge)
            )
        }
    }
}
