/*
 * Carries whether a group is linked to the authors marketplace, plus an optional author status,
 * for Gson decoding and Android parcelling. The required Boolean and the optional status are
 * written and read in the same order. equals, hashCode and toString use both fields.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.authorsMarketplace.dto.AuthorsMarketplaceAuthorStatusDto

/**
 * @param isAuthorExists - Information whether the group is associated with the Authors marketplace.
 * @param authorStatus - The author's status in the Authors marketplace.
 */
public data class GroupsAuthorsMarketplaceDto(
    @com.google.gson.annotations.SerializedName("is_author_exists")
    private val isAuthorExists: Boolean,
    @com.google.gson.annotations.SerializedName("author_status")
    private val authorStatus: AuthorsMarketplaceAuthorStatusDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsAuthorsMarketplaceDto) return false

        if (isAuthorExists != other.isAuthorExists) return false
        if (authorStatus != other.authorStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, isAuthorExists true with no status starts from the Boolean hash 1231 and
        // ends at 31 * 1231 + 0 = 38161.
        var result = isAuthorExists.hashCode()
        result = 31 * result + (authorStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("GroupsAuthorsMarketplaceDto(")
        sb.append("isAuthorExists=")
        sb.append("$isAuthorExists")
        sb.append(", ")
        sb.append("authorStatus=")
        sb.append("$authorStatus")
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The required Boolean takes one int with no presence flag, since it can never be null.
        dest.writeInt(if (isAuthorExists) 1 else 0)
        // The status gets a 0 or 1 flag first. When the status is present, its own writeToParcel
        // appends its data right after the flag.
        if(authorStatus == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            authorStatus.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsAuthorsMarketplaceDto> = object :
            Parcelable.Creator<GroupsAuthorsMarketplaceDto> {
            override fun createFromParcel(source: Parcel): GroupsAuthorsMarketplaceDto = with(source) {
                // Any nonzero int reads as true, which matches the 1 written for true.
                val isAuthorExists = readInt() != 0
                // The nested creator runs only when the flag is nonzero, so a missing status
                // leaves nothing more to consume.
                val authorStatus = if(readInt() == 0) null else AuthorsMarketplaceAuthorStatusDto.CREATOR.createFromParcel(this)
                GroupsAuthorsMarketplaceDto(
                  isAuthorExists = isAuthorExists,
                  authorStatus = authorStatus
                )
            }

            override fun newArray(size: Int): Array<GroupsAuthorsMarketplaceDto?> = arrayOfNulls(size)
        }
    }
}
