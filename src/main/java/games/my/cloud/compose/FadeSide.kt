/*
 * Names the four edges a fade can be drawn on; rightFadingEdge picks its gradient's start and end
 * points from it.
 */
package games.my.cloud.compose

enum class FadeSide {
    LEFT,
    RIGHT,
    BOTTOM,
    TOP
}
