/*
 * Lays out a cell's description and domain in the holder's text view and colors the domain with a
 * theme attribute color. BindTextAction reads the text view's width at the moment it is invoked.
 * It asks TextMeasurer about the joined "description · domain" title at that width and maxLines.
 * The Boolean it gets back picks one of two layouts: the pair on shared lines with maxLines, or
 * the domain on a line of its own with fallbackLines. Both layouts are built by the companion's
 * buildSpannedText, which applies the accent color.
 */
package com.vk.auth.modal.base

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.vk.auth.ui.TextMeasurer
import com.vk.core.extensions.getThemeAttrData
import games.my.cloud.R

internal class DomainViewHolder(parent: ViewGroup) : BaseModalView(parent) {

    val parentView: ViewGroup = parent

    /**
     * The initializer is TextStyleProvider, so the first read of value returns the TextMeasurer
     * object, and later reads reuse it.
     */
    val textMeasurer = lazy(TextStyleProvider)
    /**
     * Resolved from the parent's theme on first use only, so each span that buildSpannedText
     * creates for this holder reuses one lookup.
     */
    val accentColor = lazy {
        val ctx = parentView.context
        ctx.getThemeAttrData(R.attr.vk_text_subhead)
    }

    /**
     * A no-argument function object, so the binding can be passed wherever a () -> Unit callback
     * is expected. Each call measures again from the holder's current width.
     */
    internal class BindTextAction(private val item: InfoCell.InfoDomainCell, private val holder: DomainViewHolder) : () -> Unit {

        override fun invoke() = updateText()

        private fun updateText() {
            val desc = item.description
            val host = item.domain.orEmpty()

            // Uses the same " · " separator as the shared-line branch, so the string that is
            // measured matches the text that is later shown.
            val title = "$desc · $host"

            val need2Lines = with(holder) {
                val containerWidth = textView.width.toFloat()
                val availableLines = maxLines
                val textPaint = textView.paint
                // The Boolean result of defineIsValidLength, evaluated in TextMeasurer's scope,
                // picks the branch below.
                with(textMeasurer.value) { textPaint.defineIsValidLength(title, containerWidth, availableLines) }
            }

            if (need2Lines) {
                // Description and domain fit together, separated by a dot
                val text = buildSpannedText(holder, desc, host, " · ")
                holder.textView.setLines(holder.maxLines)
                holder.textView.setMaxLines(holder.maxLines)
                holder.textView.setText(text)
            } else {
                // Otherwise the domain goes on its own line
                val text = buildSpannedText(holder, desc, host, "\n")
                // fallbackLines replaces maxLines as both the fixed line count and the maximum
                // line count.
                holder.textView.setLines(holder.fallbackLines)
                holder.textView.setMaxLines(holder.fallbackLines)
                holder.textView.setText(text)
            }
        }

    }

    private object TextStyleProvider : (() -> TextMeasurer) {

        override fun invoke(): TextMeasurer = TextMeasurer

    }

    private companion object {
        /**
         * Colors everything after desc, separator included. For example, "Games", " · " and "a.b"
         * give "Games · a.b", with the span running from 5 to 11.
         */
        fun buildSpannedText(holder: DomainViewHolder, desc: String, host: String, separator: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            builder.append(desc)
            builder.append(separator)
            builder.append(host)

            builder.setSpan(
                ForegroundColorSpan(holder.accentColor.value),
                desc.length,
                builder.length,
                0
            )

            return builder
        }
    }

}
