package games.my.cloud.feature_settings.quit

/** Makes a `when` over a sealed type a checked expression, so a missing branch fails to compile. */
val <T> T.exhaustive: T
    get() = this
