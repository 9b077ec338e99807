package com.vk.core.ui.bottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The dialog a ModalBottomSheet shows its content in.
 */
open class BottomSheetContainer(context: Context, theme: Int) : BottomSheetDialog(context, theme)
