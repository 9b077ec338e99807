/*
 * Configures Glide for the whole app. Bitmaps and GIF frames decode as ARGB_8888 by default, and
 * the memory and disk caches are given fixed sizes.
 */
package games.my.cloud

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Preconditions

class GlideModule : AppGlideModule() {
    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) {
        // The same format goes to both the bitmap downsampler and GIF decoding, so still images
        // and animations use 32-bit colour.
        val format = DecodeFormat.PREFER_ARGB_8888
        Preconditions.checkNotNull(format)
        builder.setDefaultRequestOptions(
            RequestOptions()
                .set(Downsampler.DECODE_FORMAT, format)
                .set(GifOptions.DECODE_FORMAT, format)
        )
        // The memory cache gets one fifth of the maximum heap; for example, a 512 MB heap gives
        // about 102 MB.
        builder.setMemoryCache(LruResourceCache(Runtime.getRuntime().maxMemory() / 5))
        // The disk cache lives in the app's internal cache directory and is limited to 50 * 1024 *
        // 1024 = 52,428,800 bytes.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, (50 * 1024 * 1024).toLong()))
    }
}
