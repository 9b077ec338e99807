package viewutils

import android.widget.TextView
import app.util2.CoreUtils.Companion.setTextOrHide

/** Text helpers of the sign-in screens. */
object TextViewUtils {

    /** Shows [text] in [textView]; null or empty hides the view (GONE) and keeps its old text. */
    @JvmStatic
    fun setTextOrHide(textView: TextView, text: CharSequence?) = textView.setTextOrHide(text)
}
