package app.types

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as IframeSettings

/**
 * Every TypeMarker is also an IframeSettings, so it can be passed to any method that takes one.
 */
interface TypeMarker: IframeSettings
