/*
 * Holds two nested enums for a link-check response: FlowDto for "verify" and "login", and
 * UserTypeDto for "edu" and "master". Gson picks each constant by its SerializedName string, while
 * parceling writes the constant name and reads it back with valueOf.
 */
package com.vk.api.generated.esia.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

public open class EsiaCheckEsiaLinkResponseDto {
    public enum class FlowDto(
        public val `value`: String,
    ) : Parcelable {
        @SerializedName("verify")
        VERIFY("verify"),
        @SerializedName("login")
        LOGIN("login");

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        public companion object CREATOR : Parcelable.Creator<FlowDto> {
            /**
             * A null string fails the !! check, and a name that is not one of the constants makes
             * valueOf throw, so the parcel has to come from writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): FlowDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FlowDto?> = arrayOfNulls(size)
        }
    }

    public enum class UserTypeDto(
        public val `value`: String,
    ) : Parcelable {
        @SerializedName("edu")
        EDU("edu"),
        @SerializedName("master")
        MASTER("master");

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the name, such as "MASTER", rather than the value "master".
            out.writeString(name)
        }

        public companion object CREATOR : Parcelable.Creator<UserTypeDto> {
            override fun createFromParcel(parcel: Parcel): UserTypeDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UserTypeDto?> = arrayOfNulls(size)
        }
    }
}
