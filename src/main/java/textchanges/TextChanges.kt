/*
 * Turns a TextView's edits into an Observable of TextChangeEvent, each holding a copied string of
 * the text.
 */
package textchanges

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.core.Observable

/** The view's text now and after each change; the watcher goes when the subscription does. */
fun TextView.textChanges(): Observable<TextChangeEvent> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) = emitter.onNext(TextChangeEvent(s.toString()))
    }
    // Sent before the watcher is added, so each subscriber first gets the current text.
    emitter.onNext(TextChangeEvent(text.toString()))
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
