/*
 * Maps each sign-in input element to the funnel field name that its value is reported under;
 * RegistrationItemsHelper.toItems reads fieldName to build one field item for each element.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

/** Input elements of the sign-in screens whose values go into funnel events. */
object TrackingElement {

    enum class Registration(val fieldName: RegistrationFieldItem.Name) {
        CAPTCHA(RegistrationFieldItem.Name.CAPTCHA),
        PASSWORD(RegistrationFieldItem.Name.PASSWORD),
        PHONE_NUMBER(RegistrationFieldItem.Name.PHONE_NUMBER),
        SELECT_COUNTRY_NAME(RegistrationFieldItem.Name.SELECT_COUNTRY_NAME),
        SMS_CODE(RegistrationFieldItem.Name.SMS_CODE),
        VALIDATION_FACTOR_FLOW(RegistrationFieldItem.Name.VALIDATION_FACTOR_FLOW)
    }
}
