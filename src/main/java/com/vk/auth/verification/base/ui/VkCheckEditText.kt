package com.vk.auth.verification.base.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import com.vk.auth.ui.VkAuthErrorStatedEditText
import games.my.cloud.R
import themes.ActivityContextResolver

/**
 * The code field of the verification screens: one cell a digit over a hidden field that takes
 * the input, the cell of the next digit marked, and an error line under them.
 */
class VkCheckEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(ActivityContextResolver.resolve(context), attrs) {

    val editText: EditText
    private val cellsContainer: LinearLayout
    private val errorView: TextView
    private val cells = mutableListOf<VkAuthErrorStatedEditText>()

    /** The cell the next digit goes to (the last one once the code is complete). */
    val selectedCellView: View?
        get() = cells.getOrNull(minOf(editText.length(), cells.size - 1))

    init {
        orientation = VERTICAL
        LayoutInflater.from(getContext()).inflate(R.layout.vk_check_edit_text, this, true)
        editText = ViewCompat.requireViewById(this, R.id.vk_check_edit_text_input)
        cellsContainer = ViewCompat.requireViewById(this, R.id.vk_check_edit_text_cells)
        errorView = ViewCompat.requireViewById(this, R.id.vk_check_edit_text_error)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.doAfterTextChanged { text ->
            errorView.visibility = View.GONE
            cells.forEachIndexed { index, cell ->
                cell.setErrorState(false)
                cell.setText(text?.getOrNull(index)?.toString().orEmpty())
                cell.isSelected = index == minOf(text?.length ?: 0, cells.size - 1)
            }
        }
        cellsContainer.setOnClickListener { editText.requestFocus() }
        setDigitsNumber(DEFAULT_DIGITS)
    }

    /** Makes the field take [digits] digits, one cell each. */
    fun setDigitsNumber(digits: Int) {
        cellsContainer.removeAllViews()
        cells.clear()
        repeat(digits) {
            val cell = VkAuthErrorStatedEditText(context).apply {
                isFocusable = false
                isClickable = false
                gravity = Gravity.CENTER
                setEms(1)
            }
            cells += cell
            cellsContainer.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        editText.filters = arrayOf(InputFilter.LengthFilter(digits))
        editText.text = editText.text
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
        editText.isEnabled = enabled
        cells.forEach { it.isEnabled = enabled }
    }

    fun setText(text: CharSequence) = editText.setText(text)

    fun setSelection(index: Int) = editText.setSelection(index)

    fun addTextChangedListener(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

    fun removeTextChangedListener(watcher: TextWatcher) = editText.removeTextChangedListener(watcher)

    /** Marks every cell wrong and shows [error] under them until the code changes. */
    fun showError(error: String) {
        cells.forEach { it.setErrorState(true) }
        errorView.text = error
        errorView.visibility = View.VISIBLE
    }

    private companion object {
        const val DEFAULT_DIGITS = 6
    }
}
