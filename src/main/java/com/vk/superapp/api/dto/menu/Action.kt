package com.vk.superapp.api.dto.menu

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class Action : Parcelable {

    override fun equals(other: Any?): Boolean = other is Action

    override fun hashCode(): Int = Action::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(source: Parcel): Action = Action()

        override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
    }
}
