/*
 * Lets an object convert itself into a single SchemeStatSak registration field item.
 */
package com.vk.auth.verification.base.stats;

import com.vk.stat.sak.scheme.SchemeStatSak;

public interface RegistrationFieldProvider {
    SchemeStatSak.RegistrationFieldItem toRegistrationField();
}
