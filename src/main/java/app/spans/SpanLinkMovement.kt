/*
 * Gives a ToggleClickableSpan a pressed look while it is touched. On down it finds the span under
 * the finger, marks it pressed and selects its text; on move it releases the span once the finger
 * leaves it. On any other action it releases the span, passes the event to LinkMovementMethod,
 * then clears the selection. activeSpan carries the touched span from one event to the next.
 */
package app.spans

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class SpanLinkMovement : LinkMovementMethod() {
    @JvmField
    var activeSpan: ToggleClickableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        return when {
            action == MotionEvent.ACTION_DOWN -> {
                // Touch coordinates become layout coordinates by removing the padding and adding
                // the scroll; a touch at x 50 with left padding 10 and scrollX 0 gives 40.
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val span = buffer.getSpans(off, off, ToggleClickableSpan::class.java).firstOrNull()
                activeSpan = span
                span?.let {
                    it.pressed = true
                    Selection.setSelection(buffer, buffer.getSpanStart(it), buffer.getSpanEnd(it))
                }
                true
            }
            action == MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val span = buffer.getSpans(off, off, ToggleClickableSpan::class.java)
                // Fires only while a span is active and the finger is now over no span or over a
                // different one.
                if (activeSpan != null && span.firstOrNull() != activeSpan) {
                    activeSpan?.let { it.pressed = false }
                    activeSpan = null
                    Selection.removeSelection(buffer)
                }
                true
            }
            else -> {
                activeSpan?.let { it.pressed = false }
                // activeSpan is cleared only after the base class has handled the event.
                super.onTouchEvent(widget, buffer, event)
                activeSpan = null
                Selection.removeSelection(buffer)
                true
            }
        }
    }
}
