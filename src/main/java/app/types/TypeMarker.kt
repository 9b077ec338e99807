package app.types

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/**
 * Every TypeMarker is also a KotlinTypeMarker, so it can be passed to any method that takes one.
 */
interface TypeMarker: KotlinTypeMarker
