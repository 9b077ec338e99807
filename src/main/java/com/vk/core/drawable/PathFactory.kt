/*
 * Creates a fresh empty Path on each call, usable as a factory.
 */
package com.vk.core.drawable

import android.graphics.Path

/**
 * Factory for [Path]
 */
internal object PathFactory : () -> Path {

    override fun invoke(): Path = Path()
}
