/*
 * Turns a TextView's text into an Rx stream: the text it holds at subscription first, then a
 * String copy after each edit; disposing removes the watcher.
 */
package reactive

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

/** The text of this view, now and after each change, until disposed. */
fun TextView.createTextViewHelper(): Observable<CharSequence> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = emitter.onNext(s?.toString().orEmpty())
    }
    // Emitted before the watcher is added, so a subscriber gets the starting text even when no
    // edit follows.
    emitter.onNext(text)
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
