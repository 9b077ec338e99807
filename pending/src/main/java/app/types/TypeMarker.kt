package app.types

/**
 * Every TypeMarker is also an IframeSettings, so it can be passed to any method that takes one.
 */
interface TypeMarker: IframeSettings
