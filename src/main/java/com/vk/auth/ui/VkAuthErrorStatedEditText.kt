package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import games.my.cloud.R

/**
 * The sign-in screens' edit text that can be marked wrong: its drawables get the error state
 * (vk_state_error) while it is.
 */
open class VkAuthErrorStatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : CursorHidingEditText(context, attrs, defStyleAttr) {

    private var errorState = false

    fun setErrorState(isError: Boolean) {
        if (errorState != isError) {
            errorState = isError
            refreshDrawableState()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (errorState) {
            mergeDrawableStates(state, ERROR_STATE)
        }
        return state
    }

    private companion object {
        val ERROR_STATE = intArrayOf(R.attr.vk_state_error)
    }
}
