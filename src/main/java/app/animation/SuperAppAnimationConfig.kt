/*
 * Groups a list of animations with an integer ttl value.
 */
package app.animation

data class SuperAppAnimationConfig(
    val items: List<Animation>,
    val ttl: Int,
)
