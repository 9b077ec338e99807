/*
 * Describes a client application, with its id, name, two icon links, official flag, scopes and
 * agreement links, as Gson reads it. The class is also a Parcelable. writeToParcel sends every
 * nullable field with a 0/1 presence flag or as a nullable string, and nested lists delegate to
 * their element types. CREATOR reads the fields back in the same order.
 */
package auth

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.apps.dto.AppsScopeDto
import com.google.gson.annotations.SerializedName

/**
 * Данные о приложении-клиенте.
 *
 * @param id Идентификатор приложения.
 * @param isOfficial Приложение является официальным.
 * @param scopes Список полномочий запрашиваемый приложением.
 * @param agreements Список на [AuthAgreementLinkDto].
 */
data class AuthCodeAuthClientInfoDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("icon_75")
    val icon75: String? = null,
    @SerializedName("icon_150")
    val icon150: String? = null,
    @SerializedName("is_official")
    val isOfficial: Boolean? = null,
    @SerializedName("scopes")
    val scopes: List<AppsScopeDto>? = null,
    @SerializedName("agreements")
    val agreements: List<AuthAgreementLinkDto>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id == null) writeInt(0) else { writeInt(1); writeInt(id) }
        writeString(name)
        writeString(icon75)
        writeString(icon150)
        // A Boolean is written as two ints, the presence flag and then 1 for true or 0 for false,
        // so isOfficial=false writes 1, 0 and null writes just 0.
        if (isOfficial == null) writeInt(0) else { writeInt(1); writeInt(if (isOfficial) 1 else 0) }
        // A list writes its flag, its size and then each element with that element's own
        // writeToParcel. An empty list writes 1, 0 and stays apart from null, which writes only 0.
        if (scopes == null) writeInt(0) else { writeInt(1); writeInt(scopes.size); scopes.forEach { it.writeToParcel(parcel, flags) } }
        if (agreements == null) writeInt(0) else { writeInt(1); writeInt(agreements.size); agreements.forEach { it.writeToParcel(parcel, flags) } }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthCodeAuthClientInfoDto> = object : Parcelable.Creator<AuthCodeAuthClientInfoDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The reads follow the write order exactly. Any mismatch in order or count shifts
                // every later read and corrupts the rest of the object.
                AuthCodeAuthClientInfoDto(
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else ArrayList<AppsScopeDto>().apply { repeat(readInt()){ add(AppsScopeDto.CREATOR.createFromParcel(parcel)) } },
                    if (readInt() == 0) null else ArrayList<AuthAgreementLinkDto>().apply { repeat(readInt()){ add(AuthAgreementLinkDto.CREATOR.createFromParcel(parcel)) } }
                )
            }

            // Gives Android a typed, null-filled array to hold unparceled instances.
            override fun newArray(size: Int) = arrayOfNulls<AuthCodeAuthClientInfoDto>(size)
        }
    }
}
