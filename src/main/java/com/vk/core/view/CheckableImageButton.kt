/*
 * Image button whose checked flag feeds its drawable state. setChecked and toggle update the flag
 * and refresh the drawable state only when the value changes. onCreateDrawableState merges the
 * checked state into the array the drawables see. The flag is saved and restored across
 * instance-state saves through SavedState.
 */
package com.vk.core.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Image button that adds android:state_checked to its drawable state while checked.
 */
class CheckableImageButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    companion object {

        /**
         * Single-entry state set that is merged into the drawable state while the button is
         * checked.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var checked: Boolean = false

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Asks for one extra slot when checked, so mergeDrawableStates has room to put state_checked
     * after the states the superclass fills in.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (isChecked) {
            return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), CHECKED_STATE_SET)
        }
        return super.onCreateDrawableState(extraSpace)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state not produced by onSaveInstanceState goes to the superclass unchanged.
        if (state !is CheckableImageButton.SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.getSuperState())
        // This assignment goes through setChecked, so restoring true also refreshes the drawable
        // state.
        isChecked = state.checked
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = CheckableImageButton.SavedState(super.onSaveInstanceState())
        savedState.checked = this.isChecked
        return savedState
    }

    override fun setChecked(checked: Boolean): Unit {
        // Skipping equal values avoids rebuilding the drawable state when nothing changed.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle(): Unit = setChecked(!checked)

    internal class SavedState : View.BaseSavedState {

        var checked: Boolean = false

        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel) {
            checked = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int): Unit {
            super.writeToParcel(out, flags)

            // Written after the superclass fields, as 1 or 0; the parcel constructor reads it back in
            // the same order.
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
