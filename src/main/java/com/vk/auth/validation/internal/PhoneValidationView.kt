package com.vk.auth.validation.internal

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.core.extensions.ContextDialogFactory
import com.vk.superapp.core.ui.Dismissible
import games.my.cloud.R

/**
 * The phone validation's screen over [activity]: the dialog that offers the validation, and the
 * progress and common errors of its requests; [presenter] hears its buttons.
 */
internal class PhoneValidationView(
    val activity: FragmentActivity,
    val presenter: PhoneValidationPresenter
) : ValidationScreen {

    /** The presenter as the dialog's buttons call it. */
    val callbacks: ValidationCallbacks
        get() = presenter

    /** The progress dialog a request shows while it runs. */
    val dismissibleFactory: (Context) -> Dismissible = ContextDialogFactory

    /** Where the requests' common errors are shown. */
    val errorDelegate = DefaultCommonApiErrorViewDelegate(activity, DialogInterface.OnDismissListener { })

    /**
     * Offers the validation of [details] (the masked phone's stars shown as dots); the buttons go
     * through a [ValidationCallbackAdapter]: confirm sends the code to the phone;
     * "more" opens the offer's info; "later", where the validation may be put off, asks the
     * server to skip it; where it may not, that button does what skipping it does.
     */
    fun showValidation(details: ValidationDetails) {
        val phone = details.phoneMask.orEmpty().replace('*', '\u00b7')
        val adapter = ValidationCallbackAdapter(this, details)
        val buttons = DialogInterface.OnClickListener { _, which -> adapter.onButtonClick(which) }
        VkBaseAlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.vk_phone_validation_offer_title, phone))
            .setMessage(R.string.vk_phone_validation_offer_message)
            .setPositiveButton(R.string.vk_phone_validation_offer_confirm, buttons)
            .setNegativeButton(
                if (details.skipBehaviour.canSkip()) R.string.vk_phone_validation_offer_later
                else R.string.vk_phone_validation_offer_skip,
                buttons
            )
            .setNeutralButton(R.string.vk_phone_validation_offer_more, buttons)
            .setCancelable(false)
            .show()
    }

    /** The end of an error alert over the offer: the validation is offered again. */
    class ErrorAlertAction(private val view: PhoneValidationView, private val details: ValidationDetails) : () -> Unit {
        override fun invoke() = view.showValidation(details)
    }
}
