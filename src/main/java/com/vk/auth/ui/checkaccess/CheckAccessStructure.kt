package com.vk.auth.ui.checkaccess

import android.os.Parcelable

/** What the check-access sheet checks first; it travels under "structure". */
abstract class CheckAccessStructure : Parcelable
