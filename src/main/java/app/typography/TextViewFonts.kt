/*
 * Applies a font family's typeface and letter spacing to a TextView, choosing the Font by family
 * and size in sp; the view's text size changes only when a size is passed.
 */
package app.typography

import android.util.TypedValue
import android.widget.TextView
import com.vk.core.util.Screen
import com.vk.typography.Font
import com.vk.typography.FontFamily
import com.vk.typography.TextFlag
import com.vk.typography.TextSizeUnit

object TextViewFonts {
    fun applyFontFamily(view: TextView, family: FontFamily, size: Float? = null) {
        val sizeUnit = TextSizeUnit.SP
        // Without a size, the current pixel size is converted to sp and rounded: 42 px at density
        // 3 gives 14.
        var sizeSp = size ?: Math.round(view.textSize / Screen.displayMetrics().density).toFloat()
        // Fallback size when the view has no usable text size
        if (sizeSp <= 0f) {
            sizeSp = 13f
        }
        val fontSize = when (sizeUnit) {
            TextSizeUnit.SP -> sizeSp
            TextSizeUnit.PX -> Math.round(sizeSp / Screen.displayMetrics().density).toFloat()
        }
        val font = Font.getFont(family, fontSize)
        val typeface = font.getTypeface(view.context)
        val letterSpacing = font.letterSpacing
        // When no size is given the flag is set, so the derived size only selects the Font and
        // setTextSize is skipped.
        val flag = if (size == null) TextFlag.DO_NOT_CHANGE_SIZE.flag else 0
        view.typeface = typeface
        view.letterSpacing = letterSpacing
        // Обновляем размер шрифта кроме того случая, когда указан флаг DO_NOT_CHANGE_SIZE
        if (flag and TextFlag.DO_NOT_CHANGE_SIZE.flag == 0) {
            val type = when (sizeUnit) {
                TextSizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
                TextSizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            }
            view.setTextSize(type, sizeSp)
        }
    }
}
