package app.auth.qrconfirm

import android.content.Context
import auth.AuthResponse
import com.vk.auth.modal.base.ModalAuthPresenter
import com.vk.auth.modal.base.QrSelectorHelper
import com.vk.auth.modal.base.i_2
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.d_2
import com.vk.stat.sak.scheme.SchemeStatSak

class QrCodeAskConfirmPresenter<V>(
    context: Context?,
    val view: V
) : ModalAuthPresenter<V>(context, view) where V : QrAskConfirmView, V : d_2 {

    /**
     * This assumes the view is a QrCodeAskConfirmSheet. Any other implementation of V throws
     * ClassCastException here.
     */
    override fun g(response: AuthResponse) {
        (view as QrCodeAskConfirmSheet).showModal()
    }

    /**
     * The base handling runs first, then the screen is logged to the registration funnel with the
     * QR source, QR id and app id.
     */
    override fun c(info: i_2) {
        super.c(info)
        QrSelectorHelper.a()
        val authId = f().f
        // f().j picks the camera label sent as the QR_CODE_SOURCE field.
        val source = if (f().j) "external_camera" else "internal_camera"
        RegistrationFunnel.S(
            SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM,
            arrayListOf(
                RegistrationFunnel.Q(SchemeStatSak.RegistrationFieldItem.Name.QR_CODE_SOURCE, source),
                RegistrationFunnel.Q(SchemeStatSak.RegistrationFieldItem.Name.QR_CODE_ID, authId),
                RegistrationFunnel.Q(SchemeStatSak.RegistrationFieldItem.Name.APP_ID, f().i.toString()),
            ),
        )
    }
}
