/*
 * Holds one group link entry as nine nullable fields that Gson fills from the annotated JSON keys,
 * and carries it between Android components as a Parcelable. A parcel stores no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Strings are
 * written as they are, because Parcel strings carry their own null marker. The id and the two
 * BaseBoolIntDto values each get a 0 or 1 presence flag first. equals, hashCode and toString cover
 * all nine fields.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.google.gson.annotations.SerializedName

public class GroupsLinksItemDto(
  @SerializedName("name")
  private val name: String?,
  @SerializedName("desc")
  private val desc: String?,
  @SerializedName("edit_title")
  private val editTitle: BaseBoolIntDto?,
  @SerializedName("id")
  private val id: Int?,
  @SerializedName("photo_100")
  private val photo100: String?,
  @SerializedName("photo_50")
  private val photo50: String?,
  @SerializedName("photo_base")
  private val photoBase: String?,
  @SerializedName("url")
  private val url: String?,
  @SerializedName("image_processing")
  private val imageProcessing: BaseBoolIntDto?,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupsLinksItemDto) return false
    if (name != other.name) return false
    if (desc != other.desc) return false
    if (editTitle != other.editTitle) return false
    if (id != other.id) return false
    if (photo100 != other.photo100) return false
    if (photo50 != other.photo50) return false
    if (photoBase != other.photoBase) return false
    if (url != other.url) return false
    if (imageProcessing != other.imageProcessing) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null field counts as 0, so an instance with every field null hashes to 0; with only desc
    // set to "a" the result is 31*0 + 97 = 97, and each later field multiplies the running value
    // by 31 before adding its own hash.
    var result = name?.hashCode() ?: 0
    result = 31 * result + (desc?.hashCode() ?: 0)
    result = 31 * result + (editTitle?.hashCode() ?: 0)
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (photo100?.hashCode() ?: 0)
    result = 31 * result + (photo50?.hashCode() ?: 0)
    result = 31 * result + (photoBase?.hashCode() ?: 0)
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (imageProcessing?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "GroupsLinksItemDto(name=$name, desc=$desc, " +
      "editTitle=$editTitle, id=$id, photo100=$photo100, photo50=$photo50, photoBase=$photoBase, " +
      "url=$url, imageProcessing=$imageProcessing)"

  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(desc)
    // Flag 0 means null and nothing else follows; flag 1 is followed by the nested object's own
    // parcel data, which createFromParcel reads back through BaseBoolIntDto.CREATOR.
    if (editTitle == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      editTitle.writeToParcel(out, flags)
    }
    // id is a nullable Int, so it also needs a flag; a present id of 7 is written as the two ints
    // 1 then 7.
    if (id == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(id)
    }
    out.writeString(photo100)
    out.writeString(photo50)
    out.writeString(photoBase)
    out.writeString(url)
    if (imageProcessing == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      imageProcessing.writeToParcel(out, flags)
    }
  }

  /**
   * Builds an instance with every field null, which gives Gson a no-argument constructor to call
   * before it sets the fields it finds in the JSON.
   */
  public constructor() : this(
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null
  )

  public companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<GroupsLinksItemDto> = object : Parcelable.Creator<GroupsLinksItemDto> {
      // Arguments are read in exactly the order writeToParcel wrote them; reading one int too many
      // or too few would shift every later value.
      public override fun createFromParcel(parcel: Parcel): GroupsLinksItemDto = GroupsLinksItemDto(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
          null
        } else {
          BaseBoolIntDto.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
          null
        } else {
          BaseBoolIntDto.CREATOR.createFromParcel(parcel)
        },
      )

      public override fun newArray(size: Int): Array<GroupsLinksItemDto?> = arrayOfNulls(size)
    }
  }
}
