package app.bridge

/** A screen's ad banner state, as the ad bridge reads and sets it. */
class BannerSettings {
    var isEnabled: Boolean = false
}
