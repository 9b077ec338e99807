/*
 * Forwards input-connection calls to an untyped delegate. isInputActive casts it to SessionOwner,
 * and every other method casts it to C0_2 and writes into or invokes its fields.
 * requestCursorUpdate is the only method that takes a lock.
 */
package inputconnection

import checks.InputActivityCheck
import session.SessionOwner

import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection

import androidx.compose.foundation.text.input.internal.C0_2
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.ui.text.input.n_2

import java.lang.ref.WeakReference

class InputConnectionAdapter(private val delegate: Any?) : InputActivityCheck {

    constructor(str: String) : this(str as Any)

    override fun isInputActive(): Boolean {
        val session = (delegate as SessionOwner).session
        // A missing session counts as inactive, so the result is false rather than an exception.
        return session != null && session.isActive()
    }

    fun removeConnection(connection: RecordingInputConnection) {
        val instance = delegate as C0_2
        // Removes only the first weak reference whose referent equals the connection; returning
        // right after removeAt means the shifted indices are never read.
        val size = instance.j.size
        for (i in 0 until size) {
            if ((instance.j.get(i) as WeakReference<*>).get() == connection) {
                instance.j.removeAt(i)
                return
            }
        }
    }

    fun sendEditCommands(list: ArrayList<*>) {
        ((delegate as C0_2).c as (Any?) -> Any?).invoke(list)
    }

    /**
     * The raw action int is wrapped in n_2 before invoking d.
     */
    fun performImeAction(action: Int) {
        (delegate as C0_2).d.invoke(n_2(action))
    }

    fun sendKeyEvent(event: KeyEvent) {
        ((delegate as C0_2).k.value as BaseInputConnection).sendKeyEvent(event)
    }

    fun requestCursorUpdate(
        immediate: Boolean,
        monitor: Boolean,
        insertionMarker: Boolean,
        characterBounds: Boolean,
        editorBounds: Boolean,
        lineBounds: Boolean,
    ) {
        val controller = (delegate as C0_2).m
        // All flag writes happen under the lock on controller.c. When immediate is true, e is set,
        // and a() runs only if j is non-null. d is written last, after the immediate handling.
        synchronized(controller.c) {
            controller.f = insertionMarker
            controller.g = characterBounds
            controller.h = editorBounds
            controller.i = lineBounds
            if (immediate) {
                controller.e = true
                if (controller.j != null) {
                    controller.a()
                }
            }
            controller.d = monitor
        }
    }
}
