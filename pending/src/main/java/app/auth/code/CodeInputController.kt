package app.auth.code

import android.widget.TextView
import androidx.media3.ui.n_2
import androidx.work.c_2
import viewevents.TextChangeEvent
import com.vk.auth.ui.VkAuthErrorStatedEditText
import com.vk.auth.ui.VkAuthExtendedEditText
import com.vk.auth.utils.AuthUtils
import com.vk.auth.verification.base.ui.VkCheckEditText
import com.vk.core.extensions.ViewExtKt
import io.reactivex.rxjava3.core.Observable
import viewobservables.createTextViewHelper

/** Управляет полями ввода кода: текст, ошибка, видимость и изменения ввода */
class CodeInputController(
    val oldCodeEditText: VkAuthErrorStatedEditText,
    val oldErrorView: TextView,
    val checkEditText: VkCheckEditText,
    val extendedCodeEditText: VkAuthExtendedEditText,
) {
    /**
     * Selects which field setCode, showError and hideKeyboard act on. updateFieldVisibility never
     * changes it.
     */
    var useCheckField: Boolean = false

    fun setCode(code: String) {
        if (useCheckField) {
            checkEditText.setText(code)
            // Puts the cursor after the last character. An empty code gives position 0.
            checkEditText.setSelection(code.length)
        } else {
            oldCodeEditText.setText(code)
            oldCodeEditText.setSelection(code.length)
        }
    }

    fun showError() {
        if (useCheckField) {
            checkEditText.e(checkEditText.context.getString(2132084057))
            hideKeyboard()
        } else {
            ViewExtKt.t(oldErrorView)
            oldCodeEditText.setErrorState(true)
            // Deferred by 150 ms on the field, as in the check-field branch of hideKeyboard.
            oldCodeEditText.postDelayed(c_2(4, this), 150)
        }
    }

    fun hideKeyboard() {
        if (useCheckField) {
            checkEditText.postDelayed(n_2(2, this), 150)
        } else {
            AuthUtils.d(oldCodeEditText)
        }
    }

    fun observeTextChanges(): Observable<TextChangeEvent> {
        // Both fields are observed regardless of useCheckField, so events from the inactive field
        // also arrive.
        return Observable.merge(
            oldCodeEditText.createTextViewHelper(),
            checkEditText.b.createTextViewHelper()
        )

    }

    fun updateFieldVisibility(useChecks: Boolean, hasExtendedCodeInput: Boolean) {
        if (useChecks && hasExtendedCodeInput) {
            ViewExtKt.h(oldCodeEditText)
            ViewExtKt.t(checkEditText)
        } else if (!useChecks && hasExtendedCodeInput) {
            ViewExtKt.h(checkEditText)
            ViewExtKt.t(oldCodeEditText)
        } else {
            ViewExtKt.h(checkEditText)
            ViewExtKt.h(oldCodeEditText)
        }
    }
}
