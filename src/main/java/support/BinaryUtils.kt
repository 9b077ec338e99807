package support

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.ui.theme.resolveThemeColor
import games.my.cloud.R
import ru.evlatix.common.binderhelper.BinderHelperImpl
import ru.evlatix.common.binderhelper.CachedBinderHelperImpl
import ru.evlatix.common.logger.Logger

// The project's helpers of this file. (The rest of it was other libraries' own code, which those
// libraries hold: the class BinaryUtils with its Play services measurement flags, Tink's byte
// concat/equal/xor, guava's comparator check, Kotlin's enum entries and UTF-8 byte check, Compose
// tooling's transition info and kotlin-reflect's built-in subtype check.)

/** Colors the first occurrence of [textInSpan] inside [text]. */
fun highlightText(context: Context, text: String, textInSpan: String): SpannableString {
    val string = SpannableString(text)
    val start = text.indexOf(textInSpan)
    val end = textInSpan.length + start
    // An empty textInSpan is found at 0 and gets a zero-length span. The end computed above is
    // only used when a match exists.
    if (start == -1) {
        return string
    }
    string.setSpan(ForegroundColorSpan(resolveThemeColor(context, R.attr.vk_text_primary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}

fun Parcel.writeBoolean(value: Boolean) {
    // Writes flag 1 and then 1 or 0, the same layout a present nullable Boolean uses in the
    // parcels below.
    writeInt(1)
    writeInt(if (value) 1 else 0)
}

/**
 * The same tag is used for both the inner helper's logger and the caching wrapper's logger (a null
 * tag gives an empty one, as the partner logger takes a plain String).
 */
internal fun <T : IInterface> binderHelper(context: Context, intent: Intent?, tag: String?, getBinding: (IBinder) -> T) = CachedBinderHelperImpl(
    BinderHelperImpl(context, intent, Logger.create(tag.orEmpty()), getBinding),
    Logger.create(tag.orEmpty())
)
