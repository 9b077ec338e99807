/*
 * Each constant's string becomes the value of a verification-type registration field.
 * VerificationStat chooses the constant from the code state and the presenter kind, then adds the
 * field to the funnel screen items.
 */
package com.vk.auth.verification.base.stats

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

enum class VerificationStatType(val value: String) : RegistrationFieldProvider {
    SMS("sms"),
    CALL("call"),
    APP("app"),
    SMS_LIBVERIFY("sms_libverify"),
    CALL_LIBVERIFY("call_libverify"),
    MOBILEID_LIBVERIFY("mobileid_libverify"),
    CALLIN_LIBVERIFY("callin_libverify"),
    EMAIL("email"),
    /**
     * This constant's string differs from its name: it sends "ecosystem_push".
     */
    PUSH("ecosystem_push"),
    PASSKEY("passkey"),
    RESERVE_CODE("reserve_code"),
    ;

    override fun toRegistrationField(): RegistrationFieldItem {
        return RegistrationFieldItem(
            RegistrationFieldItem.Name.VERIFICATION_TYPE,
            "",
            "",
            value
        )
    }
}
