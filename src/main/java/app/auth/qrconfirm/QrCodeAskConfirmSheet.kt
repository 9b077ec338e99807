/*
 * Bottom sheet for the QR ask-confirm step. It rebuilds its ModalAuthInfo from the "info" argument
 * and wires itself in as the presenter's view. It also reports the same event screen that the
 * presenter tracks.
 */
package app.auth.qrconfirm

import android.content.Context
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.modal.base.ModalAuthBottomSheet
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.auth.modal.base.ModalView
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.R

internal class QrCodeAskConfirmSheet : ModalAuthBottomSheet<QrCodeAskConfirmPresenter<QrCodeAskConfirmSheet>>(), QrAskConfirmView {

    /**
     * Arguments must hold a parcelable under "info", and a missing bundle or key throws here.
     */
    override fun createInteractor(): ModalAuthInfo {
        return arguments?.getParcelable("info")!!
    }

    override fun getCommonApiErrorViewDelegate(): DefaultCommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(requireContext(), CommonErrorDelegateBuilder())
    }

    /**
     * The view parameter is ignored, and the sheet passes itself so the presenter gets the
     * concrete type its generic bound requires.
     */
    override fun createPresenter(context: Context, view: ModalView): QrCodeAskConfirmPresenter<QrCodeAskConfirmSheet> {
        return QrCodeAskConfirmPresenter(context, this)
    }

    override fun getEventScreen() = SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM

    override val titleResId: Int = R.string.vk_qr_code_ask_confirm_title

    /**
     * The presenter calls this once an auth response arrives (and from its alerts' buttons): the
     * sheet closes, and the host activity with it.
     */
    override fun showModal() {
        dismiss()
        finishIfHostActivity()
    }
}
