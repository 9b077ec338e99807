package app.auth.qrconfirm

import android.content.Context
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.b_2
import com.vk.auth.modal.base.ModalAuthBottomSheet
import com.vk.auth.modal.base.f_2
import com.vk.auth.modal.base.h_2
import com.vk.auth.modal.base.i_2
import com.vk.stat.sak.scheme.SchemeStatSak

class QrCodeAskConfirmSheet : ModalAuthBottomSheet<Any>(), QrAskConfirmView {

    override fun O2(): i_2 {
        // The "info" argument must be set before this runs. A missing arguments bundle or key
        // throws NullPointerException.
        return arguments?.getParcelable("info")!!
    }

    override fun P0(): DefaultCommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(requireContext(), b_2())
    }

    override fun L2(context: Context?, view: h_2): f_2 {
        return QrCodeAskConfirmPresenter(context, this)
    }

    override fun m2() = SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM

    override fun R2(): Int = 2132084525

    /**
     * The presenter calls this once an auth response arrives.
     */
    override fun showModal() {
        G2()
        M2()
    }
}
