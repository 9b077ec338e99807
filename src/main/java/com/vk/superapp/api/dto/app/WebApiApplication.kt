package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * A mini app or game of the catalogue, as the API describes it. Holds the members its callers
 * read so far: the app's [id], read from the API's app object by [CREATOR.parse].
 */
data class WebApiApplication(val id: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<WebApiApplication> {
        override fun createFromParcel(source: Parcel) = WebApiApplication(source.readLong())

        fun parse(json: JSONObject) = WebApiApplication(json.getLong("id"))

        override fun newArray(size: Int): Array<WebApiApplication?> = arrayOfNulls(size)
    }
}
