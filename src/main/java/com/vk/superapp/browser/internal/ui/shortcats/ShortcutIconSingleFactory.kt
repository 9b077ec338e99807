/*
 * Builds, on each get(), a Single that loads the app's icon at the size the launcher wants and
 * maps the bitmap into an AppShortcutInfo. The size is fixed when get() runs, the image URL is
 * chosen from it, and the bitmap-to-info mapping is delegated to
 * ActionController.ShortcutIconMapper.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.graphics.drawable.IconCompat
import bridges.SuperappBridges
import com.vk.auth.Function1Adapter
import com.vk.superapp.api.dto.app.WebApiApplication
import io.reactivex.rxjava3.functions.Supplier
import app.image.glide.UrlBitmapSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import kotlin.math.max

class ShortcutIconSingleFactory(private val app: WebApiApplication, private val context: Activity) : Supplier<Single<AppShortcutInfo>> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Single<AppShortcutInfo> {
        val iconSize: Int
        // Below API 25 there is no ShortcutManager, so the launcher's large icon size is used
        // instead.
        if (Build.VERSION.SDK_INT < 25) {
            val service = context.getSystemService(Context.ACTIVITY_SERVICE)
            iconSize = (service as ActivityManager).launcherLargeIconSize
        } else {
            val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE)
            with(shortcutManager as ShortcutManager) {
                // The larger of the two limits is taken, so with a max width of 108 and a max
                // height of 96 the icon size is 108.
                iconSize = max(iconMaxWidth, iconMaxHeight)
            }
        }

        // The app's icon variants are queried by the computed width, giving one URL to load.
        val imageUrl = app.icon.getImageByWidth(iconSize).url
        SuperappBridges.getImageBridge()
        // A Single is created from the URL bitmap source and its bitmap is mapped through the
        // adapted ShortcutIconMapper. The mapper's declared return type is widened to Any?, so the
        // result is cast back to Single<AppShortcutInfo>.
        return SingleMap(SingleCreate(UrlBitmapSource(imageUrl)), Function1Adapter<Bitmap>(ActionController.ShortcutIconMapper(app) as kotlin.jvm.functions.Function1<Bitmap, Any?>, 5)) as Single<AppShortcutInfo>
    }

}
