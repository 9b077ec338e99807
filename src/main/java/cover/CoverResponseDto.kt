package cover

/**
 * A cover reply as the reply parser `androidx.compose.foundation.layout.b_2` reads it; none of its
 * fields is read in this code.
 */
class CoverResponseDto
