/*
 * Holds fixed, ascending zoom factors from 0.75 to 4.0.
 */
package ui.zoom

object ZoomLevels {
    /** Available zoom levels: 75%, 100%, 150%, 200%, 300%, 400%. */
    @JvmField
    val zoomLevels: List<Double> = listOf(0.75, 1.0, 1.5, 2.0, 3.0, 4.0)
}
