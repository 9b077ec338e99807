package com.vk.superapp.multiaccount.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a profile switch started; a sign-in that carries one is a switch between saved profiles.
 */
@Parcelize
class MultiAccountEntryPoint : Parcelable
