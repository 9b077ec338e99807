package com.vk.core.drawable

/**
 * Factory for 8-size [FloatArray]
 */
internal object CornerRadiiFactory : () -> FloatArray {

    /**
     * Each call returns a new zero-filled array of eight floats.
     */
    override fun invoke(): FloatArray = FloatArray(8)
}
