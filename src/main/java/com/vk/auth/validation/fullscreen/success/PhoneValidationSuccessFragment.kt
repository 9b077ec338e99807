/*
 * Shows the full-screen result of a phone validation. The PhoneValidationPendingEvent stored under
 * "meta_info" in the arguments drives every step: it builds the presenter, chooses the stats
 * screen, and picks a Success or Error style whose image, texts and button are filled into one
 * shared layout. A button click records a tracking call and completes the presenter's event. A
 * progress sheet is created lazily in setSubmitEnabled and torn down in onDetach. The two styles
 * are parcelable singletons that write only a marker and read back their shared instance.
 */
package com.vk.auth.validation.fullscreen.success

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.core.extensions.setOnClickAction
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.ui.DelayedDismissible
import bridges.SuperappBridges
import app.ui.theme.setTintedImage
import games.my.cloud.R
import androidx.core.view.ViewCompat

class PhoneValidationSuccessFragment : BaseAuthFragment<ValidationSuccessPresenter>() {

    /**
     * Created on the first setSubmitEnabled call and reused after that. It is reset to null in
     * onDetach, so a call after reattaching builds a new sheet for the current activity.
     */
    @JvmField
    var bottomSheet: DelayedDismissible? = null

    override fun onDetach() {
        super.onDetach()
        // Closes the sheet without delay before the reference is dropped. A dismiss still waiting
        // from setSubmitEnabled(true) therefore cannot act on a sheet this fragment no longer
        // tracks.
        bottomSheet?.dismissImmediately()
        bottomSheet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as ValidationSuccessPresenter).attachView(this)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        if (bottomSheet == null) {
            val bridge: SuperappUiRouterBridge = SuperappBridges.uiRouterBridge
            // The cast holds only when the registered uiRouterBridge is a StackSuperrappUiRouter.
            // Any other bridge throws ClassCastException here.
            val bottomSheetWrapper = (bridge as StackSuperrappUiRouter<*>).createProgress(requireActivity(), false)
            bottomSheet = DelayedDismissible(bottomSheetWrapper)
        }
        // Disabled shows the sheet at once (hideImmediately is its show). Enabled goes through
        // dismiss, which may stay pending until onDetach flushes it.
        if (enabled) {
            bottomSheet?.dismiss()
        } else {
            bottomSheet?.hideImmediately()
        }
    }

    /**
     * Loading is ignored here. Progress is shown only through setSubmitEnabled.
     */
    override fun setLoading(loading: Boolean) = Unit

    /**
     * Reads the same argument as onCreateView and getEventScreen. If "meta_info" is missing, the
     * !! throws NullPointerException before the presenter exists.
     */
    override fun createPresenter(savedInstanceState: Bundle?): ValidationSuccessPresenter = ValidationSuccessPresenter(arguments?.getParcelable<PhoneValidationPendingEvent>("meta_info")!!)

    /**
     * Only Success maps to the success screen. Error and any other subtype fall into the else
     * branch and report the unlink screen.
     */
    override fun getEventScreen(): SchemeStatSak.EventScreen =
        when (arguments?.getParcelable<PhoneValidationPendingEvent>("meta_info")!!) {
            is PhoneValidationPendingEvent.Success -> SchemeStatSak.EventScreen.ALERT_PHONE_SUCCESS_VERIFICATION
            else -> SchemeStatSak.EventScreen.ALERT_SUCCESS_UNLINK_PHONE_NUMBER
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only Success and Error are handled; any other subtype throws
        // NoWhenBranchMatchedException. Example: an Error event selects ErrorStyle.instance, so
        // the screen gets the error circle image, the cancel text and the negative button
        // background.
        val style = when (arguments?.getParcelable<PhoneValidationPendingEvent>("meta_info")!!) {
            is PhoneValidationPendingEvent.Success -> SuccessStyle.instance
            is PhoneValidationPendingEvent.Error -> ErrorStyle.instance
            else -> throw NoWhenBranchMatchedException()
        }
        // attachToRoot is false because the fragment returns the view and does not add it to the
        // container itself.
        val inflated = LayoutInflater.from(requireContext()).inflate(R.layout.vk_fullscreen_auth_phone_state, container, false)
        // imageTint holds a theme attribute id (R.attr), not a color value.
        setTintedImage(ViewCompat.requireViewById<ImageView>(inflated, R.id.image), style.imageRes, style.imageTint)
        ViewCompat.requireViewById<TextView>(inflated, R.id.title).text = getString(style.titleRes)
        ViewCompat.requireViewById<TextView>(inflated, R.id.subtitle).text = getString(style.subtitleRes)
        val button = ViewCompat.requireViewById<TextView>(inflated, R.id.button)
        button.text = getString(style.buttonTextRes)
        button.setBackgroundResource(style.buttonBackgroundRes)
        // Casts the presenter at click time and completes the event that the presenter was built
        // with.
        button.setOnClickAction {
            val successPresenter = presenter as ValidationSuccessPresenter
            RegistrationFunnelsTracker.trackClick(null, null, null)
            successPresenter.event.complete()
        }
        return inflated
    }

    /**
     * Holds resource ids only. Each subclass supplies its own Parcelable code.
     */
    abstract class PhoneValidationStyle(
        val imageRes: Int,
        val imageTint: Int,
        val titleRes: Int,
        val subtitleRes: Int,
        val buttonTextRes: Int,
        val buttonBackgroundRes: Int
    ): Parcelable

    class SuccessStyle(imageRes: Int = R.drawable.vk_shield_secure_outline_28,
                                        imageTint: Int = R.attr.header_tint,
                                        titleRes: Int = R.string.vk_validation_success_succeed_title,
                                        subtitleRes: Int = R.string.vk_validation_success_succeed_subtitle,
                                        buttonTextRes: Int = R.string.vk_validation_success_succeed_button,
                                        buttonBackgroundRes: Int = R.drawable.vk_button_bg_color_green) : PhoneValidationStyle(
        imageRes,
        imageTint,
        titleRes,
        subtitleRes,
        buttonTextRes,
        buttonBackgroundRes
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only a marker int and none of the fields, because the creator returns the
            // singleton with default values.
            dest.writeInt(1)
        }

        // Always restores the shared singleton instance
        class SuccessStyleCreator: Parcelable.Creator<SuccessStyle> {
            override fun createFromParcel(parcel: Parcel): SuccessStyle {
                // Reads the marker so the parcel position matches what writeToParcel wrote.
                parcel.readInt()
                return SuccessStyle.instance
            }

            override fun newArray(size: Int): Array<SuccessStyle?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * Built with the default arguments; onCreateView uses this instance.
             */
            @JvmField
            val instance = SuccessStyle()
            @JvmField
            val CREATOR: Parcelable.Creator<SuccessStyle> = SuccessStyleCreator()
        }
    }

    class ErrorStyle(imageRes: Int = R.drawable.vk_ic_error_circle_outline_28,
                                    imageTint: Int = R.attr.destructive_foreground,
                                    titleRes: Int = R.string.vk_auth_validate_phone_error_title,
                                    subtitleRes: Int = R.string.vk_auth_validate_phone_error_subtitle,
                                    buttonTextRes: Int = R.string.vk_auth_cancel,
                                    buttonBackgroundRes: Int = R.drawable.vk_button_bg_color_negative) : PhoneValidationStyle(
        imageRes,
        imageTint,
        titleRes,
        subtitleRes,
        buttonTextRes,
        buttonBackgroundRes
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the same marker as SuccessStyle, and the fields are not stored either.
            dest.writeInt(1)
        }

        // Always restores the shared singleton instance
        class ErrorStyleCreator: Parcelable.Creator<ErrorStyle> {
            override fun createFromParcel(parcel: Parcel): ErrorStyle {
                // Reads the marker so the parcel position matches writeToParcel.
                parcel.readInt()
                return ErrorStyle.instance
            }

            override fun newArray(size: Int): Array<ErrorStyle?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val instance = ErrorStyle()
            @JvmField
            val CREATOR: Parcelable.Creator<ErrorStyle> = ErrorStyleCreator()
        }
    }
}
