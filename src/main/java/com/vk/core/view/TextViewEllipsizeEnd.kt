/*
 * Text view that rebuilds its shown text from the stored EllipsizeState whenever it is measured at
 * a new width. Text that fits in maxLines is shown as it is. Otherwise the last visible line is
 * cut with an ellipsis, the suffix is appended, and the original spans are copied over.
 * setEllipsizedText stores new text and clears the cached width, so the next measure pass repeats
 * this work. The result becomes the view's text just before the superclass measures it.
 */
package com.vk.core.view

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewEllipsizeEnd(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet, 0) {

    companion object {

        /**
         * A null text is stored as empty. Resetting lastWidth to 0 makes the next onMeasure treat
         * the width as new, and requestLayout schedules that pass.
         */
        fun setEllipsizedText(textViewEllipsize: TextViewEllipsizeEnd, text: CharSequence?) {

            val value = text ?: ""
            textViewEllipsize.ellipsizeState.apply {
                this.text = value
                suffix = ""
                forceEllipsis = false
                collapsed = false
                lastWidth = 0
            }

            textViewEllipsize.requestLayout()
        }
    }

    var ellipsizeEnabled = true
    private val ellipsizeState = EllipsizeState(this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Recomputes only when the width differs from the last pass. Because lastWidth is stored
        // first, the setText below, which asks for another layout, does not start a second rebuild
        // at the same width.
        if (ellipsizeEnabled && ellipsizeState.lastWidth != width && !isInEditMode) {

            val maxLines = ellipsizeState.textView.maxLines

            val suffixSpannable = SpannableStringBuilder(ellipsizeState.suffix)

            (ellipsizeState.apply {
                lastWidth = width
            }.textView).run {

                // Turns off the view's own ellipsizing so it does not cut the already truncated
                // text again.
                ellipsize = null

                val result = with(ellipsizeState) {
                    if (text.isEmpty()) {
                        text
                    } else {

                        // Clamped to 0 so that padding wider than the view cannot give
                        // StaticLayout a negative width.
                        val availableTextWidth =
                            Math.max(0, width - compoundPaddingLeft - compoundPaddingRight)

                        val suffixWidth: Float = if (TextUtils.isEmpty(suffixSpannable)) {
                            0F
                        } else {
                            StaticLayout(
                                suffixSpannable,
                                0,
                                suffixSpannable.length,
                                paint,
                                availableTextWidth,
                                Layout.Alignment.ALIGN_NORMAL,
                                1F,
                                0F,
                                false
                            ).getLineWidth(0)
                        }

                        val layout = StaticLayout(
                            text,
                            0,
                            text.length,
                            paint,
                            availableTextWidth,
                            Layout.Alignment.ALIGN_NORMAL,
                            1F,
                            0F,
                            false
                        )

                        //количество отображаемых строк
                        val linesCount = Math.min(layout.lineCount, maxLines)
                        // Start offset of the last line that will be shown; the loop below extends
                        // lineEnd to the next newline or to the end of the text. Example: for
                        // ab\ncd\nef with maxLines 2 and short lines, lineStart is 3 and lineEnd
                        // is 5, the second newline.
                        val lineStart = layout.getLineStart(linesCount - 1)
                        var lineEnd = lineStart
                        while (lineEnd in 0 until text.length) {
                            if (text[lineEnd] == '\n') {
                                break
                            }
                            lineEnd++
                        }

                        if (maxLines >= layout.lineCount && !forceEllipsis) {
                            // Этот блок сработает когда количество отображаемых строк меньше,
                            // чем количество строк, которые влезут в maxLines
                            text
                        } else {
                            // Collapsed text is replaced by the suffix alone.
                            if (collapsed) {
                                suffix
                            } else {
                                var suffixUsed = true

                                // Suffix is left out only when the last line fits untruncated
                                val ellipsized = TextUtils.ellipsize(
                                    text.subSequence(lineStart, lineEnd),
                                    paint,
                                    availableTextWidth - suffixWidth,
                                    TextUtils.TruncateAt.END
                                )
                                if (ellipsized.length >= text.length - lineStart
                                    && !forceEllipsis && maxLines >= layout.lineCount
                                ) {
                                    suffixUsed = false
                                }

                                // The prefix and the ellipsized line are appended as plain
                                // strings, which drops their spans, so the loop below puts the
                                // source spans back. The ellipsized part is the rest of the
                                // paragraph, cut to the available width minus the suffix width,
                                // which leaves it on one line with room for the suffix.
                                SpannableStringBuilder().apply {
                                    append(text.toString(), 0, lineStart)
                                    if (!TextUtils.isEmpty(ellipsized)) {
                                        append(ellipsized.toString())
                                    }

                                    // Здесь высчитываем спаны и применяем их на новую строку
                                    val sourceText = text
                                    if (sourceText is Spanned) {
                                        val spans = sourceText.getSpans(
                                            0, sourceText.length,
                                            Any::class.java
                                        )
                                        // End of the copied text, before any suffix. The prefix is
                                        // copied unchanged and the ellipsized line starts at
                                        // lineStart, so source offsets up to here line up with the
                                        // new text.
                                        val copyTo = length

                                        for (span in spans) {
                                            val fStart = sourceText.getSpanStart(span)
                                            val fEnd = sourceText.getSpanEnd(span)
                                            val fFlags = sourceText.getSpanFlags(span)

                                            // Spans that start past the cut are dropped, and spans
                                            // that cross it are clipped to end at copyTo. Example:
                                            // with copyTo 5, a span over 2..9 becomes 2..5.
                                            if (fStart <= copyTo) {
                                                val to = Math.min(fEnd, copyTo)

                                                setSpan(
                                                    span,
                                                    fStart,
                                                    to,
                                                    fFlags
                                                )
                                            }
                                        }
                                    }

                                    // Appended after the span copying, so source spans never
                                    // stretch over the suffix.
                                    if (!TextUtils.isEmpty(suffix) && suffixUsed) {
                                        append(suffix)
                                    }
                                }
                            }
                        }
                    }
                }
                // Set before super.onMeasure so the superclass measures the rebuilt text.
                setText(result)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
