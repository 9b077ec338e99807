/*
 * Makes a list of onboarding steps Parcelable by writing the step count and then each step, and
 * reading them back in that same order.
 */
package com.vk.superapp.base.js.bridge.data

import android.os.Parcel
import android.os.Parcelable

class OnboardingStepList(val steps: List<OnboardingStep>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to learn how many steps follow.
        out.writeInt(this.steps.size)
        for (i in this.steps) {
            i.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingStepList> = object : Parcelable.Creator<OnboardingStepList> {
            override fun createFromParcel(parcel: Parcel): OnboardingStepList {
                // A parcel holding 2 and then two steps yields two steps read via
                // OnboardingStep.CREATOR; a count of 0 gives an empty list.
                val count = parcel.readInt()
                return OnboardingStepList(ArrayList<OnboardingStep>(count).apply {
                    for (i in 0 until count) {
                        add(OnboardingStep.CREATOR.createFromParcel(parcel))
                    }
                })
            }

            override fun newArray(size: Int): Array<OnboardingStepList?> = arrayOfNulls(size)
        }
    }
}
