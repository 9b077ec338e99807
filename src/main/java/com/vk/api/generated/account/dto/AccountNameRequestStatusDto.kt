/*
 * Lists the statuses of an account name request, which Gson maps from the JSON strings given in
 * each SerializedName annotation. Each constant also keeps that string in value. For Android
 * parcelling, a constant travels as its enum name and is looked up again on read.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class AccountNameRequestStatusDto(val value: String) : Parcelable {
    @SerializedName("success")
    SUCCESS("success"),
    @SerializedName("processing")
    PROCESSING("processing"),
    @SerializedName("declined")
    DECLINED("declined"),
    @SerializedName("was_accepted")
    WAS_ACCEPTED("was_accepted"),
    @SerializedName("was_declined")
    WAS_DECLINED("was_declined"),
    @SerializedName("declined_with_link")
    DECLINED_WITH_LINK("declined_with_link"),
    @SerializedName("response")
    RESPONSE("response"),
    @SerializedName("response_with_link")
    RESPONSE_WITH_LINK("response_with_link");

    override fun describeContents(): Int = 0
    /**
     * For example, WAS_ACCEPTED is written as "WAS_ACCEPTED", not "was_accepted", so renaming a
     * constant changes what is stored in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
    companion object CREATOR : Parcelable.Creator<AccountNameRequestStatusDto> {
        // A null string fails the non-null assertion, and a name with no matching constant makes
        // valueOf throw.
        override fun createFromParcel(p: Parcel): AccountNameRequestStatusDto = AccountNameRequestStatusDto.valueOf(p.readString()!!)
        override fun newArray(size: Int): Array<AccountNameRequestStatusDto?> = arrayOfNulls(size)
    }
}
