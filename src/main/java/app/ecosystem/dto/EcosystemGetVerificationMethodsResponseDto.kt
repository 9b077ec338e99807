/*
 * Holds the verification methods from a Gson-mapped response and carries them across an Android
 * Parcel. writeToParcel writes a presence flag, then the count, then each item through the item's
 * own writeToParcel. CREATOR reads the same sequence back and hands each item to
 * EcosystemVerificationMethodDto.CREATOR. A null list comes back as null, not as an empty list.
 */
package app.ecosystem.dto

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class EcosystemGetVerificationMethodsResponseDto(@SerializedName(value = "methods")
                                                      val methods: List<EcosystemVerificationMethodDto>?) : Parcelable {
  /**
   * The resulting null list is written as the single flag 0.
   */
  constructor() : this(null)

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // 0 marks a null list; 1 is followed by the size and the items
    if(methods == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(methods.size)
      methods.forEach { item -> item.writeToParcel(out, flags) }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EcosystemGetVerificationMethodsResponseDto> = object : Parcelable.Creator<EcosystemGetVerificationMethodsResponseDto> {
      override fun createFromParcel(parcel: Parcel): EcosystemGetVerificationMethodsResponseDto = EcosystemGetVerificationMethodsResponseDto(
          parcel.readInt().let {
            if(it == 0) null
            else {
              val size = parcel.readInt()
              val list = ArrayList<EcosystemVerificationMethodDto>(size)
              // The items must be read in the order they were written, using the count that was
              // written. For example, two items are stored as 1, 2, item, item.
              repeat(size) { list.add(EcosystemVerificationMethodDto.CREATOR.createFromParcel(parcel)) }
              list
            }
          }
      )

      override fun newArray(size: Int): Array<EcosystemGetVerificationMethodsResponseDto?> = arrayOfNulls(size)
    }
  }
}
