/*
 * Streams a TextView's text as TextChangeEvents: each subscription adds its own watcher, and
 * disposing that subscription removes it again.
 */
package viewobservables

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable
import textchanges.TextChangeEvent

/** The text after each change of this field, while subscribed. */
fun TextView.createTextViewHelper(): Observable<TextChangeEvent> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Only the after-change callback emits, and it carries the field's whole text rather than
        // the changed range.
        override fun afterTextChanged(s: Editable?) = emitter.onNext(TextChangeEvent(s.toString()))
    }
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
