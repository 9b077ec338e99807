/*
 * Runs one of four jobs chosen by type on target, first casting target to the class that job
 * expects, so a type paired with the wrong target throws ClassCastException when run. Type 0
 * builds a typeface and an h_2 from the FontInfo returned by the target's d(), then hands either
 * that h_2 or any failure to the target's h while holding the monitor d, and finally calls b().
 * Type 1 calls start() on l and then e with 2000L. Type 2 hands target to x1_2.b, and any other
 * type lists the cache directory of a BaseCaptureStrategy.
 */
package app.dispatch

import android.os.Trace
import androidx.media3.ui.x_2
import app.fonts.FontInfo
import app.typeface.FontFileMapper
import app.typeface.TypefaceFactory
import com.my.tracker.obfuscated.x1_2
import io.sentry.android.replay.capture.BaseCaptureStrategy
import java.io.File

class DispatchRunnable(val type: Int, val target: Any?) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val fontRequestEmojiCompat = this.target as androidx.emoji2.text.g.b_2
                // h is checked under the same monitor as every later access to it. With no h there
                // is nowhere to deliver a result, so d() is never called.
                synchronized(fontRequestEmojiCompat.d) {
                    if (fontRequestEmojiCompat.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo: FontInfo = fontRequestEmojiCompat.d()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(fontRequestEmojiCompat.d) {
                        }
                    }
                    // Any code other than 0 becomes a RuntimeException that names it; for example,
                    // 3 gives "fetchFonts result is not OK. (3)", and the catch below passes that
                    // exception to h.a.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The Trace sections nest, and each finally closes the innermost one, so begin
                    // and end stay paired on this thread even when typeface creation, file mapping
                    // or metadata reading throws. The inner try's value, the h_2, becomes
                    // metadataRepo.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFontInfo(
                            fontRequestEmojiCompat.a,
                            arrayOf(fontInfo),
                            0
                        )
                        val buffer = FontFileMapper.mapFile(fontRequestEmojiCompat.a, fontInfo.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.h_2(typeface, HashCombiner.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(fontRequestEmojiCompat.d) {
                        fontRequestEmojiCompat.h?.b(metadataRepo)
                    }
                    // b() runs once on each path; only if b() itself throws here does the catch
                    // call h.a and then run b() again.
                    fontRequestEmojiCompat.b()
                } catch (e: Throwable) {
                    synchronized(fontRequestEmojiCompat.d) {
                        fontRequestEmojiCompat.h?.a(e)
                    }
                    fontRequestEmojiCompat.b()
                }
            }
            1 -> {
                val controlView = this.target as x_2
                controlView.l.start()
                controlView.e(2000L, controlView.u)
            }
            2 -> {
                x1_2.b(this.target as x1_2)
            }
            else -> {
                val baseCaptureStrategy = this.target as BaseCaptureStrategy
                val cacheDirPath: String? = baseCaptureStrategy.a.getCacheDirPath()
                if (cacheDirPath != null) {
                    File(cacheDirPath).listFiles(io.sentry.android.replay.capture.a_2(baseCaptureStrategy))
                }
            }
        }
    }
}
