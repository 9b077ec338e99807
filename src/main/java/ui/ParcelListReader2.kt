package ui

import com.vk.superapp.bridges.SuperappUiDesignBridge
import games.my.cloud.R

/**
 * The kit's own internal UI bridge; [kind] is its kind in the kit's factory. The kit's screens
 * take the host app's theme.
 */
class ParcelListReader2(val kind: Int) : InternalUiBridge {
    override fun getThemeRes(design: SuperappUiDesignBridge): Int = R.style.AppTheme
}
