/*
 * Supplies the sign-in screens with the client's toolbar icon, an optional fragment component, a
 * tinted decoration drawable and a way to hide an image view. The fragment component is created
 * only when the enabled flag is set and the context reports extended auth. Otherwise callers get
 * null. The decoration is a layer list whose three layers are tinted from theme attributes before
 * it is returned.
 */
package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import helpers.useExtendedAuth
import styles.ButtonStyle
import com.vk.core.extensions.getThemeColor

class AuthButtonStyle(val uiInfo: VkClientUiInfo, val enabled: Boolean) : ButtonStyle(8), AuthCallbacks {

    /** The client's own icon, as the sign-in screens' toolbars show it. */
    override fun getToolbarPicture(context: Context): Drawable? = uiInfo.icon56

    override fun createFragmentComponent(fragment: Fragment): AuthFragmentComponent? {
        if (enabled && fragment.requireContext().useExtendedAuth()) {
            return AuthFragmentDelegate(fragment)
        }
        return null
    }

    override fun createDrawable(context: Context): Drawable? {
        // If the resource is not a LayerDrawable, the as? cast yields null, no layer is tinted and
        // null is returned.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.vk_auth_vk_id_decoration) as? LayerDrawable
        drawable?.findDrawableByLayerId(R.id.vk_auth_vk_id_decoration_bg)?.let {
            // Each layer lookup is separate, so a missing layer id skips only that tint.
            DrawableCompat.setTint(it, context.getThemeColor(R.attr.vk_auth_separator_vkid_bg))
        }
        drawable?.findDrawableByLayerId(R.id.vk_auth_vk_id_decoration_left)?.let {
            DrawableCompat.setTint(it, context.getThemeColor(R.attr.vk_auth_separator_vkid_left))
        }
        drawable?.findDrawableByLayerId(R.id.vk_auth_vk_id_decoration_right)?.let {
            DrawableCompat.setTint(it, context.getThemeColor(R.attr.vk_auth_separator_vkid_right))
        }
        return drawable
    }

    override fun hideView(view: ImageView) {
        // isGone sets visibility to GONE, so the view also gives up its layout space.
        view.isGone = true
    }
}
