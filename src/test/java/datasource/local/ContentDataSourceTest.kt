/*
 * Robolectric tests of three local readers, each over input it builds itself. ContentDataSource
 * reads a cache file from an offset and reports its transfer events in order. AssetDataSource
 * fails on a missing asset with an error code. ExifBitmapDecoder decodes an in-memory PNG.
 */
package datasource.local

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.datasource.DataSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The plain Application stands in for the manifest's, so no app start runs before these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDataSourceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun readsAFileFromItsPositionAndTellsListeners() {
        // Five bytes, 1 to 5, so an offset of 2 leaves exactly 3 to read.
        val file = File(app.cacheDir, "media.bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val source = ContentDataSource(app)
        val events = mutableListOf<String>()
        source.addTransferListener(object : TransferListener {
            override fun onTransferInitializing(source: LocalDataSource, dataSpec: DataSpec, isNetwork: Boolean) { events += "init" }
            override fun onTransferStart(source: LocalDataSource, dataSpec: DataSpec, isNetwork: Boolean) { events += "start" }
            override fun onBytesTransferred(source: LocalDataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) { events += "$bytesTransferred" }
            override fun onTransferEnd(source: LocalDataSource, dataSpec: DataSpec, isNetwork: Boolean) { events += "end" }
        })
        // open returns the bytes left from the position: 5 minus 2 gives 3.
        assertEquals(3L, source.open(DataSpec.Builder().setUri(Uri.fromFile(file)).setPosition(2).build()))
        val buffer = ByteArray(8)
        // Up to 8 bytes are asked for, but only the 3 remaining come back, at buffer index 0.
        assertEquals(3, source.read(buffer, 0, 8))
        // A read after the last byte returns -1, which marks the end of input, and the listener
        // gets no event for it.
        assertEquals(-1, source.read(buffer, 3, 8))
        source.close()
        assertEquals(listOf<Byte>(3, 4, 5), buffer.take(3))
        // init and start come from open, "3" comes from the single read that moved bytes, and end
        // comes from close.
        assertEquals(listOf("init", "start", "3", "end"), events)
    }

    @Test
    fun missingAssetFailsWithItsReason() {
        val e = assertThrows(AssetDataSource.AssetDataSourceException::class.java) {
            AssetDataSource(app).open(DataSpec(Uri.parse("file:///android_asset/none.mp3")))
        }
        assertEquals(2005, e.errorCode)
    }

    @Test
    fun decodesImages() {
        // The PNG is a blank 4 by 2 ARGB bitmap at quality 100.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The decoder takes the byte count and the bytes, and only the width is checked.
        val bitmap = ExifBitmapDecoder.decodeBitmapWithRotation(png.size, png)
        assertEquals(4, bitmap.width)
    }
}
