/*
 * Describes an account profile type plus three login-mode flags and carries them through an
 * Android Parcel. writeToParcel writes the enum name, then the three flags, and AuthTargetCreator
 * reads them back in that same order.
 */
package auth.model

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.sdk.auth.AccountProfileType

data class AuthTarget(
    val accountProfileType: AccountProfileType = AccountProfileType.NORMAL,
    val isDirectLogin: Boolean = false,
    val isExchangeLogin: Boolean = false,
    val isRestoreLogin: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AuthTargetCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(accountProfileType.name)
        // Each flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isDirectLogin) 1 else 0)
        out.writeInt(if (isExchangeLogin) 1 else 0)
        out.writeInt(if (isRestoreLogin) 1 else 0)
    }

    class AuthTargetCreator : Parcelable.Creator<AuthTarget> {
        override fun createFromParcel(parcel: Parcel): AuthTarget =
            AuthTarget(
                AccountProfileType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<AuthTarget?> = arrayOfNulls(size)
    }
}
