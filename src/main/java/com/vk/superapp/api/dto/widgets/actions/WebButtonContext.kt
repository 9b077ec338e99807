/*
 * Parcelable holder for a button's object ID and optional original and view URLs, used as the
 * context of WebActionOpenVkApp. Its only constructor takes a Parcel, so every instance is built
 * by reading one. writeToParcel writes the same three fields back in the same order: objectId,
 * originalUrl, viewUrl. equals and hashCode compare all three fields.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Context of a button action.</p>
 *
 * <ul>
 * <li><p>object_id — ID of the object associated with the button.</p></li>
 * <li><p>original_url — Original URL. This parameter is optional.</p></li>
 * <li><p>view_url — View URL. This parameter is optional.</p></li>
 * </ul>
 */
public class WebButtonContext(parcel: Parcel) : Parcelable {

    public val objectId: Long

    public val originalUrl: String?

    public val viewUrl: String?

    init {
        // These reads must happen in this order to match writeToParcel. The values go into locals
        // first and are then assigned to the val properties.
        val readLong: Long = parcel.readLong()
        val originalUrl: String? = parcel.readString()
        val viewUrl: String? = parcel.readString()
        this.objectId = readLong
        this.originalUrl = originalUrl
        this.viewUrl = viewUrl
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    public override fun describeContents(): Int = 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebButtonContext) { return false }
        if (objectId != other.objectId) { return false }
        if (originalUrl != other.originalUrl) { return false }
        if (viewUrl != other.viewUrl) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // objectId seeds the hash, and each URL adds 0 when null after the running value is
        // multiplied by 31.
        var result = objectId.hashCode();
        result = 31 * result + (originalUrl?.hashCode() ?: 0);
        result = 31 * result + (viewUrl?.hashCode() ?: 0);
        return result
    }

    public override fun toString(): String = "WebButtonContext(objectId=$objectId, originalUrl=$originalUrl, viewUrl=$viewUrl)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(objectId)
        dest.writeString(originalUrl)
        dest.writeString(viewUrl)
    }

    private class WebButtonContextCreator : Parcelable.Creator<WebButtonContext> {
        /**
         * This delegates to the Parcel constructor, so all reading logic lives in the init block.
         */
        public override fun createFromParcel(parcel: Parcel): WebButtonContext = WebButtonContext(parcel)

        public override fun newArray(size: Int): Array<WebButtonContext?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebButtonContext> = WebButtonContextCreator()
    }

}
