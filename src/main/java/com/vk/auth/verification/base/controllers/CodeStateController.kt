/*
 * Keeps the code-entry fields in step with the current code state. Each onCodeStateChanged call
 * sets field visibility and hides the keyboard for the three input-like states. It compares the
 * new state with the one saved by the previous call. When the state really changes to a kind other
 * than delay, SMS code or code input, it clears the entered code and hides the keyboard. The timed
 * constructors only fill two parallel arrays of int values and progress fractions.
 */
package com.vk.auth.verification.base.controllers

import app.auth.code.CodeInputController
import codestate.CodeState
import codestate.ParcelableItem
import com.vk.core.util.KeyboardUtils

/**
 * Each constructor fills only part of the state. Only the CodeInputController one makes
 * onCodeStateChanged usable. (Internal, as its CodeInputController is.)
 */
internal class CodeStateController private constructor() {
    /**
     * Stays null until the first onCodeStateChanged call, so that first call never clears the
     * code; later calls compare against it with equals.
     */
    private var lastState: ParcelableItem? = null

    constructor(codeInput: CodeInputController) : this() {
        this.codeInput = codeInput
    }

    private var codeInput: CodeInputController? = null

    /**
     * Copies the lists index by index up to timedList.size. timedListProgress needs at least that
     * many items or the loop throws IndexOutOfBoundsException; any extra progress items are
     * dropped.
     */
    constructor(timedList: ArrayList<Int>, timedListProgress: ArrayList<Float>) : this() {
        data1 = IntArray(timedList.size)
        data2 = FloatArray(timedList.size)

        for (it in 0 until timedList.size) {
            data1!![it] = timedList[it]
            data2!![it] = timedListProgress[it]
        }
    }

    private var data1: IntArray? = null
    private var data2: FloatArray? = null

    constructor(timedApp: Int, timedVoice: Int) : this() {
        // Two values sit at the ends of the progress range: the first at 0, the second at 1.
        this.data1 = intArrayOf(timedApp, timedVoice)
        this.data2 = floatArrayOf(0f, 1f)
    }

    constructor(timedAppMain: Int, timedApp: Int, timedVoice: Int) : this() {
        // Three values are spaced evenly over the progress range: 0, 0.5 and 1.
        this.data1 = intArrayOf(timedAppMain, timedApp, timedVoice)
        this.data2 = floatArrayOf(0f, 0.5f, 1f)
    }

    fun onCodeStateChanged(codeState: ParcelableItem) {
        // Throws NullPointerException when the object was built with one of the timed
        // constructors.
        val codeInput = codeInput!!
        val initialStateChanged: Boolean
        when (codeState) {
            is CodeState.MobileIdState,
            is CodeState.CodeInputState,
            is CodeState.SmsCodeState -> {
                // The keyboard is hidden through the context of whichever field useCheckField
                // selects; every other state sets the second visibility flag to true instead.
                codeInput.updateFieldVisibility(false, false)
                if (codeInput.useCheckField) {
                    KeyboardUtils.hideKeyboard(codeInput.checkEditText.context)
                } else {
                    KeyboardUtils.hideKeyboard(codeInput.codeEditText.context)
                }
            }
            else -> {
                codeInput.updateFieldVisibility(false, true)
            }
        }

        val lastState = lastState
        // Example: the last state was SmsCodeState and the new one is MobileIdState, so the code
        // is cleared. Moving from SmsCodeState to CodeInputState, or getting an equal state again,
        // leaves it alone.
        if (lastState != null && lastState != codeState) {
            initialStateChanged = codeState !is CodeState.DelayState
                    && codeState !is CodeState.SmsCodeState
                    && codeState !is CodeState.CodeInputState
        } else {
            initialStateChanged = false
        }

        if (initialStateChanged) {
            if (codeInput.useCheckField) {
                // With the check field, clearing is posted to that view's queue to run 150 ms
                // later, while hideKeyboard below runs at once; without it, both happen
                // immediately.
                codeInput.checkEditText.postDelayed({
                    codeInput.setCode("")
                }, 150L)
            } else {
                codeInput.setCode("")
            }
            codeInput.hideKeyboard()
        }

        // Saved only after the comparison above, so the next call compares against this state.
        this.lastState = codeState
    }
}
