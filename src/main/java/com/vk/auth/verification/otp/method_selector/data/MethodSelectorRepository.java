/*
 * Repository contract for the method selector, declaring nothing beyond Parcelable, so an instance
 * can be written into a Bundle.
 */
package com.vk.auth.verification.otp.method_selector.data;

import android.os.Parcelable;

public interface MethodSelectorRepository extends Parcelable {
}
