package com.vk.auth.modal.base

import androidx.fragment.app.FragmentActivity

/**
 * The activity a modal sign-in sheet can be hosted by: the sheet finishes it when it is dismissed
 * (ModalAuthBottomSheet.finishIfHostActivity), which checks only its type. It is in the manifest,
 * so a host app's intent starts it.
 */
internal class ModalAuthHostActivity : FragmentActivity()
