package app.viewtarget

/**
 * The view target a cache key is made for, whatever its view's type.
 */
typealias ViewTarget = app.image2.ViewTarget<*>
