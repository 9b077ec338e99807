/*
 * Drives the bridge's device-feature methods through Robolectric shadows and checks what reaches
 * the page for the accelerometer, keep-screen-on, the health connect info call, taptic impact and
 * the flash level. Each test builds a BridgePage for an app id, calls a bridge method with a JSON
 * string, then reads the page's last event type or error code. Shadowed system services take the
 * place of hardware, so the order of steps matters. A call made before the shadow is set up (no
 * sensor, no vibrator, no camera permission) is expected to fail, and the same call after setup to
 * succeed.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.SensorManager
import android.os.Vibrator
import android.view.WindowManager
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsDeviceFeaturesTest {

    /**
     * The Robolectric application: its system services are the shadowed ones each test configures
     * before calling the bridge.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun accelerometerReadingsReachThePageAtAValidRate() {
        val page = BridgePage(62)
        page.bridge.VKWebAppAccelerometerStart("{}")
        // No accelerometer has been added to the shadow SensorManager yet, so start must answer
        // UNSUPPORTED_PLATFORM rather than a parameter error.
        assertEquals(VkAppsErrors.Client.UNSUPPORTED_PLATFORM.code, page.lastErrorCode())

        val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        // With the sensor present, a refresh_rate of 5 is rejected as INVALID_PARAMS while 100
        // below is accepted; the test pins only these two values, not the bound between them.
        page.bridge.VKWebAppAccelerometerStart("{\"refresh_rate\": 5}")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())

        page.bridge.VKWebAppAccelerometerStart("{\"refresh_rate\": 100}")
        assertEquals("VKWebAppAccelerometerStartResult", page.lastEvent().getString("type"))
        // The reading (1, 2, 9.8) goes to every registered listener; the page must get it as a
        // Changed event, with z carried through as a double within 0.001.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(1f, 2f, 9.8f)).build())
        val changed = page.lastEvent()
        assertEquals("VKWebAppAccelerometerChanged", changed.getString("type"))
        assertEquals(9.8, changed.getJSONObject("data").getDouble("z"), 0.001)

        page.bridge.VKWebAppAccelerometerStop("{}")
        assertEquals("VKWebAppAccelerometerStopResult", page.lastEvent().getString("type"))
        // Stop must unregister the bridge's listener from the SensorManager, leaving none behind.
        assertFalse(sensors.listeners.isNotEmpty())
    }

    @Test
    fun keepScreenOnHoldsTheFlagForTheTimeAskedOnlyForListedApps() {
        val other = BridgePage(63)
        // App 63 is refused with ACCESS_DENIED even with a valid time, while 7573939 below gets
        // past that check to the time check.
        other.bridge.VKWebAppKeepScreenOn("{\"time\": 10}")
        assertEquals(VkAppsErrors.Client.ACCESS_DENIED.code, other.lastErrorCode())

        val page = BridgePage(7573939)
        // A time of 1801 is rejected as INVALID_PARAMS, and 1 is accepted.
        page.bridge.VKWebAppKeepScreenOn("{\"time\": 1801}")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())
        page.bridge.VKWebAppKeepScreenOn("{\"time\": 1}")
        assertEquals("VKWebAppKeepScreenOnResult", page.lastEvent().getString("type"))
        // A lambda rather than a value, so each call re-reads the window flags and sees the state
        // after the timer has run.
        val flags = { page.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        assertTrue(flags() != 0)
        // Sleeping 1.5 s outlasts the 1 s asked for, and idling the main looper then runs what is
        // queued there, which must leave FLAG_KEEP_SCREEN_ON cleared.
        Thread.sleep(1_500)
        ShadowLooper.idleMainLooper()
        assertEquals(0, flags())
    }

    @Test
    fun healthConnectInfoSaysTheFeatureIsOff() {
        val page = BridgePage(65)
        page.bridge.VKWebAppGetHealthConnectInfo("{}")
        // Idling the main looper first lets any answer queued there reach the page; the expected
        // answer is a Failed event carrying CUSTOM_ERROR.
        ShadowLooper.idleMainLooper()
        assertEquals(VkAppsErrors.Client.CUSTOM_ERROR.code, page.lastErrorCode())
        assertEquals("VKWebAppGetHealthConnectInfoFailed", page.lastEvent().getString("type"))
    }

    @Test
    fun tapticImpactVibratesWithTheStyleAskedOrSaysUnsupported() {
        val vibrator = shadowOf(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        val page = BridgePage(64)
        // With no vibrator reported, even a valid heavy style gets UNSUPPORTED_PLATFORM.
        vibrator.setHasVibrator(false)
        page.bridge.VKWebAppTapticImpactOccurred("{\"style\": \"heavy\"}")
        assertEquals(VkAppsErrors.Client.UNSUPPORTED_PLATFORM.code, page.lastErrorCode())

        vibrator.setHasVibrator(true)
        vibrator.setHasAmplitudeControl(true)
        page.bridge.VKWebAppTapticImpactOccurred("{\"style\": \"heavy\"}")
        assertEquals("VKWebAppTapticImpactOccurredResult", page.lastEvent().getString("type"))
        assertTrue(vibrator.isVibrating)
        // With amplitude control on, the heavy style must start a vibration whose pattern ends
        // with 40.
        assertEquals(40L, vibrator.pattern.last())
    }

    @Test
    fun flashLevelTurnsTheTorchOnAndOffOnceTheCameraMayBeUsed() {
        val page = BridgePage(66)
        page.bridge.VKWebAppFlashSetLevel("{\"level\": 1}")
        // CAMERA is not yet granted, so the level call stops at NO_PERMISSIONS before any camera
        // is looked up.
        assertEquals(VkAppsErrors.Client.NO_PERMISSIONS.code, page.lastErrorCode())

        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val cameras = shadowOf(context.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Camera "0" is the only camera registered and reports a flash unit, so it is the torch
        // the level must switch.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        cameras.addCamera("0", flash)
        // A fractional level such as 0.3 switches the torch on, and level 0 below switches it off.
        page.bridge.VKWebAppFlashSetLevel("{\"level\": 0.3}")
        assertEquals("VKWebAppFlashSetLevelResult", page.lastEvent().getString("type"))
        assertTrue(cameras.getTorchMode("0"))
        page.bridge.VKWebAppFlashSetLevel("{\"level\": 0}")
        assertFalse(cameras.getTorchMode("0"))
    }
}
