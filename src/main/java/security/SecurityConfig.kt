package security

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The password rules a sign-up keeps; its callers read no member. */
@Parcelize
class SecurityConfig : Parcelable
