/*
 * Names the two card sides, each with a rotation angle and its opposite side.
 */
package games.my.cloud.feature_offerwall.ui

internal enum class CardFace(val angle: Float) {
    FRONT(0f) {
        override val opposite get() = BACK
    },
    BACK(-180f) {
        override val opposite get() = FRONT
    };

    abstract val opposite: CardFace
}
