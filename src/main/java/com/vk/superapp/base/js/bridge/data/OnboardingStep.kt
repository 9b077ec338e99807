package com.vk.superapp.base.js.bridge.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One step of a mini app's onboarding, passed on and parcelled as a whole; none of its
 * fields is read in this code.
 */
class OnboardingStep : Parcelable {

    override fun equals(other: Any?): Boolean = other is OnboardingStep

    override fun hashCode(): Int = OnboardingStep::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<OnboardingStep> {
        override fun createFromParcel(source: Parcel): OnboardingStep = OnboardingStep()

        override fun newArray(size: Int): Array<OnboardingStep?> = arrayOfNulls(size)
    }
}
