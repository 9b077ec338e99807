package com.vk.auth.enteremail.binding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the e-mail code screen opens with: the validation's [sid], the [email] the code went to and the code's length. */
@Parcelize
class BindEnteredEmailArgs(val sid: String, val email: String, val codeLength: Int) : Parcelable
