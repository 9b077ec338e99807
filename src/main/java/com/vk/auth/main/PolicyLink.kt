package com.vk.auth.main

import android.os.Parcel
import android.os.Parcelable

/**
 * A legal document the user accepts: its title in lists, its title inside a sentence, and its page.
 */
data class PolicyLink(
    val title: String,
    val inlineTitle: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(inlineTitle)
        dest.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PolicyLink> {
        override fun createFromParcel(source: Parcel) =
            PolicyLink(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<PolicyLink>(size)
    }
}
