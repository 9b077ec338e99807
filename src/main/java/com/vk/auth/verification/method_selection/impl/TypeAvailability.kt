/*
 * Gives each field availability an integer code and puts it into a statistics registration field
 * item.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.stat.sak.scheme.SchemeStatSak

enum class TypeAvailability(val value: Int) {
    GONE(0),
    ENABLED(1),
    DISABLED(2),
    ;

    /**
     * The code is passed as a string, so DISABLED yields "2".
     */
    fun toRegistrationField(name: SchemeStatSak.RegistrationFieldItem.Name): SchemeStatSak.RegistrationFieldItem =
        SchemeStatSak.RegistrationFieldItem(name, "", "", value.toString())
}
