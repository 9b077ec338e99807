/*
 * Keeps a list of image sizes for one picture, picks one for a target width, builds the list from
 * a JSON array and passes it through a Parcel.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray

data class WebImage(val images: List<WebImageSize>) : Parcelable {

    /**
     * Starts from the first entry and moves only to a wider entry that is closer to maxWidth and
     * has a non-empty url, so the first entry stays even when its url is empty; widths 100, 200
     * and 400 at maxWidth 250 give 200, because 400 is farther off.
     */
    fun findClosestImage(maxWidth: Int): WebImageSize? {
        if (images.isEmpty()) return null
        var image: WebImageSize? = null
        for (image2 in images) {
            if (image == null || ((image2.width > image.width) && (Math.abs(
                    image.width - maxWidth
                ) > Math.abs(image2.width - maxWidth)
                        ) && image2.url.isNotEmpty())
            ) {
                image = image2
            }
        }
        return image
    }

    /** The size closest to [width] as [findClosestImage] picks it; an empty address where the image has none. */
    fun getImageByWidth(width: Int): WebImageSize = findClosestImage(width) ?: WebImageSize("", 0, 0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(images)
    }

    class WebImageCreator : Parcelable.Creator<WebImage> {
        override fun createFromParcel(parcel: Parcel) =
            WebImage(parcel.createTypedArrayList(WebImageSize.CREATOR)!!)

        override fun newArray(size: Int) = arrayOfNulls<WebImage>(size)

        companion object {
            @JvmStatic
            fun fromJson(array: JSONArray?): WebImage {
                val list = mutableListOf<WebImageSize>()
                var i = 0
                // A null array yields an empty WebImage, and entries that are not JSON objects are
                // skipped.
                while (array != null && i < array.length()) {
                    val obj = array.optJSONObject(i)
                    if (obj != null) {
                        // Missing or non-positive sizes become 135 wide and 100 high; the url key
                        // wins over src, and getString throws when neither key exists.
                        val width = obj.optInt("width", 135).takeIf { it > 0 } ?: 135
                        val height = obj.optInt("height", 100).takeIf { it > 0 } ?: 100
                        val image = WebImageSize(
                            "" + obj.getString(if (obj.has("url")) "url" else "src"),
                            height,
                            width
                        )
                        list.add(image)
                    }
                    i++
                }
                return WebImage(list)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = WebImageCreator()
    }
}
