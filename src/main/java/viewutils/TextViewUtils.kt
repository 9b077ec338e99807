package viewutils

import android.view.View
import android.widget.TextView

/** Text helpers of the sign-in screens. */
object TextViewUtils {

    /** Shows [text] in [textView]; null or empty hides the view (GONE) and keeps its old text. */
    @JvmStatic
    fun setTextOrHide(textView: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }
}
