package app.auth.qrconfirm

import com.vk.auth.modal.base.ModalView

/**
 * The QR confirmation sheet as its presenter sees it: a modal sign-in view with no members
 * of its own.
 */
internal interface QrAskConfirmView : ModalView
