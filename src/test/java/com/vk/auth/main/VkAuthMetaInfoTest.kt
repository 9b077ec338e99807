/*
 * Writes a VkAuthMetaInfo with an external service name and an AuthTarget that has both flags set
 * into a Parcel, then reads it back through CREATOR and requires the copy to equal the original.
 */
package com.vk.auth.main

import android.app.Application
import android.os.Parcel
import auth.model.AuthTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkAuthMetaInfoTest {

    // Meta info passed between screens comes back with the auth target it went with.
    @Test
    fun theAuthTargetSurvivesTheParcel() {
        val info = VkAuthMetaInfo(externalOauthService = "ok", authTarget = AuthTarget(isDirectLogin = true, isRestoreLogin = true))
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // After writing, the parcel's position sits at the end of the data, so it is rewound to 0
        // before reading.
        parcel.setDataPosition(0)
        assertEquals(info, VkAuthMetaInfo.CREATOR.createFromParcel(parcel))
    }
}
