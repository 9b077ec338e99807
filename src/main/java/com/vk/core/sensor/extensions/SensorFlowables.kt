/*
 * Turns the device's motion sensors into RxJava Flowables. Each public extension picks a sensor
 * type and a mapping from the raw event values to a SensorData. The shared private builder
 * registers a listener when a subscriber arrives and unregisters it when the subscription ends.
 * With LATEST backpressure a slow consumer gets the newest reading instead of a growing queue.
 */
package com.vk.core.sensor.extensions

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/** One reading of a three-axis sensor. */
data class SensorData(val x: Float, val y: Float, val z: Float)

/**
 * False both when the sensor service is unavailable and when the device has no default sensor of
 * that type.
 */
fun Context.isSupported(sensorType: Int): Boolean =
    (getSystemService(Context.SENSOR_SERVICE) as SensorManager?)?.getDefaultSensor(sensorType) != null

/** Readings of the accelerometer, one each [periodUs] microseconds, while subscribed. */
fun Context.accelerometerFlowable(periodUs: Int): Flowable<SensorData> =
    sensorFlowable(Sensor.TYPE_ACCELEROMETER, periodUs) { SensorData(it[0], it[1], it[2]) }

fun Context.gyroscopeFlowable(periodUs: Int): Flowable<SensorData> =
    sensorFlowable(Sensor.TYPE_GYROSCOPE, periodUs) { SensorData(it[0], it[1], it[2]) }

/** The device's orientation from the rotation vector: azimuth, pitch and roll in radians. */
fun Context.rotationVectorFlowable(periodUs: Int): Flowable<SensorData> =
    sensorFlowable(Sensor.TYPE_ROTATION_VECTOR, periodUs) { vector ->
        val matrix = FloatArray(9)
        val orientation = FloatArray(3)
        // The 9-float array receives the 3x3 rotation matrix built from the vector; getOrientation
        // then writes azimuth, pitch and roll into the 3-float array.
        SensorManager.getRotationMatrixFromVector(matrix, vector)
        SensorManager.getOrientation(matrix, orientation)
        SensorData(orientation[0], orientation[1], orientation[2])
    }

private fun <D : Any> Context.sensorFlowable(type: Int, periodUs: Int, map: (FloatArray) -> D): Flowable<D> =
    Flowable.create({ emitter ->
        val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(type)
        if (sensor == null) {
            emitter.onError(IllegalStateException("No sensor of type $type"))
            return@create
        }
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                emitter.onNext(map(event.values))
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        manager.registerListener(listener, sensor, periodUs)
        // Unregistering on cancel or dispose stops the sensor updates; without it the listener
        // would stay registered with the manager.
        emitter.setCancellable { manager.unregisterListener(listener) }
    }, BackpressureStrategy.LATEST)
