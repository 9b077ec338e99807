package com.vk.auth.verification.method_selection.impl

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * On close, reports the primary factor choice screen. For passkey it first reports the
 * verification flow field on two screens.
 */
internal class MethodSelectorStatCloseAction(private val presenterStats: MethodSelectorStat): Function0<Unit> {
	override fun invoke() {
		// The selected method is nullable, so null is listed explicitly to keep this `when`
		// exhaustive.
		when (presenterStats.selectedMethod) {
			null,
			VerificationMethodTypes.EMAIL,
			VerificationMethodTypes.CALLRESET,
			VerificationMethodTypes.SMS,
			VerificationMethodTypes.PUSH,
			VerificationMethodTypes.PASSWORD,
			VerificationMethodTypes.RESERVE_CODE,
			VerificationMethodTypes.CODEGEN -> {
				RegistrationFunnelsTracker.trackScreen(
					eventScreen = SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE,
					null,
					null
				)
			}
			VerificationMethodTypes.PASSKEY -> {
				// If the field is absent, the field tracking is skipped, but the screen is still
				// tracked below.
				RegistrationFunnel.getField(SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_FLOW)?.let {
					// One list is shared by both screens, so the second one gets the field twice
					val fields = ArrayList<SchemeStatSak.RegistrationFieldItem>()
					fields.add(it)
					RegistrationFunnelsTracker.trackScreenFields(SchemeStatSak.EventScreen.CONFIRM_AUTH_FAILED, fields)
					fields.add(it)
					RegistrationFunnelsTracker.trackScreenFields(SchemeStatSak.EventScreen.VERIFICATION_PASSKEY, fields)
				}
				// Both branches end by tracking PRIMARY_FACTOR_CHOICE.
				RegistrationFunnelsTracker.trackScreen(SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE, null, null)
			}
		}
	}
}
