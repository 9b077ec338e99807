package app.auth.qrconfirm

import com.vk.auth.modal.base.ModalView

/**
 * The QR confirmation sheet as its presenter sees it: a modal sign-in view. Written from the
 * presenter's bound and the sheet, which name no members of their own.
 */
internal interface QrAskConfirmView : ModalView
