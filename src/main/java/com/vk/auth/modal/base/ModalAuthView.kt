package com.vk.auth.modal.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.image.glide.GlideImageController
import com.vk.auth.R
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

/**
 * The map sheet the modal sign-in sheet's location cell opens: the map of the place the sign-in
 * comes from ("map_url"), the place ("location_name") and the IP address ("ip_address"). In the
 * QR flow ("is_qr_flow") it is the funnel's QR map screen, reported with the sign-in's "auth_id"
 * and "app_id". A tap on the map ([ControllerClickListener]) goes to [callback], which whoever
 * opens the sheet may set.
 */
internal class ModalAuthView : ModalBottomSheet() {

    fun interface Callback {
        fun onClick(controller: GlideImageController, url: String)
    }

    var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.vk_modal_auth_map, null, false)
        ViewCompat.requireViewById<TextView>(content, R.id.vk_map_location_name).text = args.getString("location_name")
        ViewCompat.requireViewById<TextView>(content, R.id.vk_map_ip_address).text = getString(R.string.vk_connect_ip_address, args.getString("ip_address").orEmpty())
        val url = args.getString("map_url").orEmpty()
        val controller = GlideImageController(requireContext())
        ViewCompat.requireViewById<FrameLayout>(content, R.id.vk_map_container).addView(controller.getView())
        controller.loadUrl(url)
        controller.getView().setOnClickListener(ControllerClickListener(this, controller, url))
        setControllerContent(content)

        if (args.getBoolean("is_qr_flow")) {
            RegistrationFunnelsTracker.trackScreenShown(
                null,
                EventScreen.QR_CODE_MAP,
                RegistrationFunnel.buildFieldList(
                    args.getString("auth_id"),
                    RegistrationFunnel.resolveCodeFieldName(EventScreen.QR_CODE_MAP),
                    args.getString("app_id"),
                    false
                )
            )
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
