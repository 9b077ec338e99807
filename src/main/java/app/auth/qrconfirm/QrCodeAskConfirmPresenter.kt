/*
 * Drives the QR ask-confirm modal. onSelected reports the ask-confirm screen to the registration
 * funnel, tagged with the camera source, the auth id and the app id taken from the shared state.
 * An incoming auth response goes straight to the sheet, which closes.
 */
package app.auth.qrconfirm

import android.content.Context
import qrauth.AuthResponse
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.auth.modal.base.ModalAuthPresenter
import com.vk.auth.modal.base.QrSelectorHelper
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelTracker
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * V must be both the ask-confirm view and a funnel tracker, so one sheet object fills both roles.
 */
internal class QrCodeAskConfirmPresenter<V>(
    context: Context,
    view: V
) : ModalAuthPresenter<V>(context, view) where V : QrAskConfirmView, V : RegistrationFunnelTracker {

    /**
     * The response itself is unused, and the view must be a QrCodeAskConfirmSheet for this cast to
     * succeed.
     */
    override fun handleAuthResult(response: AuthResponse) {
        (view as QrCodeAskConfirmSheet).showModal()
    }

    override fun onSelected(info: ModalAuthInfo) {
        super.onSelected(info)
        QrSelectorHelper.prepare()
        val authId = state.authId
        // isExternalCameraFlow picks the camera label sent as the QR_CODE_SOURCE field.
        val source = if (state.isExternalCameraFlow) "external_camera" else "internal_camera"
        RegistrationFunnel.trackScreen(
            RegistrationFunnel,
            SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM,
            arrayListOf(
                RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.QR_CODE_SOURCE, source),
                RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.QR_CODE_ID, authId),
                RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.APP_ID, state.appId.toString()),
            ),
        )
    }
}
