// Stand-in for the QR-code image builder the TV sign-in screen calls (no registry here serves it):
// encodes the text with ZXing and writes the image as a PNG file.
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File

class QrCodeBuilder(private val text: String) {
    var width = 256
    var height = 256

    /**
     * A new temporary PNG of width x height pixels, dark modules black on white.
     */
    fun file(): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (y in 0 until height) {
            for (x in 0 until width) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        val file = File.createTempFile("qr", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
