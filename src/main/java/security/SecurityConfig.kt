package security

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The password rules of a sign-up: the shortest password the server takes. */
@Parcelize
class SecurityConfig(val minPasswordLength: Int) : Parcelable
