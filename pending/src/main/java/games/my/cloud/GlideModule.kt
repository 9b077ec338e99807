package games.my.cloud

import android.content.Context

import androidx.collection.c0_2

import com.bumptech.glide.load.DecodeFormat

class GlideModule : l3.a_2() {
    override fun b(
        context: Context,
        builder: com.bumptech.glide.d_2
    ) {
        // ARGB_8888 uses 4 bytes per pixel.
        val format = DecodeFormat.PREFER_ARGB_8888
        c0_2.d(format)
        builder.m = com.bumptech.glide.e_2(
            com.bumptech.glide.request.f_2()
                .A(com.bumptech.glide.load.resource.bitmap.a_2.f, format)
                .A(i3.h_2.a, format)
        )
        // One fifth of the maximum heap, e.g. 256 MB gives 51.2 MB.
        builder.f = com.bumptech.glide.load.engine.cache.g(Runtime.getRuntime().maxMemory() / 5)
        // 50 × 1024 × 1024 = 52,428,800 bytes, which fits in an Int before widening.
        builder.i = com.bumptech.glide.load.engine.cache.f_2(context, (50 * 1024 * 1024).toLong())
    }
}
