/*
 * Keeps two alternative code-entry widgets in step, the plain error-stated field and the check
 * field, and sends text, error display and keyboard hiding to whichever one useCheckField selects.
 * updateFieldVisibility picks which field is on screen but never touches useCheckField, so callers
 * set the two separately. observeTextChanges listens to both fields at once.
 */
package app.auth.code

import android.widget.TextView
import textchanges.TextChangeEvent
import com.vk.auth.ui.VkAuthErrorStatedEditText
import com.vk.auth.ui.VkAuthExtendedEditText
import com.vk.core.util.KeyboardUtils
import com.vk.auth.verification.base.ui.VkCheckEditText
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import games.my.cloud.R
import io.reactivex.rxjava3.core.Observable
import viewobservables.createTextViewHelper

/** Управляет полями ввода кода: текст, ошибка, видимость и изменения ввода */
internal class CodeInputController(
    val codeEditText: VkAuthErrorStatedEditText,
    val errorView: TextView,
    val checkEditText: VkCheckEditText,
    val extendedCodeEditText: VkAuthExtendedEditText?,
) {
    /**
     * Selects the target of setCode, showError and hideKeyboard; false means the plain code field.
     */
    var useCheckField: Boolean = false

    fun setCode(code: String) {
        if (useCheckField) {
            checkEditText.setText(code)
            // Setting the selection to code.length puts the caret after the inserted text.
            checkEditText.setSelection(code.length)
        } else {
            codeEditText.setText(code)
            codeEditText.setSelection(code.length)
        }
    }

    fun showError() {
        if (useCheckField) {
            checkEditText.showError(checkEditText.context.getString(R.string.vk_auth_wrong_code_error))
            hideKeyboard()
        } else {
            errorView.show()
            codeEditText.setErrorState(true)
            // Runs after 150 ms on the field's own queue; the check-field branch gets the same
            // delay through hideKeyboard.
            codeEditText.postDelayed({ KeyboardUtils.hideKeyboard(codeEditText.context) }, 150)
        }
    }

    fun hideKeyboard() {
        if (useCheckField) {
            checkEditText.postDelayed({ KeyboardUtils.hideKeyboard(checkEditText.context) }, 150)
        } else {
            KeyboardUtils.hideKeyboard(codeEditText.context)
        }
    }

    /**
     * Both sources are merged whichever field is visible, so events from a hidden field also
     * arrive.
     */
    fun observeTextChanges(): Observable<TextChangeEvent> {
        return Observable.merge(
            codeEditText.createTextViewHelper(),
            checkEditText.editText.createTextViewHelper()
        )

    }

    /**
     * With hasExtendedCodeInput false, both fields are hidden whatever useChecks is; for example,
     * (true, false) and (false, false) give the same result.
     */
    fun updateFieldVisibility(useChecks: Boolean, hasExtendedCodeInput: Boolean) {
        if (useChecks && hasExtendedCodeInput) {
            codeEditText.setGone()
            checkEditText.show()
        } else if (!useChecks && hasExtendedCodeInput) {
            checkEditText.setGone()
            codeEditText.show()
        } else {
            checkEditText.setGone()
            codeEditText.setGone()
        }
    }
}
