/*
 * Gives a bottom sheet builder the bridge-supplied theme unless the host activity's theme sets its
 * own bottom sheet theme attribute.
 */
package ui.util

import bridges.SuperappBridges
import com.vk.auth.R
import com.vk.core.extensions.getActivity
import com.vk.core.extensions.typedValueLocal
import com.vk.core.ui.bottomsheet.ModalBottomSheet

object BottomSheetTheme {

    @JvmStatic
    fun applyDefaultTheme(builder: ModalBottomSheet.Builder) {
        // This is false when the context has no activity or the attribute is not set.
        val isCustomTheme = builder.context.getActivity()?.theme?.resolveAttribute(
            R.attr.vk_auth_bottom_sheet_theme,
            typedValueLocal.get()!!,
            true
        ) ?: false

        if (!isCustomTheme) {
            builder.setThemeId(
                SuperappBridges.internalUiBridge.getBottomSheetThemeId(SuperappBridges.uiDesignBridge)
            )
        }
    }
}
