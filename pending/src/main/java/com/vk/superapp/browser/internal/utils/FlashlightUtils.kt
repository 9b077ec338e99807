/*
 * Exposes Rx flows that turn on the flashlight and a helper that starts a camera preview, all
 * sharing one singleton's state. enableFlashlight runs a check on the shared scheduler and asks
 * for access only when that check or the flag is true; otherwise it reports SUCCESS without
 * asking. requestFlashlightAccess gets a boolean from an activity-bound emitter, then runs the
 * switch action and maps the outcome to an EnableFlashlightResult. startPreview fills the camera
 * and previewTexture fields.
 */
package com.vk.superapp.browser.internal.utils

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera

import com.vk.superapp.core.utils.WebLogger

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

internal object FlashlightUtils {

    private val scheduler: Scheduler = vd.a_2.a

    private var camera: Camera? = null
    private var previewTexture: SurfaceTexture? = null

    fun enableFlashlight(
        activity: Activity, flag: Boolean
    ): Single<EnableFlashlightResult> {
        // subscribeOn makes the callable run on the shared scheduler rather than the caller's
        // thread.
        return Single.fromCallable(Camera2SupportCheck())
            .subscribeOn(scheduler)
            .flatMap { hasCamera2 ->
                if (hasCamera2 || flag) {
                    requestFlashlightAccess(activity, false)
                } else {
                    Single.just(EnableFlashlightResult.SUCCESS)
                }
            }
    }

    fun requestFlashlightAccess(
        activity: Activity, flag: Boolean
    ): Single<EnableFlashlightResult> {
        // A true value leads to the switch action and then SUCCESS. A false value maps to
        // NO_PERMISSIONS without touching the camera.
        return Single.create(FlashlightPermissionRequest(activity))
            .subscribeOn(dd.b_2.a())
            .flatMap { access ->
                if (access) {
                    // Переключаем фонарик в фоне, затем отдаём SUCCESS
                    Completable.fromAction(FlashlightSwitchAction(flag))
                        .subscribeOn(scheduler)
                        .andThen(Single.just(EnableFlashlightResult.SUCCESS))
                } else {
                    Single.just(EnableFlashlightResult.NO_PERMISSIONS)
                }
            }
    }

    fun startPreview() {
        try {
            // Camera.open() returns the first back-facing camera or null, so the calls below use
            // safe calls.
            camera = Camera.open()
            // The texture is kept in a field so the preview surface stays referenced while the
            // camera uses it.
            val factory = SurfaceTexture(0).also { previewTexture = it }
            camera?.setPreviewTexture(factory)
            camera?.startPreview()
        } catch (throwable: Throwable) {
            // Any failure is logged and swallowed, so callers get no signal. camera may already be
            // assigned even if a later step threw.
            WebLogger.logError("error: $throwable")
        }
    }

    enum class EnableFlashlightResult {
        SUCCESS,
        NO_PERMISSIONS
    }

}
