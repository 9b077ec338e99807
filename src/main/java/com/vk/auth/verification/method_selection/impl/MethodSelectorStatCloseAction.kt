/*
 * Reports funnel statistics when method selection closes, based on
 * presenterStats.selectedMethodType. Every value, null included, ends with a screen-closed event
 * for PRIMARY_FACTOR_CHOICE. PASSKEY first sends the VERIFICATION_FLOW field, when the funnel has
 * one, as a screen item for CONFIRM_AUTH_FAILED and for VERIFICATION_PASSKEY.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

internal class MethodSelectorStatCloseAction(private val presenterStats: MethodSelectionPresenter): Function0<Unit> {
	override fun invoke() {
		// Every enum constant plus null is listed, so this when needs no else and a new constant
		// would have to be placed here.
		when (presenterStats.selectedMethodType) {
			null,
			VerificationMethodTypes.EMAIL,
			VerificationMethodTypes.CALLRESET,
			VerificationMethodTypes.SMS,
			VerificationMethodTypes.PUSH,
			VerificationMethodTypes.PASSWORD,
			VerificationMethodTypes.RESERVE_CODE,
			VerificationMethodTypes.CODEGEN,
			VerificationMethodTypes.PUSH_UNKNOWN,
			VerificationMethodTypes.PHONE_CALL,
			VerificationMethodTypes.PHONE_WHATSAPP,
			VerificationMethodTypes.FASTER,
			VerificationMethodTypes.APP_ID_CONFIRM -> {
				RegistrationFunnelsTracker.trackScreenClosed(
					SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE,
					null,
					null
				)
			}
			VerificationMethodTypes.PASSKEY -> {
				// If findField returns null, both item reports are skipped, but the close event
				// below is still tracked.
				RegistrationFunnel.findField(SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_FLOW)?.let {
					// Each screen gets its own list holding the field once
					val fields = ArrayList<SchemeStatSak.RegistrationFieldItem>()
					fields.add(it)
					RegistrationFunnelsTracker.trackScreenItems(SchemeStatSak.EventScreen.CONFIRM_AUTH_FAILED, fields)
					val passkeyFields = ArrayList<SchemeStatSak.RegistrationFieldItem>()
					passkeyFields.add(it)
					RegistrationFunnelsTracker.trackScreenItems(SchemeStatSak.EventScreen.VERIFICATION_PASSKEY, passkeyFields)
				}
				// Tracked after the item reports, matching the single close event of the other
				// branch.
				RegistrationFunnelsTracker.trackScreenClosed(SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE, null, null)
			}
		}
	}
}
